/*
 * Collects a real name, ID card number, one ID photo and an SMS code for personal authentication.
 * The submit button is enabled only while all four are present; text changes and a returned photo
 * both rerun that check. Submitting first uploads the photo through the presenter.
 * uploadFileSuccess then adds the photo URL to mUploadBean and sends the personal info.
 * uploadSuccess shows a dialog whose button returns RESULT_OK, posts a refresh event and closes
 * the screen.
 */
package com.garleza.store.auth.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.store.auth.StoreCountDownTime;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;
import com.garleza.store.auth.contract.StorePersonalAuthContract;
import com.garleza.store.auth.presenter.StorePersonalAuthPresenter;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TableLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  描述：个人认证
 * </pre>
 */

public class StorePersonalAuthActivity extends BaseLoadActivity<StorePersonalAuthPresenter>
        implements StorePersonalAuthContract.View, TextWatcher {

    @BindView(R.id.tll_name)
    TableLinearLayout mTllName;
    @BindView(R.id.tll_id_card)
    TableLinearLayout mTllIdCard;
    @BindView(com.garleza.cost.R.id.tll_photo)
    TableLinearLayout mTllPhoto;
    @BindView(R.id.tv_code_info)
    TextView mTvCodeInfo;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tll_code)
    TableLinearLayout mTllCode;
    /**
     * Created on the first successful code request and reused afterwards; cancelled in onDestroy.
     */
    private StoreCountDownTime mCountDownTimerUtils;
    private final int REQUEST_CODE = 1;
    private String mPath;
    /**
     * Filled in two stages: submitClick sets the text fields and uploadFileSuccess adds idCardUrl,
     * so that callback relies on submitClick having run first.
     */
    private StorePersonalAuthUploadBean mUploadBean;

    @Override
    protected void init() {
        mTllPhoto.setRightGravity(Gravity.RIGHT);
        // Shows the stored account, the same number that submitClick sends as mobile.
        mTvCodeInfo.setText("验证码将发送到" + FormatUtil.formatMobile(SpUtil.getUserAccount()));
        // Each edit calls afterTextChanged and so setSubmit. The photo has no text field, so
        // onActivityResult calls setSubmit itself.
        mTllName.addTextWatcher(this);
        mTllIdCard.addTextWatcher(this);
        mTllCode.addTextWatcher(this);
    }

    @Override
    protected StorePersonalAuthPresenter createPresenter() {
        return new StorePersonalAuthPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_personal_auth;
    }

    @OnClick(R.id.tll_photo)
    void photoClick() {
        Intent intent = new Intent(this, StoreChoosePicActivity.class);
        intent.putExtra("picType", 1);
        // Passing the current path makes the picker show that photo instead of its sample.
        if (!TextUtils.isEmpty(mPath)) {
            intent.putExtra("picPath", mPath);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The picker returns OK only with an intent carrying picPath, so data is present here.
            // An empty path leaves the row text unchanged.
            mPath = data.getStringExtra("picPath");
            if (!TextUtils.isEmpty(mPath)) {
                mTllPhoto.setRightText("已上传");
                mTllPhoto.setRightTextColor(UIUtil.getColor(R.color.ui_gray_9a));
                setSubmit();
            }
        }
    }

    @OnClick(R.id.tv_get_code)
    void getCodeClick() {
        // The countdown is started from getCodeSuccess, not here, so the button stays clickable
        // until the presenter reports success.
        mPresenter.getCode();
    }

    @OnClick(R.id.btn_submit)
    void submitClick() {
        // Checks run in screen order and stop at the first missing value. For example, with name
        // and ID filled but no photo, the photo message is shown.
        String realName = mTllName.getRightText();
        if (TextUtils.isEmpty(realName)) {
            showErrorInfo("请输入您本人姓名");
            return;
        }
        String userIdCard = mTllIdCard.getRightText();
        if (TextUtils.isEmpty(userIdCard)) {
            showErrorInfo("请输入您本人身份证号");
            return;
        }
        if (TextUtils.isEmpty(mPath)) {
            showErrorInfo("请上传您本人证件照");
            return;
        }
        String verifyCode = mTllCode.getRightText();
        if (TextUtils.isEmpty(verifyCode)) {
            showErrorInfo("输入短信验证码");
            return;
        }
        mUploadBean = new StorePersonalAuthUploadBean();
        mUploadBean.realName = realName;
        mUploadBean.userIdCard = userIdCard;
        mUploadBean.verifyCode = verifyCode;
        mUploadBean.mobile = SpUtil.getUserAccount();
        showLoading();
        List<String> list = new ArrayList<>();
        list.add(mPath);
        // A one-element list, so uploadFileSuccess reads this photo's result from the first entry
        // of the first list.
        mPresenter.uploadMultipleFile(false, list);
    }

    /**
     * 所有信息都已填写时才允许提交
     */
    private void setSubmit() {
        // Example: name, ID and photo present but the code empty gives a disabled button.
        if (TextUtils.isEmpty(mTllName.getRightText())
                || TextUtils.isEmpty(mTllIdCard.getRightText())
                || TextUtils.isEmpty(mPath)
                || TextUtils.isEmpty(mTllCode.getRightText())) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setSubmit();
    }

    @Override
    public void getCodeSuccess() {
        showErrorInfo("发送成功");
        if (mCountDownTimerUtils == null) {
            mCountDownTimerUtils = new StoreCountDownTime(mTvGetCode);
        }
        mCountDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so later ticks do not touch mTvGetCode after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void uploadSuccess() {
        View view = LayoutInflater.from(this).inflate(R.layout.store_dialog_auth_success, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("您的个人认证已提交成功，系统将在1个工作日内进行审核，请留意您的APP认证动态。");
        // Not cancelable, so only the tv_ok button closes it and finishes the form.
        DialogBuilder.create(this).setView(view).setCancelable(false)
                .setCustomPositiveButton(R.id.tv_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // StoreMyAuthenticationActivity started this form with its REQUEST_CODE,
                        // so this OK result makes it reload.
                        setResult(Activity.RESULT_OK);
                        EventBusUtil.post(new StoreMyRefreshEventBean());
                        finish();
                    }
                }).build().show();
    }

    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... lists) {
        // Takes the first uploaded file's record as a map and reads its fileUrl through
        // StringUtil.getNotNullString before sending the info.
        mUploadBean.idCardUrl = StringUtil.getNotNullString(GsonUtil.object2Map(lists[0].get(0)).get("fileUrl"));
        mPresenter.uploadPersonalInfo(mUploadBean);
    }
}
