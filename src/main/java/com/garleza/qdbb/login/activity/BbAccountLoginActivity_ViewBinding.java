/*
 * Connects BbAccountLoginActivity to its layout. The two input fields and the login button are
 * looked up by id and stored in the activity, and clicks on btn_login and tv_mobile are routed to
 * loginClick and finishClick. The one-argument constructor binds against the window's decor view,
 * so the content view must already be set. unbind reverses all of this once and detaches the
 * listeners.
 */
package com.garleza.qdbb.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.text.ClearEditText;

public class BbAccountLoginActivity_ViewBinding implements Unbinder {
	private BbAccountLoginActivity target;

	private View view7f110139;
	private View view7f11013a;

	@UiThread
	public BbAccountLoginActivity_ViewBinding(BbAccountLoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BbAccountLoginActivity_ViewBinding(final BbAccountLoginActivity target, View source) {
		this.target = target;

		View view;
		target.mCetMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mCetMobile'", ClearEditText.class);
		target.mCetPsd = Utils.findRequiredViewAsType(source, R.id.cet_psd, "field 'mCetPsd'", ClearEditText.class);
		// findRequiredView throws an exception naming this field and method if the layout has no
		// such id, instead of leaving a null field.
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'loginClick'");
		target.mBtnLogin = view;
		// The view is kept so unbind can remove its listener later.
		view7f110139 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_mobile, "method 'finishClick'");
		view7f11013a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.finishClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BbAccountLoginActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCetMobile = null;
		target.mCetPsd = null;
		target.mBtnLogin = null;

		view7f110139.setOnClickListener(null);
		view7f110139 = null;
		view7f11013a.setOnClickListener(null);
		view7f11013a = null;
	}
}
