/*
 * Builds AlertDialogs with the shared confirm and cancel labels, and shows or hides PopupWindow
 * loading indicators. The show methods skip a missing or finishing activity and a popup that is
 * already showing, then queue showAtLocation through the given WeakHandler, centred over a view.
 * hideDialog queues the dismiss the same way, while hideDialogNow dismisses at once. LoadRunnable
 * lets a queued show hold its popup and view only weakly.
 */
package com.garleza.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garleza.base.R;

import java.lang.ref.WeakReference;

/**
 * 弹框工具类
 */

public class DialogUtil {

    public static final AlertDialog getNormalDialog(Context context,String msg,
                                                    DialogInterface.OnClickListener pListen,
                                                    DialogInterface.OnClickListener nListen){
        // Both buttons use the shared string resources; AlertDialog dismisses the dialog after the
        // listener handles the click.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ui_sure,pListen)
                .setNegativeButton(R.string.ui_cancel,nListen);
        return builder.create();
    }

    /**
     * 获取带确定和取消按钮的dialog，取消按钮无监听
     */
    public static final AlertDialog getNormalDialog(Context context, @StringRes int msg,
                                                    DialogInterface.OnClickListener pListen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ui_sure,pListen)
                .setNegativeButton(R.string.ui_cancel,null);
        return builder.create();
    }

    /**
     * 获取带确定按钮的dialog，nListen不为空时另带取消按钮
     */
    public static final AlertDialog getTipDialog(Context context, String msg,
                                                 DialogInterface.OnClickListener pListen,
                                                 DialogInterface.OnClickListener nListen){
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.ui_sure, pListen);
        // Without a negative listener the dialog has only the confirm button.
        if (nListen != null) {
            builder.setNegativeButton(R.string.ui_cancel, nListen);
        }
        AlertDialog dialog = builder.create();
        //设置点击空白处不消失
        dialog.setCanceledOnTouchOutside(false);
        //不可取消
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showProgressDialog(final Activity activity, final PopupWindow p, WeakHandler handler){
        if(activity == null || activity.isFinishing() || p == null || p == null || p.isShowing())
            return;

        // The first child of the content frame is the activity's own root layout, and the popup is
        // centred over it.
        final View rootView = ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        // One show is queued on the root view, which runs once the view is attached, and a second
        // through the handler. Only the handler path catches exceptions from showAtLocation.
        rootView.post(new LoadRunnable(p,rootView));

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    p.showAtLocation(rootView, Gravity.CENTER,0,0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Works like the overload above but centres the popup over the given view and shows it only
     * through the handler, which must not be null here.
     */
    public final static void showProgressDialog(Activity activity,final PopupWindow p, final View view, WeakHandler handler){
        if(activity == null || activity.isFinishing() || p == null || handler == null || p == null || p.isShowing())
            return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    p.showAtLocation(view, Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final static void hideDialog(final PopupWindow p, WeakHandler handler) {
        if (p == null || !p.isShowing() || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the popup may have been dismissed between posting and
                // running.
                if (p != null && p.isShowing()) {
                    try {
                        p.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Dismisses on the calling thread, so it must be called on the UI thread.
     */
    public static void hideDialogNow(final PopupWindow p) {
        if (p == null || !p.isShowing()) {
            return;
        }
        p.dismiss();
    }




    /**
     * Shows a popup centred on a view only if both are still reachable and the view's activity is
     * not finishing. The weak references keep a queued task from keeping the popup and view alive.
     */
    public final static class LoadRunnable implements Runnable{

        private final WeakReference<PopupWindow> mPopupWindowWeakReference;
        private final WeakReference<View> mViewWeakReference;

        public LoadRunnable(PopupWindow p,View view) {
            mPopupWindowWeakReference = new WeakReference<>(p);
            mViewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void run() {
            PopupWindow p = UIUtil.getWeakReference(mPopupWindowWeakReference);
            View rootView = UIUtil.getWeakReference(mViewWeakReference);
            if(p == null || rootView == null)
                return;
            Context context = rootView.getContext();
            if(context instanceof Activity && ((Activity) context).isFinishing())
                return;
            p.showAtLocation(rootView, Gravity.CENTER,0,0);
        }
    }
}
