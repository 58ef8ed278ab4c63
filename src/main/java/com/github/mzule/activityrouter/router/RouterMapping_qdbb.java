/*
 * Maps the login and main keys to their activity classes, and maps initOtherSDK to a MethodInvoker
 * that hands its Context and Bundle straight to MyApp.initOtherSDK.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

import com.garleza.qdbb.MyApp;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.main.BbMainActivity;

public final class RouterMapping_qdbb {

	public static final void map() {
		Routers.map("login", BbLoginActivity.class, null, null);
		Routers.map("main", BbMainActivity.class, null, null);
		Routers.map("initOtherSDK", null, new MethodInvoker() {
			public void invoke(Context context, Bundle bundle) {
				MyApp.initOtherSDK(context, bundle);
			}
		}, null);
	}
}
