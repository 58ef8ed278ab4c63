/*
 * Shows a full-screen, non-focusable popup built from the loading layout, over a transparent
 * background with the ui_popup_anim animation. hide and destory both end in dismiss, and the
 * dismiss listener also routes through hide.
 */
package com.garleza.ui.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garleza.ui.R;

/**
 * @Description 加载视图
 */
public class LoadingPopupWindow extends PopupWindow {

    public LoadingPopupWindow(Activity activity){
        // The layout is inflated with a null parent, so its root layout params are ignored and the
        // popup size comes from the two MATCH_PARENT values. The final false makes the popup
        // non-focusable.
        super(activity.getLayoutInflater().inflate(R.layout.custom_multistateview_loading,null),
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                false);
        init();
    }

    private void init() {
        setAnimationStyle(R.style.ui_popup_anim);
        // A fully transparent color, so only the inflated layout shows and the content underneath
        // stays visible.
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);
        setOutsideTouchable(false);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hide();
            }
        });
    }

    public void hide() {
        dismiss();
    }

    public void destory() {
        hide();
    }
}
