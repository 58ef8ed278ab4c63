/*
 * Shows a dialog for editing the user's real name. The title bar's left button hides the keyboard
 * and closes the dialog. The right button checks that the text is not empty, then closes the
 * dialog and hands the text to the listener set through setOnConfirmClickListener.
 */
package com.garleza.qdbb.my.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.TitleView;

/**
 * 修改用户信息弹框
 */

public class BbChangeUserInfoDialog extends BaseDialog implements TitleView.OnLeftAndRightClickListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private OnConfirmClickListener mListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_dialog_change_info;
    }

    @Override
    protected void init() {
        mTitleView.setMiddleText("姓名");
        // Prefills the field with the stored real name, so the user edits it instead of retyping
        // it.
        mEtInfo.setText(SpUtil.getRealName());
        mTitleView.setOnLeftAndRightClickListener(this);
    }

    @Override
    public void onLeftButtonClick() {
        mEtInfo.requestFocus();
        mEtInfo.setFocusable(true);
        InputMethodUtil.hideSoftInputMethod(mEtInfo);
        dismiss();
    }

    @Override
    public void onRightButtonClick(View rightView) {
        InputMethodUtil.hideSoftInputMethod(rightView);
        String newInfo = mEtInfo.getText().toString();
        // An empty field shows an error and keeps the dialog open; nothing reaches the listener.
        if (TextUtils.isEmpty(newInfo)) {
            showErrorInfo("姓名不能为空");
            return;
        }
        // With no listener set, the right button does nothing after the empty check, and the
        // dialog stays open.
        if (mListener != null) {
            dismiss();
            mListener.confirm(newInfo);
        }
    }

    public BbChangeUserInfoDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnConfirmClickListener {
        void confirm(String newInfo);
    }

    public static BbChangeUserInfoDialog newInstance() {
        BbChangeUserInfoDialog bbChangeUserInfoDialog = new BbChangeUserInfoDialog();
        return bbChangeUserInfoDialog;
    }


}
