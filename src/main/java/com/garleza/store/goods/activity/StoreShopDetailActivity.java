/*
 * Shows one shop: a header with avatar, name and certification text, and a paged list of the items
 * the shop has published. initData reads the "shopId" extra and asks the presenter for the shop.
 * initShopDetail then fills the header and calls the base class's initLoadData, and each page is
 * requested through onLoad with the same id. Tapping a row opens that item's detail screen for a
 * result, and a RESULT_OK return calls initLoadData again.
 */
package com.garleza.store.goods.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.qdbb.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.goods.adapter.StoreShopDetailAdapter;
import com.garleza.store.goods.bean.StoreShopDetailBean;
import com.garleza.store.goods.contract.StoreShopDetailContract;
import com.garleza.store.goods.presenter.StoreShopDetailPresenter;
import com.garleza.store.shop.bean.StoreMyPublishListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;

/**
 * 店铺详情
 */
public class StoreShopDetailActivity extends BaseLoadMoreActivity<StoreShopDetailPresenter> implements StoreShopDetailContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code for the item detail screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.iv_publish_head)
    ImageView mIvPublishHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_auth_flag)
    TextView mTvAuthFlag;
    @BindView(R.id.view_header_bg)
    View mViewHeadBg;

    /**
     * Set once in initData from the launching intent and read by every onLoad call, so it must be
     * set before any page is requested; it is null if the extra is missing.
     */
    private String mShopId;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_shop_detail;
    }

    @Override
    protected StoreShopDetailPresenter createPresenter() {
        return new StoreShopDetailPresenter();
    }

    @Override
    protected void initData() {
        // The header below is then sized from the window width in the ratio 455/1080 with integer
        // division: a 1080 px wide window gives 455 px, and 720 px gives 303 px.
        StatusBarUtil.setTranslucentForImageView(this, 0, mTitleView);
        //重新设置头部大小
        mViewHeadBg.getLayoutParams().height = DisplayUtil.getWindowWidth() * 455 / 1080;
        //获取详情参数
        mShopId = getIntent().getStringExtra("shopId");
        mPresenter.getShopById(mShopId);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Each call builds a new adapter with this activity as its click handler, so onItemClick
        // receives this adapter's StoreMyPublishListBean rows.
        StoreShopDetailAdapter mAdapter = new StoreShopDetailAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number comes from the base class and is sent together with the current shop id.
        mPresenter.queryShopGoodsListPage(page, mShopId);
    }

    @Override
    public void initShopDetail(StoreShopDetailBean bean) {
        //更新数据
        initLoadData();
        // The header is filled only after initLoadData has been called above; initLoadData is also
        // the reload used when a detail screen returns.
        ImageLoadUtil.displayHeaderRoundOrNameImage(this, bean.headIcon, bean.realName, mIvPublishHead);
        mTvName.setText(bean.realName);
        // Both the personal and the company flag go into one styled text.
        mTvAuthFlag.setText(StoreUtil.getStoreAuthFlagSpan(bean.myAuthenFlag, bean.companyAuthenFlag));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The cast holds because getAdapter installs StoreShopDetailAdapter, whose items are
        // StoreMyPublishListBean.
        StoreMyPublishListBean item = (StoreMyPublishListBean) adapter.getItem(i);
        // Passing REQUEST_CODE sends the detail screen's result back to onActivityResult.
        StoreUtil.startDetailActivity(this, item.goodsId, item.skipType, false, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results leave the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            initLoadData();
        }
    }
}
