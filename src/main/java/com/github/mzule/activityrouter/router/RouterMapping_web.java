/*
 * Registers the single route qdDefH5 for the default web page activity.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.web.activity.WebDefaultActivity;

public final class RouterMapping_web {

	public static final void map() {
		Routers.map("qdDefH5", WebDefaultActivity.class, null, null);
	}
}
