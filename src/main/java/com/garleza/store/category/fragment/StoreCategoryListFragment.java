/*
 * One level of the category drill-down. init shows the children passed in, or asks the presenter
 * for the children of mGoodTypeId. Tapping a row stores it as mSelectCategoryBean and queries its
 * children, and the presenter's answer comes back to initCategoryList. If no row has been tapped,
 * that method shows the list. After a tap, it either pushes a new level holding the children, or,
 * when there are none, opens the publish page and finishes the activity. At each level the
 * selected name path and id path grow by one "-" separated segment.
 */
package com.garleza.store.category.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.category.activity.StoreCategoryListActivity;
import com.garleza.store.category.adapter.StoreCategoryListAdapter;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.category.contract.StoreCategoryListContract;
import com.garleza.store.category.presenter.StoreCategoryListPresenter;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;

/**
 * 分类列表
 */
public class StoreCategoryListFragment extends BaseLoadFragment<StoreCategoryListPresenter> implements StoreCategoryListContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.rv_category_list)
    RecyclerView mRvCategoryList;

    private String mGoodTypeId;
    private String mGoodTypeName;
    private String mSelectTypeName;
    private String mSelectTypeId;
    /**
     * Null until a row is tapped; whether it is null tells initCategoryList if the incoming data
     * is this level's list or the tapped row's children.
     */
    private StoreCategoryBean mSelectCategoryBean;
    private PoiItem mPoiItem;

    @Override
    protected StoreCategoryListPresenter createPresenter() {
        return new StoreCategoryListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mSelectCategoryBean = (StoreCategoryBean) adapter.getData().get(position);
        mPresenter.queryGoodsTypeChildrenList(mSelectCategoryBean.goodsTypeId);
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        mGoodTypeName = arguments.getString("goodsTypeName");
        mGoodTypeId = arguments.getString("goodsTypeId");

        mSelectTypeName = arguments.getString("selectTypeName");
        mSelectTypeId = arguments.getString("selectGoodsTypeId");
        // Location comes from the host activity's intent, not the arguments, because newInstance
        // does not carry it.
        mPoiItem = mActivity.getIntent().getParcelableExtra("location");

        ArrayList<StoreCategoryBean> parcelableArrayList = arguments.getParcelableArrayList("data");
        mTitleView.setMiddleText(mGoodTypeName);
        UIUtil.setDefaultRecyclerView(mRvCategoryList);
        // An empty list is treated like a missing one and triggers a query.
        if (parcelableArrayList == null || parcelableArrayList.isEmpty()) {
            mPresenter.queryGoodsTypeChildrenList(mGoodTypeId);
        } else {
            initCategoryList(parcelableArrayList);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_category_list;
    }

    @Override
    public void initCategoryList(ArrayList<StoreCategoryBean> data) {
        if (mSelectCategoryBean == null) {
            StoreCategoryListAdapter adapter = new StoreCategoryListAdapter(data);
            adapter.setOnItemClickListener(this);
            mRvCategoryList.setAdapter(adapter);
        } else {
            // With mSelectTypeName "A" and a tapped row "B" this gives "A-B"; the id path is built
            // the same way, e.g. "1-2".
            String selectName = mSelectTypeName + "-" + mSelectCategoryBean.goodsTypeName;

            String selectTypeId = mSelectTypeId + "-" + mSelectCategoryBean.goodsTypeId;

            // No children means the tapped type is a leaf, so publishing starts from here.
            if (data == null || data.isEmpty()) {
                // Gives -1 when the activity was started without an auth flag.
                int authFlag = mActivity.getIntent().getIntExtra("authenFlag", -1);

                StoreUtil.startPublishActivity(mActivity, mSelectCategoryBean.skipType, authFlag, selectName, selectTypeId, mPoiItem);

                // Finishing the activity closes every drill-down level at once.
                mActivity.finish();
            } else {
                // The new level gets the children, so its init skips the query, and its own
                // mSelectCategoryBean starts null, so it shows them as a list.
                StoreCategoryListFragment fragment = newInstance(data, mSelectCategoryBean.goodsTypeId, mSelectCategoryBean.goodsTypeName, selectName, selectTypeId);
                mActivity.startFragment(fragment, StoreCategoryListActivity.CONTENT_ID);
            }
        }
    }


    public static StoreCategoryListFragment newInstance(ArrayList<StoreCategoryBean> data, String goodsTypeId, String goodsTypeName, String selectTypeName, String selectTypeId) {
        StoreCategoryListFragment fragment = new StoreCategoryListFragment();
        Bundle arguments = new Bundle();
        // Data is left out when null, which makes the new fragment's init query the children
        // itself.
        if (data != null)
            arguments.putParcelableArrayList("data", data);
        arguments.putString("goodsTypeName", goodsTypeName);
        arguments.putString("selectTypeName", selectTypeName);
        arguments.putString("goodsTypeId", goodsTypeId);
        arguments.putString("selectGoodsTypeId", selectTypeId);
        fragment.setArguments(arguments);
        return fragment;
    }

}
