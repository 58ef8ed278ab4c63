/*
 * Confirmation dialog with a single confirm image. Two click handlers are bound to that same
 * image, and both close the dialog with dismissAllowingStateLoss.
 */
package com.garleza.store.my.dialog;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.qdbb.R;

public class StoreOrderReceiptSuccessDialog extends BaseDialog {

    @BindView(R.id.iv_confirm)
    ImageView mIvConfirm;

    @OnClick(R.id.iv_confirm)
    public void setKnow() {
        // Allowing state loss lets the dismissal go ahead even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.iv_confirm)
    public void setBack() {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout comes from the store module's resources.
        return com.garleza.store.R.layout.store_dialog_trade_success_tip;
    }

    @Override
    protected void init() {
    }
}
