/*
 * Form for publishing a new purchase or project tender, or editing an existing one, picked by
 * whether the "goodsId" extra is empty. init labels the form by skipType (51 or any other value)
 * and either takes the preselected category from the intent or asks the presenter to load the
 * record, which returns through initDetailData; both paths then query the fee, answered by
 * initFeeInfo. Submit checks the fields in a fixed order, packs them into an upload bean and hands
 * it to the presenter with the fee state. publishSuccess stores the returned id and paymentSuccess
 * marks success, so leaving afterwards no longer prompts.
 */
package com.garleza.store.purchase.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.qdbb.R;
import com.garleza.store.publish.bean.StoreBaseUploadBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.store.publish.contract.StorePublishContract;
import com.garleza.store.publish.presenter.StorePublishPresenter;
import com.garleza.store.purchase.bean.StorePurchaseUploadBean;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class StorePurchasePublishActivity extends BaseLoadActivity<StorePublishPresenter>
        implements StorePublishContract.View, TextWatcher {

    /**
     * Matches the last argument passed to CityUtil.startActivity in setTllAddress, and is the only
     * request code onActivityResult handles.
     */
    private static final int SELECT_CITY_REQUEST_CODE = 3; //返回省市区

    //采购标题
    @BindView(R.id.tll_title)
    TableLinearLayout mTllTitle;
    //采购地址
    @BindView(R.id.tll_address)
    TableLinearLayout mTllAddress;
    //商品类型
    @BindView(R.id.tll_category)
    TableLinearLayout mTllCategory;
    //截止时间
    @BindView(R.id.tll_time)
    TableLinearLayout mTllTime;
    //详情描述
    @BindView(R.id.et_publish_detail)
    ContainsEmojiEditText mEtPublishDetail;
    //提交
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    //详情字数
    @BindView(com.garleza.cost.R.id.tv_detail_words)
    TextView mTvDetailWords;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    //采购id
    private String mTenderId;
    //采购地址
    private String mProvinceName;
    private String mProvinceId;
    private String mCityName;
    private String mCityId;

    //类型id
    private String mGoodsTypeId;
    private String mSelectGoodsTypeId;
    private String mSelectName;

    //发布类型，51为项目招标
    private int mSkipType;

    /**
     * Fixed in init from the incoming id; it stays true after publishSuccess replaces mTenderId.
     */
    private boolean mIsPublish;
    private String mPublishPrice;

    /**
     * True when the fee query reports feeFlag 0; sent to the presenter on submit with
     * mPublishPrice.
     */
    private boolean mIsFee;

    @Override
    protected StorePublishPresenter createPresenter() {
        return new StorePublishPresenter();
    }

    @Override
    protected int getFragmentContentId() {
        return com.garleza.store.R.id.fl_content;
    }

    @Override
    protected void init() {
        StatusBarUtil.setWhiteColorStatusBar(this, false);
        Intent intent = getIntent();
        mTenderId = intent.getStringExtra("goodsId");
        mSkipType = intent.getIntExtra("skipType", -1);
        // An empty or missing "goodsId" means a new record; any id means editing.
        mIsPublish = TextUtils.isEmpty(mTenderId);
        mEtPublishDetail.addTextChangedListener(this);
        // Submit compares against the current time in this same pattern.
        mTllTime.setDateType("yyyy-MM-dd HH:mm");
        mTitleView.setMiddleText(mSkipType == 51 ? "项目招标发布" : "物资采购发布");
        if (mSkipType == 51) {
            mTllTitle.setLeftText("项目标题");
            mTllAddress.setLeftText("项目地址");
            mTllAddress.setRightHint("请选择项目地址");
        } else {
            mTllTitle.setLeftText("采购标题");
            mTllAddress.setLeftText("采购地址");
            mTllAddress.setRightHint("请选择采购收货地址");
        }
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showBackTipDialog(StorePurchasePublishActivity.this, mPublishSuccess);
            }
        });
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.startActivity(StorePurchasePublishActivity.this, "qdDefH5?type=qdt_0004&title=发布规则");
            }
        });
        if (mIsPublish) {
            mTvSubmit.setText("确认发布");
            mSelectName = intent.getStringExtra("selectTypeName");
            mSelectGoodsTypeId = intent.getStringExtra("selectGoodsTypeId");
            if (!TextUtils.isEmpty(mSelectGoodsTypeId)) {
                // Keeps the part before the first dash, so "12-34" gives "12"; a value with no
                // dash is kept whole.
                mGoodsTypeId = mSelectGoodsTypeId.split("-")[0];
            }
            mTllCategory.setRightText(mSelectName);
            // In new mode mTenderId is empty, so the fee query runs without a record id.
            mPresenter.queryIsFee(mSelectGoodsTypeId, mTenderId, mSkipType);
        } else {
            mTitleView.setMiddleText("发布编辑");
            mTvSubmit.setText("确认修改");
            // The loaded record comes back through initDetailData, which then makes the fee query.
            mPresenter.getGoodsById(mTenderId, mSkipType);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_purchase_release;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters in the description, e.g. 25 typed gives "25/800".
        mTvDetailWords.setText(s.toString().length() + "/800");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the address unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY_REQUEST_CODE:
                    CityAreaBean cityAreaBean = CityUtil.getResultData(data);
                    if (cityAreaBean != null) {
                        mProvinceName = cityAreaBean.provinceName;
                        mProvinceId = cityAreaBean.provinceId;
                        mCityName = cityAreaBean.cityName;
                        mCityId = cityAreaBean.cityId;
                        // Province and city shown joined with no separator.
                        mTllAddress.setRightText(mProvinceName + mCityName);
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void setTvSubmit() {
        String goodsTitle = mTllTitle.getRightText();
        if (TextUtils.isEmpty(goodsTitle)) {
            // Checks run in order title, address, end time, description, and the first failure
            // shows its message and stops.
            showErrorInfo(mSkipType == 51 ? "请输入项目标题" : "请输入采购标题");
        } else if (goodsTitle.length() < 5) {
            showErrorInfo(mSkipType == 51 ? "项目标题最少5个字" : "采购标题最少5个字");
        } else if (TextUtils.isEmpty(mProvinceName)) {
            showErrorInfo(mSkipType == 51 ? "请选择项目地址" : "请选择采购收货地址");
        } else {
            String endTime = mTllTime.getRightText();
            if (TextUtils.isEmpty(endTime)) {
                showErrorInfo("请选择截止时间");
            } else {
                //yyyy-MM-dd HH:mm
                if (!TimeUtil.endIsLargeStart(TimeUtil.getCurrentTime("yyyy-MM-dd HH:mm"), endTime, "yyyy-MM-dd HH:mm")) {
                    showErrorInfo("截止时间不得早于当前时间");
                } else {
                    String goodsDesc = UIUtil.getTextViewStr(mEtPublishDetail);
                    if (TextUtils.isEmpty(goodsDesc)) {
                        showErrorInfo("请输入招标简介");
                    } else if (goodsDesc.length() < 10) {
                        showErrorInfo("招标简介最少10个字");
                    } else {
                        StorePurchaseUploadBean uploadBean = new StorePurchaseUploadBean();
                        uploadBean.goodsTitle = goodsTitle;
                        uploadBean.provinceName = mProvinceName;
                        uploadBean.provinceId = mProvinceId;
                        uploadBean.cityName = mCityName;
                        uploadBean.cityId = mCityId;
                        // Empty for a new record; the loaded id when editing.
                        uploadBean.tenderId = mTenderId;
                        uploadBean.goodsDesc = goodsDesc;
                        uploadBean.goodsTypeFullName = mSelectName;
                        uploadBean.skipType = mSkipType;
                        uploadBean.goodsTypeId = mGoodsTypeId;
                        // The presenter derives the index from the record id and the selected
                        // category string.
                        uploadBean.goodsTypeIndex = mPresenter.getGoodsTypeIndex(mTenderId, mSelectGoodsTypeId);
                        uploadBean.endTime = endTime;
                        mPresenter.publishGoods(this, null, uploadBean, null, mPublishPrice, mIsFee);
                    }
                }
            }
        }
    }

    @OnClick(R.id.tll_address)
    public void setTllAddress() {
        // Only province and city are read back from the result, in onActivityResult.
        CityUtil.startActivity(this, 1, new String[]{}, 3);
    }

    @Override
    public void onBackPressed() {
        mPresenter.showBackTipDialog(this, mPublishSuccess);
    }

    /**
     * False until paymentSuccess; passed to the back-tip dialog so it can skip the exit prompt
     * after success.
     */
    private boolean mPublishSuccess; //发布成功，不提示退出的dialog

    @Override
    public void publishSuccess(String data) {
        // Keeps the id returned by the publish call so paymentSuccess can pass it on.
        mTenderId = data;
    }

    @Override
    public void initDetailData(StoreBaseUploadBean uploadBean) {
        // The cast assumes the presenter returns the purchase subtype for this screen.
        StorePurchaseUploadBean data = (StorePurchaseUploadBean) uploadBean;
        mProvinceName = data.provinceName;
        mProvinceId = data.provinceId;
        mCityName = data.cityName;
        mCityId = data.cityId;
        mTllTitle.setRightText(data.goodsTitle);
        mTllAddress.setRightText(uploadBean.provinceName + uploadBean.cityName);
        mTllCategory.setRightText(uploadBean.goodsTypeFullName);
        mTllTime.setRightText(TimeUtil.getYYYYMMDDHHMMByCreateTime(data.endTime));
        mEtPublishDetail.setText(uploadBean.goodsDesc);
        mSelectName = uploadBean.goodsTypeFullName;
        // In edit mode the stored goodsTypeIndex stands in for the category string used in new
        // mode.
        mSelectGoodsTypeId = uploadBean.goodsTypeIndex;
        mGoodsTypeId = uploadBean.goodsTypeId;
        mTllCategory.setRightText(mSelectName);
        // The fee is queried only after the record fields are set, so it uses the loaded category.
        mPresenter.queryIsFee(mSelectGoodsTypeId, mTenderId, mSkipType);
    }

    @Override
    public void initFeeInfo(StoreFeeStateBean data) {
        // feeFlag 0 means free; any other value means paying data.price.
        mIsFee = data.feeFlag == 0;
        mPublishPrice = data.price;
        // New and edit modes get different wording, e.g. a paid new record reads "本次发布需您支付%s元"
        // with the formatted price.
        mTvTip.setText(mIsFee ? (mIsPublish ? "免费发布" : "本次修改免费")
                : String.format(mIsPublish ? "本次发布需您支付%s元" : "本次修改需要支付%s元", FormatUtil.formatMoney(data.price)));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also closes the progress dialog, so every loading end clears both indicators.
        hideProgressDialog();
    }

    @Override
    public void paymentSuccess(int channelId, String orderId) {
        // Set before showing the success screen so later back presses skip the exit prompt.
        mPublishSuccess = true;
        mPresenter.showPublishSuccess(this, channelId, mTenderId, mSkipType, mIsPublish);
    }
}
