package com.garleza.qdbb.login.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.map.LocationUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.bean.BbRegisterUploadBean;
import com.garleza.qdbb.login.bean.BusinessScopeVoListBean;
import com.garleza.qdbb.login.business.activity.BbBusinessActivity;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.contract.BbRegisterPsdContract;
import com.garleza.qdbb.login.presenter.BbRegisterPsdPresenter;
import com.garleza.qdbb.uitl.QdbbUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback, the password-eye checkbox listener and the location
 * listener, so those events all land here.
 */
public class BbRegisterPsdFragment extends BaseLoadFragment<BbRegisterPsdPresenter> implements
        BbRegisterPsdContract.View, CompoundButton.OnCheckedChangeListener,LocationUtil.LocationListener {

  @BindView(R.id.cet_psd)
  EditText mCetPsd;
  @BindView(R.id.cb_eye)
  CheckBox mCbEye;
  @BindView(R.id.cet_name)
  EditText mCetName;
  @BindView(R.id.tv_business)
  TextView mTvBusiness;
  @BindView(R.id.tv_child_business)
  TextView mTvChildBusiness;
  @BindView(R.id.tv_register)
  TextView mTvRegister;
  /**
   * Request codes that onActivityResult uses to tell apart a scope pick (1), a sub-business pick
   * (2) and the post-first-login business page (4).
   */
  private static final int REQUEST_CODE = 1;
  private static final int REQUEST_CHILD_CODE = 2;
  private String mGoodsTypeId;
  private String mGoodsTypeName;
  /**
   * Sub-businesses returned by the child picker; cleared whenever a new top-level scope is chosen,
   * so old children never carry over.
   */
  private List<BbBusinessBean> mBusinessBeans;
  private String mParentId;
  @BindView(R.id.ll_child_business)
  LinearLayout mTllChildBusiness;
  private String mMobile;
  @BindView(R.id.checkBox)
  CheckBox mCheckBox;
  private LocationUtil mLocationUtil;
  private static final int REQUEST_CODE_LOCATION = 3;
  /**
   * Last location fix, or null if none has arrived yet; registerClick only fills the region fields
   * when this is set.
   */
  private PoiItem mPoiItem;
  private static final int REQUEST_CODE_PUBLISH = 4;
  //是否有申请权限
  private boolean mIsOpenLocation = false;
  //定位是否完成
  private boolean mLocationFinish = true;
  /**
   * Copied from the scope picker's result (defaults 1 and -1) and sent unchanged in the upload.
   */
  private int mRegisterFlag;
  private int mSkipType;

  @Override
  protected void init() {
    mLocationUtil = new LocationUtil(mActivity.getApplicationContext());
    mLocationUtil.setListener(this);
    // The result arrives in requestPermissionCallback, which starts location only if permission
    // was granted.
    mPresenter.requestPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Bundle bundle = getArguments();
    // Without arguments, the eye toggle, the name filter and the button-enabling watcher are never
    // attached.
    if (bundle != null) {
      mMobile = bundle.getString("mobile");
      mCbEye.setOnCheckedChangeListener(this);
      mCetName.setFilters(QdbbUitls.getListFilters());
      initRegisterInput();
    }
  }

  /**
   * One watcher is shared by all four inputs, so any edit re-checks the whole form.
   */
  private void initRegisterInput() {
    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Enabled only when password, name and scope are non-empty and, while the sub-business row
        // is visible, its text is non-empty too; clearing mTvChildBusiness in onActivityResult
        // fires this and disables the button again.
        mTvRegister.setEnabled(!TextUtils.isEmpty(mCetPsd.getText())
                && !TextUtils.isEmpty(mCetName.getText())
                && !TextUtils.isEmpty(mTvBusiness.getText())
                && !(mTllChildBusiness.getVisibility() == View.VISIBLE && android.text.TextUtils.isEmpty(mTvChildBusiness.getText())));
      }
    };

    mCetPsd.addTextChangedListener(textWatcher);
    mCetName.addTextChangedListener(textWatcher);
    mTvBusiness.addTextChangedListener(textWatcher);
    mTvChildBusiness.addTextChangedListener(textWatcher);

  }


  @Override
  protected BbRegisterPsdPresenter createPresenter() {
    return new BbRegisterPsdPresenter();
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.bb_fragment_register_psd;
  }

  /**
   * Puts the mobile number in the arguments bundle, which init() reads back as the account for the
   * upload.
   */
  public static BbRegisterPsdFragment newInstace(String mobile) {
    BbRegisterPsdFragment fragment = new BbRegisterPsdFragment();
    Bundle bundle = new Bundle();
    bundle.putString("mobile", mobile);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void firstLogin(String jsonStr) {
    // Opens the business page for the first-login case; when it returns RESULT_OK with
    // REQUEST_CODE_PUBLISH, onActivityResult calls loginSuccess.
    BbBusinessActivity.startActivity(mActivity, null, REQUEST_CODE_PUBLISH, true);
  }

  @Override
  public void loginSuccess() {
    // Opens the main route and finishes the host activity, so back navigation does not return to
    // registration.
    RouterUtil.startActivity(mActivity, "main");
    mActivity.finish();
  }

  @Override
  public void loginError() {

  }

  @Override
  public void isUpMarket(BaseProjectMarketBean baseProjectMarketBean) {

  }


  @OnClick(R.id.tv_ysxy)
  void tvYs() {
    RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0006&title=《用户隐私协议》");
  }

  @OnClick(R.id.tv_protocol)
  void protocolClick() {
    RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0002&title=《用户服务协议》");
  }

  @OnClick(R.id.tv_register)
  void registerClick() {
    String userPassword = UIUtil.getTextViewStr(mCetPsd);
    if (!mCheckBox.isChecked()) {
      showErrorInfo("请先同意企点通服务及隐私条款");
      return;
    }
    if (TextUtils.isEmpty(userPassword)) {
      showErrorInfo("请输入密码");
      return;
    }
    if (userPassword.length() < 6) {
      showErrorInfo("密码不能少于6位，请重新输入");
      return;
    }
    String userName = UIUtil.getTextViewStr(mCetName);
    if (TextUtils.isEmpty(userPassword) || userPassword.length() < 6) {
      return;
    }
    if (TextUtils.isEmpty(mGoodsTypeId)) {
      showErrorInfo("请选择业务范围");
      return;
    }
    if (mTllChildBusiness.getVisibility() == View.VISIBLE && (mBusinessBeans == null || mBusinessBeans.isEmpty())) {
      showErrorInfo("请选择主营业务");
      return;
    }
    BbRegisterUploadBean uploadBean = new BbRegisterUploadBean();
    BbRegisterUploadBean.BusinessTypeVoBean businessTypeVoBean = new BbRegisterUploadBean.BusinessTypeVoBean();
    List<BusinessScopeVoListBean> businessScopeVoListBeans = new ArrayList<>();
    uploadBean.userAccount = mMobile;
    uploadBean.userName = userName;
    uploadBean.userPassword = userPassword;
    // Builds both paths from the root scope and then each sub-business in list order; e.g. root id
    // 10 "A" with children 21 "B" and 35 "C" gives full name "A-B-C" and index "-10-21-35-".
    StringBuilder goodsTypeFullName = new StringBuilder();
    StringBuilder goodsTypeIndex = new StringBuilder();
    goodsTypeFullName.append(mGoodsTypeName);
    goodsTypeIndex.append("-").append(mGoodsTypeId);
    // The root scope is always the first entry, followed by one entry per sub-business, each
    // tagged with the mobile number.
    businessScopeVoListBeans.add(new BusinessScopeVoListBean(mGoodsTypeId, mGoodsTypeName, mParentId, mMobile));
    if (mBusinessBeans != null && !mBusinessBeans.isEmpty()) {
      for (BbBusinessBean item : mBusinessBeans) {
        businessScopeVoListBeans.add(new BusinessScopeVoListBean(item.goodsTypeId, item.goodsTypeName, item.parentId, mMobile));
        goodsTypeFullName.append("-").append(item.goodsTypeName);
        goodsTypeIndex.append("-").append(item.goodsTypeId);
      }
      // The title uses the name of the last sub-business in the list.
      businessTypeVoBean.goodsTitle = "商家主营：" + mBusinessBeans.get(mBusinessBeans.size() - 1).goodsTypeName;
    }
    goodsTypeIndex.append("-");
    businessTypeVoBean.businessScopeVoList = businessScopeVoListBeans;
    businessTypeVoBean.goodsTypeFullName = goodsTypeFullName.toString();
    businessTypeVoBean.goodsTypeIndex = goodsTypeIndex.toString();
    businessTypeVoBean.registerFlag = mRegisterFlag;
    businessTypeVoBean.rootGoodsTypeId = mGoodsTypeId;
    businessTypeVoBean.skipType = mSkipType;
    if (mPoiItem != null) {
      // Province and city ids are both derived from the district adcode, which is itself sent as
      // districtId.
      String adCode = mPoiItem.getAdCode();
      businessTypeVoBean.provinceId = CityUtil.getAdCode2ProvinceCode(adCode);
      businessTypeVoBean.provinceName = mPoiItem.getProvinceName();
      businessTypeVoBean.cityId = CityUtil.getAdCode2CityCode(adCode);
      businessTypeVoBean.cityName = mPoiItem.getCityName();
      businessTypeVoBean.districtId = adCode;
      businessTypeVoBean.districtName = mPoiItem.getAdName();
    }
    uploadBean.businessTypeVo = businessTypeVoBean;
    mPresenter.bbRegister(uploadBean);
  }


  @OnClick(R.id.ll_business)
  void businessClick() {
    BbBusinessActivity.startActivity(mActivity, null, REQUEST_CODE);
  }

  @OnClick(R.id.ll_child_business)
  void childBusinessClick() {
    if (TextUtils.isEmpty(mGoodsTypeId)) {
      showErrorInfo("请先选择业务范围");
      return;
    }
    BbBusinessActivity.startActivity(mActivity, mGoodsTypeId, REQUEST_CHILD_CODE);
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored, so the earlier selections stay in place.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE:
          mGoodsTypeId = data.getStringExtra("goodsTypeId");
          mGoodsTypeName = data.getStringExtra("goodsTypeName");
          mParentId = data.getStringExtra("parentId");
          // registerFlag defaults to 1 and skipType to -1 when the picker does not supply them.
          mRegisterFlag = data.getIntExtra("registerFlag", 1);
          mSkipType = data.getIntExtra("skipType", -1);
          mTvBusiness.setText(mGoodsTypeName);

          mTllChildBusiness.setVisibility(View.VISIBLE);
          if (mBusinessBeans != null && !mBusinessBeans.isEmpty()) {
            mBusinessBeans.clear();
          }
          // A non-zero leftFlag hides the sub-business row, which also removes it from the button
          // check and from registerClick's sub-business requirement.
          int leftFlag = data.getIntExtra("leftFlag", 0);
          // 根据父子级，显示或隐藏 "主营业务"
          UIUtil.setVisibility(mTllChildBusiness, leftFlag != 0 ? View.GONE : View.VISIBLE);
          mTvChildBusiness.setText("");

          break;
        case REQUEST_CHILD_CODE:
          mBusinessBeans = (List<BbBusinessBean>) data.getSerializableExtra("businessListBean");
          StringBuilder goodsNames = new StringBuilder();
          // Joins the chosen names with "、", e.g. B and C become "B、C"; an empty result list
          // leaves the text empty, and the button stays disabled.
          for (BbBusinessBean item : mBusinessBeans) {
            if (TextUtils.isEmpty(goodsNames)) {
              goodsNames.append(item.goodsTypeName);
            } else {
              goodsNames.append("、").append(item.goodsTypeName);
            }
          }
          mTvChildBusiness.setText(goodsNames.toString());
          break;
        case REQUEST_CODE_PUBLISH:
          loginSuccess();
          break;
      }
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      mCetPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      Editable etext = mCetPsd.getText();
      Selection.setSelection(etext, etext.length());
    } else {
      mCetPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
      Editable etext = mCetPsd.getText();
      Selection.setSelection(etext, etext.length());
    }
  }

  @Override
  public void onSuccess(PoiItem poiItem) {
    mPoiItem = poiItem;
    mLocationFinish = true;
    mLocationUtil.stopLocation();
  }

  @Override
  public void onFailed() {
    mLocationFinish = true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void requestPermissionCallback(boolean isPermission) {
    // Location starts only when permission is granted; when it is denied, mPoiItem stays null and
    // the upload omits the region.
    mIsOpenLocation = isPermission;
    if (mIsOpenLocation) {
      mLocationFinish = false;
      mLocationUtil.startLocation();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the location client and clears the field, so a later call skips this block.
    if (mLocationUtil != null) {
      mLocationUtil.destroyLocation();
      mLocationUtil = null;
    }
  }
}
