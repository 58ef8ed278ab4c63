/*
 * Displays, read-only, the company verification data returned by the presenter. init requests it
 * with getCompanyAuth, and the answer arrives in initCompanyInfo, which fills every text field and
 * loads the licence image. The licence URL is also kept in mUrl, so tapping the image opens it
 * full-size through TakePhotoViewUtil. A tap before data arrives, or when the URL is empty, does
 * nothing. The title's left button dismisses the dialog with state loss allowed.
 */
package com.garleza.store.auth.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseLoadDialog;
import com.garleza.store.R;
import com.garleza.store.R2;
import com.garleza.store.StoreUtil;
import com.garleza.store.auth.bean.StoreCompanyAuthInfoBean;
import com.garleza.store.auth.contract.StoreCompanyAuthInfoContract;
import com.garleza.store.auth.presenter.StoreCompanyAuthInfoPresenter;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

public class StoreCompanyAuthInfoDialog extends BaseLoadDialog<StoreCompanyAuthInfoPresenter> implements StoreCompanyAuthInfoContract.View {

    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R2.id.tv_person_name)
    TextView mTvPersonName;
    @BindView(R2.id.tv_person_card)
    TextView mTvPersonCard;
    @BindView(R2.id.tv_license_number)
    TextView mTvLicenseNumber;
    @BindView(R2.id.iv_license_url)
    ImageView mIvLicenseUrl;
    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R2.id.tv_company_nature)
    TextView mTvCompanyNature;
    @BindView(R2.id.tv_company_size)
    TextView mTvCompanySize;
    @BindView(R2.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R2.id.tv_content)
    TextView mTvContent;

    /**
     * Licence image URL. It is null until initCompanyInfo runs and is read only by urlClicked.
     */
    private String mUrl;


    @Override
    protected void init() {
        super.init();

        // The request is issued as soon as views are bound. Results reach the view only through
        // initCompanyInfo.
        mPresenter.getCompanyAuth();

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreCompanyAuthInfoDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected StoreCompanyAuthInfoPresenter createPresenter() {
        return new StoreCompanyAuthInfoPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_dialog_company_auth;
    }

    @Override
    public void initCompanyInfo(StoreCompanyAuthInfoBean companyAuthInfoBean) {
        mTvCompanyName.setText(companyAuthInfoBean.companyName);
        mTvPersonName.setText(companyAuthInfoBean.lefalPersonName);
        // The ID number is shown only after passing through StoreUtil.hiddenIdCard, not as
        // received.
        mTvPersonCard.setText(StoreUtil.hiddenIdCard(companyAuthInfoBean.lefalPersonIdcard));
        mTvLicenseNumber.setText(companyAuthInfoBean.licenseNumber);
        // Kept so urlClicked can open the same image that is loaded below.
        mUrl = companyAuthInfoBean.licenseUrl;
        ImageLoadUtil.displayImage(mActivity, companyAuthInfoBean.licenseUrl, mIvLicenseUrl);
        // Province and city are joined by one space. For example, "A" and "B" give "A B". A null
        // part is printed as the text "null" by Java string concatenation.
        mTvAddress.setText(companyAuthInfoBean.provinceName + " " + companyAuthInfoBean.cityName);
        mTvAddressDetail.setText(companyAuthInfoBean.companyAddress);
        mTvCompanyNature.setText(companyAuthInfoBean.companyNature);
        mTvCompanySize.setText(companyAuthInfoBean.companySize);
        // Business and sub-business are joined with a slash. For example, "X" and "Y" give "X/Y".
        mTvBusinessName.setText(String.format("%s/%s",companyAuthInfoBean.businessName,
                companyAuthInfoBean.subBusinessName));
        mTvContent.setText(companyAuthInfoBean.briefDesc);
    }

    @OnClick(R2.id.iv_license_url)
    void urlClicked() {
        // TextUtils.isEmpty is true for both null and "", so the gallery is never opened without a
        // URL.
        if (!TextUtils.isEmpty(mUrl)) {
            TakePhotoViewUtil.startGalleryActivity(mActivity, mUrl, false);
        }
    }
}
