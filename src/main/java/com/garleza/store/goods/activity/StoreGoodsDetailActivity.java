/*
 * Shows the detail page of one published store item. init reads the item id and a type code from
 * the launching intent, sizes the banner and asks the presenter to load the item. The presenter
 * answers through one of four data callbacks, one per kind of item. Each of them records
 * mIsSeller, lightFlag and the description, sets up the bottom bar through the shared helper, and
 * fills title, place, category and picture banner via setViewData. For anyone other than the
 * creator, each also sets up chat and consult. initPublishInfo then combines the publisher data
 * with the values those callbacks stored, and a granted permission dials the publisher's account
 * number.
 */
package com.garleza.store.goods.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.banner.Banner;
import com.garleza.banner.adapter.ImageBannerAdapter;
import com.garleza.banner.listen.OnItemClickListener;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.PhoneUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.SpUtil;
import com.garleza.store.R;
import com.garleza.store.goods.bean.StoreGoodsDetailBean;
import com.garleza.store.goods.bean.StorePublishUserBean;
import com.garleza.store.goods.contract.StoreGoodsDetailContract;
import com.garleza.store.goods.help.StoreGoodsDetailHelper;
import com.garleza.store.goods.presenter.StoreGoodsDetailPresenter;
import com.garleza.store.logistics.bean.StoreLogisticsDetailBean;
import com.garleza.store.logistics.bean.StorePublishInfoDetailBean;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:  商品详情
 */
public class StoreGoodsDetailActivity extends BaseErrorActivity<StoreGoodsDetailPresenter>
        implements StoreGoodsDetailContract.View {
    @BindView(com.garleza.qdbb.R.id.tv_goods_title) EditText mTvGoodsTitle;
    @BindView(com.garleza.qdbb.R.id.tv_location) TextView mTvLocation;
    @BindView(com.garleza.qdbb.R.id.tv_category) TextView mTvCategory;
    @BindView(R.id.banner) Banner mBanner;

    private String mGoodsId;
    /**
     * True when the item's creator id equals the stored user id. It is set by each of the four
     * data callbacks.
     */
    private boolean mIsSeller;
    private StoreGoodsDetailHelper mStoreGoodsDetailHelper;
    private int mSkipType;
    /**
     * The publisher account number dialled after a granted permission. It stays null until
     * initPublishInfo runs.
     */
    private String mPublishNumber;

    /**
     * Stays -1 until initTransportInfo or initInfoData sets it. initDetailData and initTenderData
     * leave it unchanged, so initIntroduce then receives -1 or an earlier value.
     */
    private int mWorkState = -1;
    private String mWorkEndDate;
    private String mDesc;
    private int mLightFlag;
    /**
     * Set only once a banner of real pictures has been built; onResume and onStop act on the
     * banner only when it is true.
     */
    private boolean isInitBanner;

    @Override
    protected StoreGoodsDetailPresenter createPresenter() {
        return new StoreGoodsDetailPresenter();
    }

    @Override
    public void initLoadData() {
        mPresenter.getGoodsById(mGoodsId, mSkipType);
    }

    @Override
    protected void init() {

        Intent intent = getIntent();

        // A missing extra falls back to 10. The value is passed to the presenter together with the
        // id on every load.
        mSkipType = intent.getIntExtra("skipType", 10);
        mGoodsId = intent.getStringExtra("goodsId");

        // Keeps the banner at a 750:564 width-to-height ratio using integer arithmetic. For
        // example, a 1080-pixel-wide window gives 1080 * 564 / 750 = 812 pixels.
        mBanner.getLayoutParams().height = DisplayUtil.getWindowWidth() * 564 / 750;

        // The helper must exist before initLoadData, because every data callback calls into it.
        mStoreGoodsDetailHelper = new StoreGoodsDetailHelper(this, getContentView());

        initLoadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_detail;
    }

    @Override
    public void initDetailData(StoreGoodsDetailBean data) {
        // TextUtils.equals also counts two null ids as equal.
        mIsSeller = TextUtils.equals(data.createUserId, SpUtil.getUserId());
        mLightFlag = data.lightFlag;
        mDesc = data.goodsDesc;
        mStoreGoodsDetailHelper.initBottomLayout(data.lightFlag, data.lightFlagTime, data.createUserId);
        setViewData(data.goodsTitle, data.cityName, data.districtName, data.goodsTypeFullName, data.attachList);
        // The creator viewing their own item gets no chat or consult setup.
        if (!mIsSeller){
            mStoreGoodsDetailHelper.initChatAndConsult((BasePresenter) mPresenter, data.createUserName, data.createUserId, data.createUserIcon, data.goodsId, data.goodsImgUrl, data.goodsTitle,data.easemobIm);
        }
    }

    @Override
    public void initTransportInfo(StoreLogisticsDetailBean data) {
        mIsSeller = TextUtils.equals(data.createUserId, SpUtil.getUserId());
        mLightFlag = data.lightFlag;
        mDesc = data.goodsDesc;
        mWorkState = data.workState;
        mWorkEndDate = data.workEndDate;
        mStoreGoodsDetailHelper.initBottomLayout(data.lightFlag, data.lightFlagTime, data.createUserId);

        List<String> imgList = data.imgList;
        // Image URLs arrive as plain strings and are wrapped into FileBean objects so setViewData
        // handles every kind alike. A null list becomes an empty one, which leads to the
        // placeholder banner.
        ArrayList<FileBean> fileBeans = new ArrayList<>(imgList == null ? 0 : imgList.size());
        if (UIUtil.isListNotEmpty(imgList)){
            for (String s : imgList) {
                FileBean fileBean = new FileBean();
                fileBean.setFileUrl(s);
                fileBeans.add(fileBean);
            }
        }
        setViewData(data.goodsTitle, data.cityName, data.districtName, data.goodsTypeFullName, fileBeans);
        if (!mIsSeller){
            // Here the transport id, not a goods id, identifies the item passed to chat and
            // consult.
            mStoreGoodsDetailHelper.initChatAndConsult((BasePresenter) mPresenter, data.createUserName, data.createUserId, data.createUserIcon, data.transportId, data.imgUrl, data.goodsTitle,data.easemobIm);
        }
    }

    @Override
    public void initInfoData(StorePublishInfoDetailBean data) {
        mIsSeller = TextUtils.equals(data.createUserId, SpUtil.getUserId());
        mLightFlag = data.lightFlag;
        mDesc = data.goodsDesc;
        mWorkState = data.workState;
        mWorkEndDate = data.workEndDate;
        mStoreGoodsDetailHelper.initBottomLayout(data.lightFlag, data.lightFlagTime, data.createUserId);
        setViewData(data.goodsTitle, data.cityName, data.districtName, data.goodsTypeFullName, data.attach);
        if (!mIsSeller){
            mStoreGoodsDetailHelper.initChatAndConsult((BasePresenter) mPresenter, data.createUserName, data.createUserId, data.createUserIcon, data.infoId, data.imgUrl, data.goodsTitle,data.easemobIm);
        }
    }

    @Override
    public void initTenderData(StorePurchaseDetailBean data) {
        mIsSeller = TextUtils.equals(data.createUserId, SpUtil.getUserId());
        mLightFlag = data.lightFlag;
        mDesc = data.goodsDesc;
        mStoreGoodsDetailHelper.initBottomLayout(data.lightFlag, data.lightFlagTime, data.createUserId);
        // A tender has no district and no pictures: its province and city fill the place line.
        setViewData(data.goodsTitle, data.provinceName, data.cityName, data.goodsTypeFullName, null);
        if (!mIsSeller){
            mStoreGoodsDetailHelper.initChatAndConsult((BasePresenter) mPresenter, data.createUserName, data.createUserId, data.createUserIcon, data.tenderId, null, data.goodsTitle,data.easemobIm);
        }
    }

    private void setViewData(String goodsTitle, String cityName, String districtName, String goodsTypeFullName, final List<FileBean> attachList) {
        mTvGoodsTitle.setText(goodsTitle);

        // Both parts must be non-empty to fill the place line as city|district; for example, "A"
        // and "B" give "A|B". If either part is empty, the view is hidden.
        if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(districtName)){
            mTvLocation.setText(String.format("%s|%s",cityName,districtName));
        } else {
            mTvLocation.setVisibility(View.GONE);
        }

        mTvCategory.setText(String.format("类别：%s", goodsTypeFullName));
        if (UIUtil.isListNotEmpty(attachList)){
            isInitBanner = true;
            // Each page loads its picture center-cropped. Tapping a page opens the gallery over
            // the whole list, starting at that page.
            mBanner.setBannerPageAdapter(new ImageBannerAdapter<FileBean>(attachList) {
                @Override
                public void updateUI(View view, int i, FileBean fileBean) {
                    ImageLoadUtil.displayCenterCropImage(fileBean.getFileUrl(), (ImageView) view);
                }
            }).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    TakePhotoViewUtil.startGalleryActivity(StoreGoodsDetailActivity.this, position, (ArrayList<FileBean>) attachList);
                }
            });
        }else {
            // a single empty page shows the "nothing published" placeholder image
            List<FileBean> placeholderList = attachList == null ? new ArrayList<FileBean>() : attachList;
            placeholderList.add(null);
            // The adapter needs one entry to draw one page. Its updateUI ignores that entry and
            // always shows the fixed image.
            mBanner.setBannerPageAdapter(new ImageBannerAdapter<FileBean>(placeholderList) {
                @Override
                public void updateUI(View view, int i, FileBean fileBean) {
                    ImageLoadUtil.displayCenterCropImage(R.mipmap.store_ic_no_publish, (ImageView) view);
                }
            }).setOnItemClickListener(null);
        }
        // Turning starts in both branches, while onResume and onStop act only after the
        // real-picture branch.
        mBanner.startTurning();
    }

    @Override
    public void initPublishInfo(StorePublishUserBean publishUser) {
        // Kept for requestPermissionCallback, which dials this number.
        mPublishNumber = publishUser.userAccount;
        mStoreGoodsDetailHelper.initPublishInfo(publishUser);
        // Relies on lightFlag, work state, description and end date stored by a data callback, so
        // that callback must come first. Before it, these are 0, -1, null and null.
        mStoreGoodsDetailHelper.initIntroduce(publishUser.companyAuthenFlag, publishUser.myAuthenFlag, mLightFlag, mWorkState, mDesc, mWorkEndDate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When only the placeholder banner was built, resuming does not restart its turning.
        if (isInitBanner){
            if (mBanner != null){
                mBanner.startTurning();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isInitBanner){
            if (mBanner != null){
                mBanner.stopTurning();
            }
        }
    }

    @Override
    public void requestPermissionCallback(boolean granted) {
        if (granted) {
            // Dials only when the permission is granted. If initPublishInfo has not run yet, the
            // number passed is null.
            PhoneUtil.dial(this, mPublishNumber);
        }
    }
}
