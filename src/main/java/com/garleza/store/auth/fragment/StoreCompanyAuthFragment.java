/*
 * Collects a company's certification details and submits them in two steps. Text rows are read
 * directly at submit time. The area, licence photo and industry come back from child activities
 * through onActivityResult, which stores their ids, codes and path in fields. Company scale and
 * nature are picked from dictionary lists that the presenter loads on the first tap. submitClick
 * validates in a fixed order, builds mUploadBean and uploads the photo first. uploadFileSuccess
 * then adds the file URL and sends the certification request, and uploadSuccess shows a dialog
 * whose button sets RESULT_OK, posts a refresh event and finishes.
 */
package com.garleza.store.auth.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.store.auth.activity.StoreChooseIndustryActivity;
import com.garleza.store.auth.activity.StoreChoosePicActivity;
import com.garleza.store.auth.bean.StoreCompanyAuthUploadBean;
import com.garleza.store.auth.bean.StoreInitAuthInfoBean;
import com.garleza.store.auth.contract.StoreCompanyAuthContract;
import com.garleza.store.auth.presenter.StoreCompanyAuthPresenter;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.pickerview.OptionsPickerView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

import java.util.ArrayList;
import java.util.List;

public class StoreCompanyAuthFragment extends BaseLoadFragment<StoreCompanyAuthPresenter>
        implements StoreCompanyAuthContract.View {

    @BindView(R.id.tll_enterprise_name)
    TableLinearLayout mTllEnterpriseName;
    @BindView(R.id.tll_people_name)
    TableLinearLayout mTllPeopleName;
    @BindView(R.id.tll_card_code)
    TableLinearLayout mTllCardCode;
    @BindView(R.id.tll_license_code)
    TableLinearLayout mTllLicenseCode;
    @BindView(R.id.tll_photo)
    TableLinearLayout mTllPhoto;
    @BindView(R.id.tll_company_address)
    TableLinearLayout mTllCompanyAddress;
    @BindView(R.id.tll_area)
    TableLinearLayout mTllArea;
    @BindView(R.id.tll_class)
    TableLinearLayout mTllClass;
    @BindView(R.id.tll_scale)
    TableLinearLayout mTllScale;
    @BindView(R.id.tll_nature)
    TableLinearLayout mTllNature;
    @BindView(R.id.et_store_intro)
    ContainsEmojiEditText mEtStoreIntro;


    /**
     * The province and city ids and names are filled only by the city picker result and copied
     * into the upload bean at submit.
     */
    private String mProvinceId;
    private String mProvinceName;
    private String mCityId;
    private String mCityName;
    /**
     * The codes sent to the server are held apart from the names shown in the rows, and only these
     * codes are uploaded.
     */
    private String mCompanyScaleCode;//公司规模
    private String mCompanyNatureCode;//公司性质
    private String mCompanyClassCode;//公司行业类目
    private String mCompanySubClassCode;//公司行业子类目

    /**
     * Local path of the licence picture from the picture chooser. Submit checks this path, not the
     * row's text.
     */
    private String mPath;

    /**
     * Built fresh on each valid submit and completed in uploadFileSuccess, so that callback relies
     * on submitClick having run first.
     */
    private StoreCompanyAuthUploadBean mUploadBean;
    /**
     * Request codes let onActivityResult tell which child activity returned.
     */
    private static final int CITY_REQUEST_CODE  = 1;//城市选择请求码
    private static final int PIC_REQUEST_CODE   = 4;//图片选择请求码
    private static final int INDUSTRY_REQUEST_CODE   = 5;//选择行业

    /**
     * Records which picker asked for the dictionary data, so initAuthInfoData can reopen the right
     * one.
     */
    private static final int OPTION_TYPE_SCALE  = 2;
    private static final int OPTION_TYPE_NATURE = 3;


    /**
     * Created once and reused, with its items and listener replaced on every showing.
     */
    private OptionsPickerView<String> mOptionsPickerView;

    private int mOptionType = OPTION_TYPE_SCALE;

    /**
     * Dictionary lists for scale and nature; null until the first initAuthen response arrives.
     */
    private StoreInitAuthInfoBean mAuthInfoData;

    @Override
    protected StoreCompanyAuthPresenter createPresenter() {
        return new StoreCompanyAuthPresenter();
    }

    @Override
    protected void init() {
        mTllPhoto.setRightGravity(Gravity.RIGHT);
        // Plain text input, so the ID number field is not limited to digits.
        mTllCardCode.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_company_auth;
    }

    @OnClick(R.id.tv_submit)
    public void submitClick(View view) {
        // The keyboard is hidden first so error messages and the dialog are not covered.
        DevicesUtil.hideSoftInputMethod(view);

        // Each check shows only the first missing field and stops, so the messages appear in form
        // order.
        String companyName = mTllEnterpriseName.getRightText();
        if (TextUtils.isEmpty(companyName)) {
            showErrorInfo("请填写营业执照上的公司名称");
            return;
        }

        String peopleName = mTllPeopleName.getRightText();
        if (TextUtils.isEmpty(peopleName)) {
            showErrorInfo("请填写营业执照上的法人姓名");
            return;
        }

        String cardCode = mTllCardCode.getRightText();
        if (TextUtils.isEmpty(cardCode)) {
            showErrorInfo("请填写身份证号码");
            return;
        } else if (cardCode.length() < 15) {
            showErrorInfo("身份证号码最少15位");
            return;
        }

        String licenseCode = mTllLicenseCode.getRightText();
        if (TextUtils.isEmpty(licenseCode)) {
            showErrorInfo("请填写营业执照号码");
            return;
        }

        if (TextUtils.isEmpty(mPath)) {
            showErrorInfo("请上传营业执照照片");
            return;
        }

        // The area is checked by its row text, but the values sent are the ids stored from the
        // city picker.
        String companyArea = mTllArea.getRightText();
        if (TextUtils.isEmpty(companyArea)) {
            showErrorInfo("请选择公司所属区域");
            return;
        }

        String companyAddress = mTllCompanyAddress.getRightText();
        if (TextUtils.isEmpty(companyAddress)) {
            showErrorInfo("请输入公司的详细地址");
            return;
        }

        String companyNature = mTllNature.getRightText();
        if (TextUtils.isEmpty(companyNature)) {
            showErrorInfo("请选择公司性质");
            return;
        }

        String companyScale = mTllScale.getRightText();
        if (TextUtils.isEmpty(companyScale)) {
            showErrorInfo("请选择公司规模");
            return;
        }


        String companyClass = mTllClass.getRightText();
        if (TextUtils.isEmpty(companyClass)) {
            showErrorInfo("请选择公司所属行业");
            return;
        }

        String companyIntro = UIUtil.getTextViewStr(mEtStoreIntro);
        if (TextUtils.isEmpty(companyIntro)) {
            showErrorInfo("请填写公司简介");
            return;
        }
        // Each attempt replaces any bean from an earlier submit.
        mUploadBean = new StoreCompanyAuthUploadBean();
        mUploadBean.companyName = companyName;
        mUploadBean.lefalPersonName = peopleName;
        mUploadBean.lefalPersonIdcard = cardCode;
        mUploadBean.licenseNumber = licenseCode;
        mUploadBean.provinceId = mProvinceId;
        mUploadBean.provinceName = mProvinceName;
        mUploadBean.cityId = mCityId;
        mUploadBean.cityName = mCityName;
        mUploadBean.companyAddress = companyAddress;
        mUploadBean.companyNatureCode = mCompanyNatureCode;
        mUploadBean.companySizeCode = mCompanyScaleCode;
        mUploadBean.business = mCompanyClassCode;
        mUploadBean.subBusiness = mCompanySubClassCode;
        mUploadBean.briefDesc = companyIntro;
        List<String> imgList = new ArrayList<>();
        imgList.add(mPath);
        // Only the licence photo is uploaded here; the certification request waits for
        // uploadFileSuccess, which needs the file URL.
        mPresenter.uploadMultipleFile(false, imgList);
    }

    @OnClick(R.id.tll_photo)
    void photoClick() {
        Intent intent = new Intent(mActivity, StoreChoosePicActivity.class);
        // Passes the current path, when there is one, so the chooser can start from the existing
        // picture.
        intent.putExtra("picType", 2);
        if (!TextUtils.isEmpty(mPath)) {
            intent.putExtra("picPath", mPath);
        }
        startActivityForResult(intent, PIC_REQUEST_CODE);
    }

    @OnClick(R.id.tll_class)
    void setTllClass(View view) {
        // The chosen industry returns through onActivityResult under INDUSTRY_REQUEST_CODE.
        Intent intent = new Intent(view.getContext(), StoreChooseIndustryActivity.class);
        startActivityForResult(intent, INDUSTRY_REQUEST_CODE);
    }

    /**
     * Names are added in list order, so the picker's first index maps straight back to the same
     * bean in the given list.
     */
    private void showOption(final ArrayList<StoreInitAuthInfoBean.AuthListBean> companySizes, OptionsPickerView.OnOptionsSelectListener listener) {
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView<>(mActivity);
        }

        ArrayList<String> companyNames = new ArrayList<>();
        // A null or empty list gives an empty picker rather than an error.
        if (companySizes != null && !companySizes.isEmpty()) {
            for (StoreInitAuthInfoBean.AuthListBean bean : companySizes) {
                companyNames.add(bean.dictItemName);
            }
        }

        mOptionsPickerView.setPicker(companyNames);
        mOptionsPickerView.setCyclic(false);
        mOptionsPickerView.setOnoptionsSelectListener(listener);
        mOptionsPickerView.show();
    }

    /**
     * 设置公司规模
     */
    @OnClick(R.id.tll_scale)
    void scaleClick(View view) {
        // Recorded before the data check so the presenter's reply reopens this picker.
        mOptionType = OPTION_TYPE_SCALE;
        // A real click has a view; a null view means the call comes from initAuthInfoData after
        // loading, which skips the request.
        if (mAuthInfoData == null && view != null) {
            mPresenter.initAuthen();
            return;
        }
        final ArrayList<StoreInitAuthInfoBean.AuthListBean> companySizes = mAuthInfoData.companySize;
        showOption(companySizes, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes the same list used to build the names, for example index 2
                // picks the third size.
                StoreInitAuthInfoBean.AuthListBean authCompanyScale = companySizes.get(options1);
                mCompanyScaleCode = authCompanyScale.dictItemValue;
                mTllScale.setRightText(authCompanyScale.dictItemName);
            }
        });
    }

    /**
     * 设置公司性质
     */
    @OnClick(R.id.tll_nature)
    void natureClick(View view) {
        // Same two-pass flow as scaleClick, for company nature.
        mOptionType = OPTION_TYPE_NATURE;
        if (mAuthInfoData == null && view != null) {
            mPresenter.initAuthen();
            return;
        }
        final ArrayList<StoreInitAuthInfoBean.AuthListBean> companyNatures = mAuthInfoData.companyNature;
        showOption(companyNatures, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                StoreInitAuthInfoBean.AuthListBean authListBean = companyNatures.get(options1);
                mCompanyNatureCode = authListBean.dictItemValue;
                mTllNature.setRightText(authListBean.dictItemName);
            }
        });
    }

    /**
     * 设置公司所在区域
     */
    @OnClick(R.id.tll_area)
    void areaClick() {
        // Passes the current city name so the picker can show the existing choice; the result
        // arrives under CITY_REQUEST_CODE.
        CityUtil.startActivity(this, 1, new String[]{mCityName}, CITY_REQUEST_CODE);
    }

    @Override
    public void initAuthInfoData(StoreInitAuthInfoBean data) {
        // Stores the lists and then reopens the picker for whichever row triggered loading, using
        // a null view so no second request is made.
        mAuthInfoData = data;
        switch (mOptionType) {
            case OPTION_TYPE_SCALE:
                scaleClick(null);
                break;
            case OPTION_TYPE_NATURE:
                natureClick(null);
                break;
        }
    }

    @Override
    public void uploadSuccess() {
        // The dialog cannot be cancelled, so its button is the only way out, and that button sets
        // the result, posts the refresh event and closes the screen.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.store_dialog_auth_success, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_title);
        tvMsg.setText("您的商家认证已提交成功，系统将在1个工作日内进行审核，请留意您的APP认证动态。");
        DialogBuilder.create(mActivity)
                .setView(view)
                .setCancelable(false)
                .setCustomPositiveButton(R.id.tv_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivity.setResult(Activity.RESULT_OK);
                        EventBusUtil.post(new StoreMyRefreshEventBean());
                        mActivity.finish();
                    }
                }).build().show();
    }

    @Override
    public void uploadError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child activities are ignored and the earlier choices are kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CITY_REQUEST_CODE://公司地址
                    CityAreaBean cityAreaBean = CityUtil.getResultData(data);
                    mCityName = cityAreaBean.cityName;
                    mCityId = cityAreaBean.cityId;
                    mProvinceId = cityAreaBean.provinceId;
                    mProvinceName = cityAreaBean.provinceName;
                    // The row shows the province name followed directly by the city name, with no
                    // separator.
                    mTllArea.setRightText(cityAreaBean.provinceName + cityAreaBean.cityName);
                    break;

                case PIC_REQUEST_CODE:
                    // mPath is overwritten even when the returned path is empty, which makes
                    // submit ask for the photo again.
                    mPath = data.getStringExtra("picPath");
                    if (!TextUtils.isEmpty(mPath)) {
                        mTllPhoto.setRightText("已上传");
                        mTllPhoto.setRightTextColor(UIUtil.getColor(R.color.ui_gray_9a));
                    }
                    break;

                case INDUSTRY_REQUEST_CODE://选择行业
                    // These keys match the ones StoreChooseIndustryFragment puts in its result:
                    // the parent id, then the child's id and name.
                    mCompanyClassCode = data.getStringExtra("businessCode");
                    mCompanySubClassCode = data.getStringExtra("subBusinessCode");
                    mTllClass.setRightText(data.getStringExtra("subBusinessName"));
                    break;
            }
        }
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> array, List... result) {
        // The first entry of the first result list belongs to the single licence image. It is
        // converted to a map and its fileUrl value is stored before the request is sent.
        mUploadBean.licenseUrl = StringUtil.getNotNullString(GsonUtil.object2Map(result[0].get(0)).get("fileUrl"));
        mPresenter.addCompanyAuthen(mUploadBean);
    }
}
