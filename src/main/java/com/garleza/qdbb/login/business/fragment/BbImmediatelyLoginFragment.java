/*
 * Shows the business categories chosen on the previous screen, lets the user go back and choose
 * again, and on confirmation builds a first-login upload and hands it to the presenter. The
 * category list arrives as a serialized argument set by newInstance. init joins the list into a
 * display name and an index string, and loginClicked reuses both. Location lookup starts in init,
 * and the first fix is kept, so location fields are sent only if a fix arrived before the confirm
 * tap. When the presenter reports success, loginSuccess clears the one-login flag, opens the main
 * route, posts a login-success event and closes the host activity.
 */
package com.garleza.qdbb.login.business.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.city.CityUtil;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.bean.BbFirstLoginUploadBean;
import com.garleza.qdbb.login.bean.BbLoginSuccessEventBean;
import com.garleza.qdbb.login.bean.BusinessScopeVoListBean;
import com.garleza.qdbb.login.business.activity.BbBusinessActivity;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.business.contract.BbImmediatelyLoginContract;
import com.garleza.qdbb.login.business.presenter.BbImmediatelyLoginPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 立即注册登录
 *
 */

public class BbImmediatelyLoginFragment extends BaseLoadFragment<BbImmediatelyLoginPresenter> implements BbImmediatelyLoginContract.View, LocationUtil.LocationListener {

    private static final int REQUEST_CODE = 1;

    /**
     * Passed to the location tip dialog when location permission is reported as not granted.
     */
    private static final int REQUEST_CODE_LOCATION = 2;

    @BindView(R.id.tv_choose)
    TextView mTvChoose;

    /**
     * Categories in the order received; the first entry supplies the root type id and flags, and
     * the last supplies the title.
     */
    private List<BbBusinessBean> mBeanList;

    private BbFirstLoginUploadBean mUploadBean;

    /**
     * Category names joined with "-", built once in init and read again in loginClicked.
     */
    private StringBuilder mSbFullName;

    /**
     * Category ids with a "-" on both sides of each id.
     */
    private StringBuilder mSbTypeIndex;

    private boolean mIsOpenLocation;

    /**
     * Holds the latest location fix; it is null until onSuccess runs, and the upload then carries
     * no location.
     */
    private PoiItem mPoiItem;

    private LocationUtil mLocationUtil;

    @Override
    protected void init() {
        mLocationUtil = new LocationUtil(mActivity.getApplicationContext());
        mLocationUtil.setListener(this);
        // Lookup starts before the arguments are read, so a fix can arrive while the user is
        // reviewing the choice.
        mLocationUtil.startLocation();
        Bundle arguments = getArguments();
        // Arguments are present only when the fragment was built through newInstance; otherwise
        // the list and both builders stay null.
        if (arguments != null) {
            mBeanList = (List<BbBusinessBean>) arguments.getSerializable("bean");
            mActivity.getIntent();
            mSbFullName = new StringBuilder();
            mSbTypeIndex = new StringBuilder();
            for (BbBusinessBean item : mBeanList
                    ) {
                // Only the first name is added without a separator: names A, B, C give "A-B-C".
                if (TextUtils.isEmpty(mSbFullName)) {
                    mSbFullName.append(item.goodsTypeName);
                } else {
                    mSbFullName.append("-").append(item.goodsTypeName);
                }
                // Every id gets a leading "-" here, and the closing "-" is added after the loop:
                // ids 3 and 7 give "-3-7-".
                mSbTypeIndex.append("-").append(item.goodsTypeId);
            }
            mSbTypeIndex.append("-");
            mTvChoose.setText(String.format("您选的业务范围为：%s", mSbFullName.toString()));
        }
    }

    @Override
    protected BbImmediatelyLoginPresenter createPresenter() {
        return new BbImmediatelyLoginPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_dialog_immediately_login;
    }

    public static BbImmediatelyLoginFragment newInstance(List<BbBusinessBean> bean) {
        BbImmediatelyLoginFragment dialog = new BbImmediatelyLoginFragment();
        Bundle bundle = new Bundle();
        // The cast needs the passed list to be Serializable at runtime, as ArrayList is.
        bundle.putSerializable("bean",(Serializable) bean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.tv_reselect)
    void reselectClicked() {
        Intent intent = new Intent(mActivity, BbBusinessActivity.class);
        // Copies the host activity's extras forward to the category chooser, then finishes the
        // host so this screen is not left behind it.
        intent.putExtras(mActivity.getIntent());
        startActivity(intent);
        mActivity.finish();
    }

    @OnClick(R.id.tv_login)
    void loginClicked() {
        mUploadBean = new BbFirstLoginUploadBean();
        // Requires a non-empty list; the first entry is read directly.
        BbBusinessBean firstGoodsBean = mBeanList.get(0);
        List<BusinessScopeVoListBean> scopeVoListBeans = new ArrayList<>();
        for (BbBusinessBean bean : mBeanList) {
            // Adds one scope entry per category, each tagged with the stored user mobile.
            scopeVoListBeans.add(new BusinessScopeVoListBean(bean.goodsTypeId
                    , bean.goodsTypeName
                    , bean.parentId
                    , SpUtil.getUserMobile()));
        }
        mUploadBean.businessScopeVoList = scopeVoListBeans;
        mUploadBean.goodsTypeFullName = mSbFullName.toString();
        mUploadBean.goodsTypeIndex = mSbTypeIndex.toString();
        // The title takes the name of the last category only, e.g. "商家主营：C" for A, B, C.
        mUploadBean.goodsTitle = "商家主营：" + mBeanList.get(mBeanList.size() - 1).goodsTypeName;
        mUploadBean.registerFlag = firstGoodsBean.registerFlag;
        mUploadBean.rootGoodsTypeId = firstGoodsBean.goodsTypeId;
        mUploadBean.skipType = firstGoodsBean.skipType;
        if (mPoiItem != null) {
            String adCode = mPoiItem.getAdCode();
            // Province and city codes are both derived from the district ad code, which is also
            // sent as the district id.
            mUploadBean.provinceId = CityUtil.getAdCode2ProvinceCode(adCode);
            mUploadBean.provinceName = mPoiItem.getProvinceName();
            mUploadBean.cityId = CityUtil.getAdCode2CityCode(adCode);
            mUploadBean.cityName = mPoiItem.getCityName();
            mUploadBean.districtId = adCode;
            mUploadBean.districtName = mPoiItem.getAdName();
        }
        // The presenter calls loginSuccess on this view when the request succeeds.
        mPresenter.publishGoods(mUploadBean);
    }

    @Override
    public void loginSuccess() {
        SpUtil.setOneLogin(false);
        RouterUtil.startActivity(mActivity, "main");
        EventBusUtil.post(new BbLoginSuccessEventBean());
        mActivity.finish();
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        // Updates stop after the first fix, so every later confirm tap uses this fix.
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onDestroy() {
        // The null check and reset keep the locator from being destroyed twice.
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public void requestPermissionCallback(boolean isOpen) {
        mIsOpenLocation = isOpen;
        // On denial, a tip dialog is shown using the client type and REQUEST_CODE_LOCATION.
        if (!isOpen) {
            PermissionPageUtil.showLocationTipDialog(mActivity, SpUtil.getClientType(), REQUEST_CODE_LOCATION);
        }
    }

}
