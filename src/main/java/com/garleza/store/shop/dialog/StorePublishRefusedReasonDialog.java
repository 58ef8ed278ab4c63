/*
 * Shows in a read-only dialog why a published listing was refused. newInstance stores the reason
 * under REASON, init copies it into the text view, and the left title button closes the dialog.
 */
package com.garleza.store.shop.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.mq.R;
import com.garleza.ui.views.TitleView;

/**
 * @说明:物流超市发布内容审核拒绝原因
 */

public class StorePublishRefusedReasonDialog extends BaseDialog {

    /**
     * Key shared by newInstance, which writes the reason, and init, which reads it.
     */
    private static final String REASON = "reason";

    @BindView(com.garleza.cost.R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_dialog_publish_refused_reason;
    }

    @Override
    protected void init() {

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTvReason.setText(bundle.getString(REASON));
        }

    }

    public static StorePublishRefusedReasonDialog newInstance(String reason) {
        StorePublishRefusedReasonDialog dialog = new StorePublishRefusedReasonDialog();
        // A null or empty reason sets no arguments at all. init then gets a null bundle and leaves
        // the text view with its layout default.
        if (!TextUtils.isEmpty(reason)) {
            Bundle bundle = new Bundle();
            bundle.putString(REASON, reason);
            dialog.setArguments(bundle);
        }
        return dialog;
    }
}
