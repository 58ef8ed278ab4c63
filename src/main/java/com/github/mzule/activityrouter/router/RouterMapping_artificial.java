/*
 * Maps the machine and labour add-detail route strings to their activities; ForecastTest opens
 * both routes through RouterUtil.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.artificial.activity.ArtificialAddDetialActivity;
import com.garleza.artificial.activity.MachineAddDetailActivity;

public final class RouterMapping_artificial {

	public static final void map() {
		Routers.map("costMachineAddDetail", MachineAddDetailActivity.class, null, null);
		Routers.map("costArtificialAddDetail", ArtificialAddDetialActivity.class, null, null);
	}
}
