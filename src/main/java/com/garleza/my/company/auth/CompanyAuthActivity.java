/*
 * Company verification screen driven by CompanyAuthPresenter. init asks the presenter for the
 * current record, and initAuthInfoData fills the form and decides whether it can be edited. The
 * two picture rows open picker screens, and their results update the stored photo paths. On
 * submit, the form is checked and kept in mUploadBean, and only local photos are uploaded.
 * uploadFileSuccess then merges the upload results with already remote URLs and saves the record.
 * uploadSuccess notifies other screens and closes. The photo paths, mIsEdit and mUploadBean are
 * shared between these steps, which must run in this order.
 */
package com.garleza.my.company.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.my.MyValue;
import com.garleza.my.R;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.CompanyAuthUploadBean;
import com.garleza.my.company.auth.bean.MyCompanyRefreshEventBean;
import com.garleza.my.company.auth.net.CompanyAuthContract;
import com.garleza.my.company.auth.net.CompanyAuthPresenter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业认证：法人信息、营业执照和身份证照片。认证中或已通过时只读，未申请或失败时可提交。
 * 提交先上传本地照片，再把返回的地址随表单一起保存。
 */
@Router("my_act_company_detail_info")
public class CompanyAuthActivity extends BaseLoadActivity<CompanyAuthPresenter> implements CompanyAuthContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_auth_state)
    TextView mTvAuthState;
    @BindView(R.id.tll_legal_person_name)
    TableLinearLayout mTllLegalPersonName;
    @BindView(R.id.tll_legal_person_id_card)
    TableLinearLayout mTllLegalPersonIdCard;
    @BindView(R.id.tll_business_license)
    TableLinearLayout mTllBusinessLicense;
    @BindView(R.id.tll_company_reg_address)
    TableLinearLayout mTllCompanyRegAddress;
    @BindView(R.id.tll_company_tel)
    TableLinearLayout mTllCompanyTel;
    @BindView(R.id.tll_license_pic)
    TableLinearLayout mTllLicensePic;
    @BindView(R.id.tll_id_card_pic)
    TableLinearLayout mTllIdCardPic;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int LICENSE_REQUEST_CODE = 1;
    private static final int ID_CARD_REQUEST_CODE = 2;

    /**
     * Each photo path is either a remote URL from the server, beginning with http, or a local file
     * from a picker. That prefix decides whether the photo is uploaded.
     */
    private String mLicensePath;
    /**
     * mIdCardZPath is the first ID card picture and is required. mIdCardFPath is the second one
     * and is optional.
     */
    private String mIdCardZPath;
    private String mIdCardFPath;
    /**
     * Starts as true so a company with no record can fill in the form, until initAuthInfoData sets
     * it from the status.
     */
    private boolean mIsEdit = true;
    /**
     * Holds the checked form between submitClick and the upload callback, which adds the
     * attachment lists to it.
     */
    private CompanyAuthUploadBean mUploadBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_company_auth;
    }

    @Override
    protected CompanyAuthPresenter createPresenter() {
        return new CompanyAuthPresenter();
    }

    @Override
    protected void init() {
        mTitleView.setMiddleText("企业认证");
        // The loaded record arrives in initAuthInfoData, or null when none exists.
        mPresenter.initAuthen();
    }

    @Override
    public void initAuthInfoData(AuthResultBean bean) {
        // 没有认证记录时保持空表单
        if (bean == null) {
            mTvAuthState.setText("未认证");
            return;
        }
        // Any status not listed here shows as unverified. Only the failure status adds the
        // server's remark when one is given.
        switch (bean.authStatus) {
            case MyValue.AUTH_STATE_WAIT:
                mTvAuthState.setText("认证中");
                break;
            case MyValue.AUTH_STATE_PASS:
                mTvAuthState.setText("已认证");
                break;
            case MyValue.AUTH_STATE_ERROR:
                mTvAuthState.setText(TextUtils.isEmpty(bean.authRemarks) ? "认证失败" : "认证失败：" + bean.authRemarks);
                break;
            default:
                mTvAuthState.setText("未认证");
                break;
        }
        mTllLegalPersonName.setRightText(bean.legalPersonName);
        mTllLegalPersonIdCard.setRightText(bean.legalPersonIdCard);
        mTllBusinessLicense.setRightText(bean.businessLicense);
        mTllCompanyRegAddress.setRightText(bean.companyRegAddress);
        mTllCompanyTel.setRightText(bean.companyTel);
        // Only the first license attachment is kept, as a remote URL.
        if (bean.itemAttachList != null && !bean.itemAttachList.isEmpty()) {
            mLicensePath = bean.itemAttachList.get(0).getFileUrl();
            mTllLicensePic.setRightText("已上传");
        }
        if (bean.idCardAttachList != null && !bean.idCardAttachList.isEmpty()) {
            mIdCardZPath = bean.idCardAttachList.get(0).getFileUrl();
            // The second ID card picture is read only when the server returned two.
            if (bean.idCardAttachList.size() > 1) {
                mIdCardFPath = bean.idCardAttachList.get(1).getFileUrl();
            }
            mTllIdCardPic.setRightText("已上传");
        }
        // 认证中、已认证只能查看
        mIsEdit = bean.authStatus != MyValue.AUTH_STATE_WAIT && bean.authStatus != MyValue.AUTH_STATE_PASS;
        mTllLegalPersonName.setRightViewEnabled(mIsEdit);
        mTllLegalPersonIdCard.setRightViewEnabled(mIsEdit);
        mTllBusinessLicense.setRightViewEnabled(mIsEdit);
        mTllCompanyRegAddress.setRightViewEnabled(mIsEdit);
        mTllCompanyTel.setRightViewEnabled(mIsEdit);
        // Hiding submit in the read-only states is what blocks resubmission. The picture pages
        // receive mIsEdit separately.
        mTvSubmit.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tll_license_pic)
    void licenseClick() {
        Intent intent = new Intent(this, CompanyChoosePicActivity.class);
        intent.putExtra(MyValue.PIC_PATH, mLicensePath);
        // The picker gets the same flag, so it shows the picture read-only when the record is
        // locked.
        intent.putExtra("isEdit", mIsEdit);
        startActivityForResult(intent, LICENSE_REQUEST_CODE);
    }

    @OnClick(R.id.tll_id_card_pic)
    void idCardClick() {
        Intent intent = new Intent(this, CompanyChoosePicIdCardActivity.class);
        intent.putExtra(MyValue.LEAD_SFZ_Z_PIC_PATH, mIdCardZPath);
        intent.putExtra(MyValue.LEAD_SFZ_F_PIC_PATH, mIdCardFPath);
        intent.putExtra("isEdit", mIsEdit);
        startActivityForResult(intent, ID_CARD_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the stored paths unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == LICENSE_REQUEST_CODE) {
            // The returned value may be a local file that has not been uploaded yet. It stays
            // local until submit uploads it.
            mLicensePath = data.getStringExtra(MyValue.PIC_PATH);
            mTllLicensePic.setRightText("已上传");
        } else if (requestCode == ID_CARD_REQUEST_CODE) {
            mIdCardZPath = data.getStringExtra(MyValue.LEAD_SFZ_Z_PIC_PATH);
            mIdCardFPath = data.getStringExtra(MyValue.LEAD_SFZ_F_PIC_PATH);
            mTllIdCardPic.setRightText("已上传");
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        CompanyAuthUploadBean bean = new CompanyAuthUploadBean();
        bean.legalPersonName = mTllLegalPersonName.getRightText();
        bean.legalPersonIdCard = mTllLegalPersonIdCard.getRightText();
        bean.businessLicense = mTllBusinessLicense.getRightText();
        bean.companyRegAddress = mTllCompanyRegAddress.getRightText();
        bean.companyTel = mTllCompanyTel.getRightText();
        // Checks run in this order, and only the first failure is shown. The ID number needs at
        // least 15 characters, so 14 is rejected while 15 or 18 pass. The second ID picture is not
        // required.
        if (TextUtils.isEmpty(bean.legalPersonName)) {
            showErrorInfo("请填写法人姓名");
        } else if (TextUtils.isEmpty(bean.legalPersonIdCard) || bean.legalPersonIdCard.length() < 15) {
            showErrorInfo("请填写正确的法人身份证号码");
        } else if (TextUtils.isEmpty(bean.businessLicense)) {
            showErrorInfo("请填写营业执照号码");
        } else if (TextUtils.isEmpty(bean.companyRegAddress)) {
            showErrorInfo("请填写公司注册地址");
        } else if (TextUtils.isEmpty(bean.companyTel)) {
            showErrorInfo("请填写公司电话");
        } else if (TextUtils.isEmpty(mLicensePath)) {
            showErrorInfo("请上传营业执照");
        } else if (TextUtils.isEmpty(mIdCardZPath)) {
            showErrorInfo("请上传法人身份证照片");
        } else {
            // The form is kept for uploadFileSuccess. The ID card paths go first and the license
            // path second, and that argument order is what uploadFileSuccess maps as indexes 0 and
            // 1.
            mUploadBean = bean;
            // 只上传本地照片，已上传过的保留原地址
            mPresenter.uploadMultipleFile(true, localPaths(mIdCardZPath, mIdCardFPath), localPaths(mLicensePath));
        }
    }

    private static List<String> localPaths(String... paths) {
        List<String> list = new ArrayList<>();
        for (String path : paths) {
            // Empty paths and paths beginning with http are skipped. For example, a remote URL
            // plus /sdcard/b.jpg yields just /sdcard/b.jpg.
            if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                list.add(path);
            }
        }
        return list;
    }

    /**
     * 按原顺序合成附件：本地照片换成上传结果，远程地址原样保留
     */
    private static List<FileBean> files(List uploaded, String... paths) {
        List<FileBean> files = new ArrayList<>();
        // next advances only for local paths, so the upload results must follow the order that
        // localPaths produced. For example, (remote, local) gives a bean built from the URL, then
        // one built from uploaded.get(0).
        int next = 0;
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            if (path.startsWith("http")) {
                FileBean file = new FileBean();
                file.setFileUrl(path);
                files.add(file);
            } else {
                // Upload results arrive untyped, so each one is converted to FileBean through
                // Gson.
                files.add(GsonUtil.getJson(uploaded.get(next++), FileBean.class));
            }
        }
        return files;
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> array, List... lists) {
        // 上传结果按参数位置归位：0 身份证，1 营业执照
        List[] byArg = new List[2];
        // array.get(i) gives the argument index that lists[i] belongs to. A group absent from the
        // array leaves its slot null, which files reads only when that group has local paths.
        for (int i = 0; array != null && i < array.size(); i++) {
            byArg[array.get(i)] = lists[i];
        }
        // The attachments keep their picture order, first then second, with remote photos keeping
        // their original URLs.
        mUploadBean.idCardAttachList = files(byArg[0], mIdCardZPath, mIdCardFPath);
        mUploadBean.itemAttachList = files(byArg[1], mLicensePath);
        // The save result comes back through uploadSuccess.
        mPresenter.addCompanyAuthen(mUploadBean);
    }

    @Override
    public void uploadSuccess() {
        showErrorInfo("认证资料已提交，请等待审核");
        // The event lets other screens reload company data, and RESULT_OK tells the caller that a
        // submission was made.
        EventBusUtil.post(new MyCompanyRefreshEventBean());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadError() {
    }
}
