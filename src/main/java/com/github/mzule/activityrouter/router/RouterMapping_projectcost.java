/*
 * Registers the single route projectCostMain for PCMainActivity.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.projectcost.PCMainActivity;

public final class RouterMapping_projectcost {

	public static final void map() {
		Routers.map("projectCostMain", PCMainActivity.class, null, null);
	}
}
