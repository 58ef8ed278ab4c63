/*
 * Shows an account cancellation confirm dialog and calls the given listener only after the
 * right-hand button is pressed.
 */
package com.garleza.my.setting.dialog;

import android.app.Activity;
import android.view.View;

import com.garleza.ui.dialog.CommonDialog;

public class DialogUtils {

    /**
     * 注销账号确认对话框，确定后回调 listener
     */
    public static void showTipDialog(Activity context, final View.OnClickListener listener) {
        // Returns without showing when the activity is null or finishing, since adding a window
        // for it can fail.
        if (context == null || context.isFinishing()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(context);
        dialog.show();
        dialog.setTitle("注销账号");
        dialog.setContent("注销后账号信息将无法恢复，确定注销该账号吗？");
        dialog.setLefttext("取消");
        dialog.setRighttext("确定");
        dialog.setOnrightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so it closes even if the listener
                // opens another screen or throws.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }
}
