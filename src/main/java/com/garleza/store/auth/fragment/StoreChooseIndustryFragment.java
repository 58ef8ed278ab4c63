/*
 * Shows one level of a two-level industry list and returns the chosen pair to the hosting
 * activity. When its arguments carry no parent category, it asks the presenter for the top-level
 * list, which arrives in initIndustryData. Tapping a top-level item pushes a new instance built by
 * newInstance with that item and the end flag set, so the second level lists the item's
 * childrenList. Tapping a child then puts the parent id and the child's id and name into a
 * RESULT_OK intent and finishes the activity.
 */
package com.garleza.store.auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.auth.adapter.StoreIndustryAdapter;
import com.garleza.store.auth.bean.StoreQueryIndustryListBean;
import com.garleza.store.auth.contract.StoreChooseIndustryContract;
import com.garleza.store.auth.presenter.StoreChooseIndustryPresenter;

import java.util.List;

public class StoreChooseIndustryFragment extends BaseLoadFragment<StoreChooseIndustryPresenter> implements StoreChooseIndustryContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler)
    RecyclerView     mRecycler;

    /**
     * Parent category whose children are listed. It is null on the top level, and its id becomes
     * businessCode in the result.
     */
    private StoreQueryIndustryListBean mData;
    private StoreIndustryAdapter       mAdapter;

    /**
     * Argument keys written by newInstance and read back in init.
     */
    public static final String LIST_DATA = "listData";
    public static final String IS_END   = "isEnd";
    /**
     * True only on the second level, where a tap ends the selection instead of opening another
     * level.
     */
    private             boolean isEnd;

    @Override
    protected StoreChooseIndustryPresenter createPresenter() {
        return new StoreChooseIndustryPresenter();
    }

    @Override
    protected void init() {
        // All setup, including the adapter and click listener, runs only when arguments exist, so
        // instances should come from newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mData = (StoreQueryIndustryListBean) bundle.getSerializable(LIST_DATA);
            isEnd = bundle.getBoolean(IS_END, false);
            UIUtil.setDefaultRecyclerView(mRecycler);
            mAdapter = new StoreIndustryAdapter();
            mRecycler.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
            if (mData != null) {
                // A passed category supplies its own children, so no request is made for the
                // second level.
                mAdapter.setNewData(mData.childrenList);
            } else {
                // No parent category means this is the top level, and its list comes back through
                // initIndustryData.
                mPresenter.queryIndustryList();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_choose_industry;
    }

    @Override
    public void initIndustryData(List<StoreQueryIndustryListBean> data) {
        // Called by the presenter with the top-level categories and replaces whatever the adapter
        // held.
        mAdapter.setNewData(data);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is null-checked before use, so a position with no item does nothing.
        StoreQueryIndustryListBean bean = (StoreQueryIndustryListBean) adapter.getItem(position);
        if (bean != null) {
            if (isEnd) {
                Intent intent = new Intent();
                // The parent id travels with the child so the caller gets both codes; this branch
                // runs only on the second level, where mData was supplied.
                intent.putExtra("businessCode", mData.id);
                intent.putExtra("subBusinessCode", bean.id);
                intent.putExtra("subBusinessName", bean.name);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else {
                // A top-level tap opens the same fragment for the tapped item, marked as the last
                // level.
                mActivity.startFragment(newInstance(bean, true));
            }
        }
    }

    /**
     * Builds the fragment with the category serialized into its arguments, which is the only input
     * init reads.
     */
    public static StoreChooseIndustryFragment newInstance(StoreQueryIndustryListBean data, boolean isEnd) {
        StoreChooseIndustryFragment fragment = new StoreChooseIndustryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(LIST_DATA, data);
        bundle.putBoolean(IS_END, isEnd);
        fragment.setArguments(bundle);
        return fragment;
    }
}
