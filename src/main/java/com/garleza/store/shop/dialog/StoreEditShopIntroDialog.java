/*
 * Dialog for editing the shop description. It opens with the current text taken from the "content"
 * argument, fills the emoji-aware input with it and shows the keyboard. Submitting hides the
 * keyboard, closes the dialog and passes the edited text to the registered OnConfirmListener. The
 * left title button closes the dialog without reporting anything. Callers must supply an arguments
 * Bundle, because init reads it without a null check.
 */
package com.garleza.store.shop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

/**
 * 修改店铺描述
 */

public class StoreEditShopIntroDialog extends BaseDialog {

    @BindView(R.id.et_store_intro)
    ContainsEmojiEditText mEtStoreIntro;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private String strInfo = "";
    private OnConfirmListener mListener;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_dialog_edit_shop_intro;
    }

    @Override
    protected void init() {
        // A missing "content" key gives null, and setText shows that as an empty field.
        strInfo = getArguments().getString("content");

        mEtStoreIntro.setText(strInfo);
        mTvSubmit.setText(com.garleza.store.R.string.ui_save);

        DevicesUtil.showSoftKeyboard(mEtStoreIntro);

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // 2131820982 is the id of the submit button (tv_submit)
    @OnClick(2131820982)
    void submitClick(View view) {

        DevicesUtil.hideSoftInputMethod(view);

        // dismissAllowingStateLoss does not throw if submit is tapped after the host has saved its
        // state.
        dismissAllowingStateLoss();

        // With no listener set, the edited text is discarded.
        if (mListener != null) {
            mListener.confirm(UIUtil.getTextViewStr(mEtStoreIntro));
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmListener {

        void confirm(String content);
    }
}
