/*
 * Maps material-cost route strings to activities. costOneForecastDetail and
 * CostUpdateApproveActivity are strings that ApproveUtil returns for approval details.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.materials.activity.ChooseSpareGoldActivity;
import com.garleza.materials.activity.CostUpdateApproveActivity;
import com.garleza.materials.activity.MaterialsSelectActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;

public final class RouterMapping_materials {

	public static final void map() {
		Routers.map("ChooseSpareGold", ChooseSpareGoldActivity.class, null, null);
		// This route name does not follow its class name; it opens ReimburseApproveDetailActivity.
		Routers.map("costOneForecastDetail", ReimburseApproveDetailActivity.class, null, null);
		Routers.map("CostUpdateApproveActivity", CostUpdateApproveActivity.class, null, null);
		Routers.map("cost_act_material_select", MaterialsSelectActivity.class, null, null);
	}
}
