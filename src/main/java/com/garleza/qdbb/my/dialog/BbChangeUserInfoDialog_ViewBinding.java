/*
 * Wires the dialog's three annotated view fields to their views in the given root, and clears them
 * again on unbind.
 */
package com.garleza.qdbb.my.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;

public class BbChangeUserInfoDialog_ViewBinding implements Unbinder {
	private BbChangeUserInfoDialog target;

	@UiThread
	public BbChangeUserInfoDialog_ViewBinding(BbChangeUserInfoDialog target, View source) {
		this.target = target;

		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
		target.mEtInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'mEtInfo'", EditText.class);
		target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BbChangeUserInfoDialog target = this.target;
		// A second unbind throws, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleView = null;
		target.mEtInfo = null;
		target.mTvTip = null;
	}
}
