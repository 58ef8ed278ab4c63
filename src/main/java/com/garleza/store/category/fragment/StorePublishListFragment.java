/*
 * Publish entry screen. The first time it becomes visible, it posts itself to load the publish
 * sections, then renders them through StorePublishListAdapterHelper and a DelegateAdapter on a
 * VirtualLayoutManager. A tap copies the item's fields into this fragment's state and then
 * branches on skipType. Skip types 40-42 and 50-52 first ask the presenter for the company auth
 * flag, whose answer arrives in initCompanyAuthState. Skip types 43 and 44 open the talent market
 * tips page, and all other types go straight to startCategory. The auth callback reads the state
 * stored by the last tap, so a second tap before the answer changes what is opened.
 */
package com.garleza.store.category.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.services.core.PoiItem;
import com.garleza.base.fragment.BaseErrorFragment;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.mq.R;
import com.garleza.store.StoreMainActivity;
import com.garleza.store.StoreUtil;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.category.activity.StoreCategoryListActivity;
import com.garleza.store.category.adapter.StorePublishListAdapterHelper;
import com.garleza.store.category.bean.StorePublishListBean;
import com.garleza.store.category.contract.StorePublishListContract;
import com.garleza.store.category.presenter.StorePublishListPresenter;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.market.bean.StoreTalentPublishBean;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;

import java.util.List;

/**
 * 发布列表
 */
public class StorePublishListFragment extends BaseErrorFragment<StorePublishListPresenter> implements StorePublishListContract.View, Runnable {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private VirtualLayoutManager mLayoutManager;
    private DelegateAdapter mAdapter;
    private StorePublishListAdapterHelper mAdapterHelper;
    private String mGoodsTypeId;
    private String mGoodsTypeName;
    /**
     * 0 until an auth check returns 2; startCategory passes it as the auth flag, and it keeps its
     * last value across taps.
     */
    private int mPublishType;
    private String mSelectTypeName;
    /**
     * Index string of the form "-upId-id-" sent to the talent market page.
     */
    private String mGoodsTypeIndex;
    private int mSkipType;
    private int mLeafFlag;

    @Override
    protected StorePublishListPresenter createPresenter() {
        return new StorePublishListPresenter();
    }

    @Override
    protected void init() {
        StatusBarUtil.setNeedOffsetView(mTitleView);
        mLayoutManager = new VirtualLayoutManager(mActivity);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // The load runs later on the handler through run(); onDestroyView removes the pending post
        // so no query starts after the view is gone.
        HandlerUtil.post(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_publish_list;
    }

    @Override
    public void initLoadData() {
        mPresenter.queryPublishGoodsTypeList();
    }

    @Override
    public void initPublishData(List<StorePublishListBean> data) {
        // The first result builds the helper and adapter; later results reuse them.
        if (mAdapterHelper == null) {
            mAdapterHelper = new StorePublishListAdapterHelper(mActivity, data);
            mAdapterHelper.setOnItemClickListener(new StorePublishListAdapterHelper.OnItemClickListener() {
                @Override
                public void onClick(StorePublishListBean.GoodsPushTypeVoListBean bean) {
                    onItemClick(bean);
                }
            });
            mAdapter = new DelegateAdapter(mLayoutManager);
            mAdapter.setAdapters(mAdapterHelper.getAdapters());
            mRecycler.setAdapter(mAdapter);
        } else {
            // The helper refills its list in place, so it is set on the DelegateAdapter again and
            // followed by a full refresh.
            mAdapterHelper.notifyData(data);
            mAdapter.setAdapters(mAdapterHelper.getAdapters());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initCompanyAuthState(int authenFlag) {
        // 2 is the only flag accepted as authenticated; any other value shows the auth dialog.
        if (authenFlag == 2) {
            mPublishType = authenFlag;
            // Only skip types that asked for an auth check are handled; any other value does
            // nothing here.
            switch (mSkipType) {
                case 40:
                case 41:
                case 42:
                    startTalentMarketActivity("talentMarket/postSelectionSingle?isPublish=1");
                    break;
                case 50:
                case 51:
                case 52:
                    startCategory();
                    break;
            }
        } else {
            showCompanyAuthTip();
        }
    }

    private void startTalentMarketActivity(String url) {
        StoreTalentPublishBean bean = new StoreTalentPublishBean();
        // For example, mGoodsTypeName "X" becomes "人才市场-X".
        bean.goodsTypeFullName = "人才市场-" + mGoodsTypeName;
        bean.goodsTypeId = mGoodsTypeId;
        bean.goodsTypeIndex = mGoodsTypeIndex;
        bean.skipType = mSkipType;
        Intent intent = new Intent(mActivity, StoreTalentMarketActivity.class);
        // The bean is passed as a JSON string, not as a parcel.
        intent.putExtra("post_info", GsonUtil.getJson(bean));
        intent.putExtra("url", url);
        intent.putExtra("publishPage", 1);
        startActivity(intent);
    }

    private void startCategory() {
        // The cast requires the host to be StoreMainActivity; any other host throws
        // ClassCastException.
        PoiItem poiItem = ((StoreMainActivity) mActivity).getPoiItem();

        if (mLeafFlag == 1)//直接到发布页面
            StoreUtil.startPublishActivity(mActivity, mSkipType, mPublishType, mSelectTypeName, mGoodsTypeId, poiItem);
        else //跳入子类目
            StoreCategoryListActivity.startActivity(mActivity, null,
                    mGoodsTypeId, mGoodsTypeName,
                    mSelectTypeName, mGoodsTypeId, mPublishType, 0,
                    poiItem);
    }

    private void showCompanyAuthTip() {
        DialogBuilder.create(mActivity)
                .setTitle("认证要求")
                .setTitleColor(UIUtil.getColor(com.garleza.store.R.color.ui_blue))
                .setMessage("发布招聘信息需要您先进行商家认证，请前往“我的认证”进行认证操作。")
                .setNegativeButton("暂不发布", null)
                .setPositiveButton("立即认证", (dialog, which) -> {
                    dialog.dismiss();
                    // Opens the authentication screen; "暂不发布" only closes the dialog.
                    startActivity(new Intent(mActivity, StoreMyAuthenticationActivity.class));
                })
                .build()
                .show();
    }

    private void onItemClick(StorePublishListBean.GoodsPushTypeVoListBean bean) {
        mLeafFlag = bean.leafFlag;
        mGoodsTypeId = bean.goodsTypeId;
        // For example, upGoodsTypeId "10" and goodsTypeId "12" give "-10-12-".
        mGoodsTypeIndex = "-" + bean.upGoodsTypeId + "-" + bean.goodsTypeId + "-";

        mSelectTypeName = bean.goodsTypeName;
        mSkipType = bean.skipType;

        String goodsTypeName = StoreUtil.getGoodsTypeName(mSkipType);
        // Falls back to the tapped item's own name when StoreUtil has no name for this skip type.
        mGoodsTypeName = goodsTypeName == null ? mSelectTypeName : goodsTypeName;

        switch (mSkipType) {
            case 40:
            case 41:
            case 42:
                mPresenter.getCompanyAuthState();
                break;
            case 43:
            case 44:
                startTalentMarketActivity("talentMarket/postingTips");
                break;
            case 50:
            case 51:
            case 52:
                //判断认证状态
                mPresenter.getCompanyAuthState();
                break;
            // Every skip type not listed above goes to the category flow without an auth check.
            default:
                startCategory();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes a pending load post so run() cannot call the presenter after the view is
        // destroyed.
        HandlerUtil.remove(this);
    }

    @Override
    public void run() {
        // Runs from the post made in userFristVisible.
        initLoadData();
    }
}
