/*
 * Edits either the user's name or mobile number, with the mode fixed by the "type" argument that
 * newInstance stores. init reads that argument, pre-fills the field from SpUtil and, in phone
 * mode, shows the tip and limits input to digits and 50 characters. The right title button
 * dismisses the dialog and hands the non-empty text and the type to the registered listener. The
 * left button hides the keyboard and dismisses without saving.
 */
package com.garleza.my.setting.dialog;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.model.util.SpUtil;
import com.garleza.my.R;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.TitleView;

public class MyChangeUserInfoDialog extends BaseDialog implements TitleView.OnLeftAndRightClickListener {

    /**
     * Mode values passed to newInstance and echoed back through confirm; any value other than
     * TYPE_WORK_NAME is treated as phone mode.
     */
    public static final int TYPE_WORK_NAME = 0;

    public static final int TYPE_WORK_TEL = 1;

    @BindView(R.id.titleView)
    TitleView mTitleView;

    private int mType;

    private boolean mIsName;

    @BindView(R.id.et_info)
    EditText mEtInfo;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private OnConfirmClickListener mListener;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_dialog_change_info;
    }

    @Override
    protected void init() {
        // A missing "type" key falls back to name mode.
        mType = getArguments().getInt("type", TYPE_WORK_NAME);
        mIsName = mType == TYPE_WORK_NAME;
        mTitleView.setMiddleText(mIsName ? "姓名" : "电话");
        mEtInfo.setText(mIsName ? SpUtil.getUserName() : SpUtil.getUserMobile());
        if (!mIsName) {
            mTvTip.setVisibility(View.VISIBLE);
            mEtInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces any filters set by the layout, so the 50-character cap is the
            // only filter in phone mode.
            mEtInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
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
    public void onRightButtonClick(View view) {
        InputMethodUtil.hideSoftInputMethod(view);
        String info = mEtInfo.getText().toString();
        // Empty text only shows an error and keeps the dialog open. With no listener registered
        // the click does nothing, so setOnConfirmClickListener must be called for an edit to be
        // delivered.
        if (TextUtils.isEmpty(info)) {
            showErrorInfo(mIsName ? "姓名不能为空" : "电话不能为空");
        } else if (mListener != null) {
            dismiss();
            mListener.confirm(info, mType);
        }
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public MyChangeUserInfoDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnConfirmClickListener {
        void confirm(String changeInfo, int type);
    }

    public static MyChangeUserInfoDialog newInstance(int type) {
        MyChangeUserInfoDialog dialog = new MyChangeUserInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }
}
