/*
 * Maps one route to the standard-library activity and another route to its fragment class.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.standardlib.activity.StandardMainActivity;
import com.garleza.standardlib.fragment.StandardMainFragment;

public final class RouterMapping_standardlib {

	public static final void map() {
		Routers.map("standardLibMain", StandardMainActivity.class, null, null);
		Routers.map("standardLibFragmentMain", StandardMainFragment.class, null, null);
	}
}
