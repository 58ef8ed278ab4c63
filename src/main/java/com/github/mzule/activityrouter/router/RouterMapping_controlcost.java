/*
 * Maps cost-control route strings to their activities.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.cost.activity.CostActivity;
import com.garleza.cost.activity.ProgramChargeDetailActivity;
import com.garleza.cost.activity.ProgramSelectActivity;
import com.garleza.cost.activity.ShareFormActivity;
import com.garleza.cost.activity.WorkCircleDetailActivity;

public final class RouterMapping_controlcost {

	public static final void map() {
		Routers.map("costProgramChargeDetail", ProgramChargeDetailActivity.class, null, null);
		// costShareForm is what ApproveUtil returns for two of its menu ids, and ForecastTest
		// expects ShareFormActivity to open after a sheet is signed.
		Routers.map("costShareForm", ShareFormActivity.class, null, null);
		Routers.map("costBaseCost", CostActivity.class, null, null);
		// This string is in snake case, unlike its neighbours; callers must match it exactly.
		Routers.map("cost_act_project_select", ProgramSelectActivity.class, null, null);
		Routers.map("costArtMachineDetail", WorkCircleDetailActivity.class, null, null);
		Routers.map("costContractorDetail", ContractorDetailActivity.class, null, null);
	}
}
