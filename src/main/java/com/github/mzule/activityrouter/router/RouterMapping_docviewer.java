/*
 * Registers two router entries with Routers.map: one key that opens FileDisplayActivity, and one
 * key whose MethodInvoker passes the given Context and Bundle to DocUtil.init.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

import com.garleza.docviewer.DocUtil;
import com.garleza.docviewer.activity.FileDisplayActivity;

public final class RouterMapping_docviewer {

	public static final void map() {
		Routers.map("share_doc_act_disply", FileDisplayActivity.class, null, null);
		Routers.map("initX5Environment", null, new MethodInvoker() {
			public void invoke(Context context, Bundle bundle) {
				DocUtil.init(context, bundle);
			}
		}, null);
	}
}
