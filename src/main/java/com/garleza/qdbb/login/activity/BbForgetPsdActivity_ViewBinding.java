/*
 * Connects BbForgetPsdActivity to its layout. The eye checkbox, the code link, the three text
 * fields and the update button are looked up by id and stored in the activity. Clicks on tv_code,
 * btn_update and iv_close go to setCodeClick, setBtnUpdate and setFinish. The dialog views set up
 * in createDialogImageCode are not part of this binding. unbind clears the fields and listeners
 * once.
 */
package com.garleza.qdbb.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleza.qdbb.R;
import com.garleza.ui.views.text.ClearEditText;

public class BbForgetPsdActivity_ViewBinding implements Unbinder {
	private BbForgetPsdActivity target;

	private View view7f110140;
	private View view7f110142;
	private View view7f11013e;

	@UiThread
	public BbForgetPsdActivity_ViewBinding(BbForgetPsdActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BbForgetPsdActivity_ViewBinding(final BbForgetPsdActivity target, View source) {
		this.target = target;

		View view;
		target.mCbEye = Utils.findRequiredViewAsType(source, R.id.cb_eye, "field 'mCbEye'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'setCodeClick'");
		// The id is looked up as a plain View first so it can carry the click listener, then cast;
		// castView throws an exception naming mTvCode if the view is not a TextView.
		target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
		view7f110140 = view;
		// DebouncingOnClickListener turns rapid repeated taps into a single call, so a double tap
		// does not request two captchas.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setCodeClick();
			}
		});
		target.mCetMobile = Utils.findRequiredViewAsType(source, R.id.cet_mobile, "field 'mCetMobile'", ClearEditText.class);
		target.mCetPsd = Utils.findRequiredViewAsType(source, R.id.cet_psd, "field 'mCetPsd'", EditText.class);
		target.mCetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mCetCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'setBtnUpdate'");
		target.mBtnUpdate = view;
		view7f110142 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setBtnUpdate();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'setFinish'");
		view7f11013e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.setFinish();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		BbForgetPsdActivity target = this.target;
		// Calling unbind twice throws, since the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCbEye = null;
		target.mTvCode = null;
		target.mCetMobile = null;
		target.mCetPsd = null;
		target.mCetCode = null;
		target.mBtnUpdate = null;

		// Listeners are removed so the views no longer hold click handlers that reference the
		// activity.
		view7f110140.setOnClickListener(null);
		view7f110140 = null;
		view7f110142.setOnClickListener(null);
		view7f110142 = null;
		view7f11013e.setOnClickListener(null);
		view7f11013e = null;
	}
}
