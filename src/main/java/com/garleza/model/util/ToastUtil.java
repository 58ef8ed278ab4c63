/*
 * Shows short toasts through one shared Toast built on the application context. Later calls change
 * its text and show it again instead of creating a new toast each time.
 */
package com.garleza.model.util;

import android.widget.Toast;

import com.garleza.model.ModelApp;
import com.garleza.model.R;

/**
 * 弹出提示框
 */
public class ToastUtil {

	private static Toast mToast = null;

	public static final void showToast(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(ModelApp.sContext, msg,
					Toast.LENGTH_SHORT);
		} else {
			// Reusing the instance makes rapid calls replace the visible message rather than queue
			// behind it.
			mToast.setText(msg);
		}
		mToast.show();
	}

	/**
	 * The int overload takes a string resource id, not a number to display.
	 */
	public static final void showToast(int msg) {
		if (mToast == null) {
			mToast = Toast.makeText(ModelApp.sContext, msg,
					Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}

		mToast.show();
	}


	/**
	 * 网络错误提示
	 */
	@Deprecated
	public static void shortHttpErrorToast() {
		showToast(R.string.http_error);
	}
}
