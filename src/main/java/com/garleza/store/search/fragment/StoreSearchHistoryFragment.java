/*
 * Shows a search box above a list of past queries loaded through BaseSearchPresenter. Submitting a
 * query, by typing it or by tapping a history row, records it through the presenter and opens
 * StoreSearchCategoryFragment in search mode. The level, type code and type name for that search
 * come from the activity intent, and so does the hint text.
 */
package com.garleza.store.search.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.adapter.BaseSearchHistoryAdapter;
import com.garleza.base.contract.BaseSearchContract;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.presenter.BaseSearchPresenter;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.qdbb.R;
import com.garleza.ui.views.SearchView;

import java.util.List;

public class StoreSearchHistoryFragment extends BaseLoadFragment<BaseSearchPresenter> implements BaseSearchContract.View
        , SearchView.OnSearchValueListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(com.garleza.mq.R.id.recycler)
    RecyclerView mRecycler;
    private BaseSearchHistoryAdapter mHistoryAdapter;

    @Override
    protected BaseSearchPresenter createPresenter() {
        return new BaseSearchPresenter();
    }

    @Override
    protected void init() {
        mHistoryAdapter = new BaseSearchHistoryAdapter();
        UIUtil.setDefaultRecyclerView(mRecycler);
        mRecycler.setAdapter(mHistoryAdapter);
        mQuery.setOnSearchValueListener(this);
        mQuery.setHint(mActivity.getIntent().getStringExtra("searchHint"));
        // The same value, 5, is passed to each history call in this class.
        mPresenter.querySearchHistory(5);
        mHistoryAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_search_history;
    }

    @Override
    public void initSearchHistory(List<SearchHistoryBean> searchHistoryBeanList) {
        mHistoryAdapter.setNewData(searchHistoryBeanList);
    }

    @Override
    public void addHistoryRecord(SearchHistoryBean searchHistoryBean) {
        // A new record goes to the top of the list.
        mHistoryAdapter.addData(0, searchHistoryBean);
    }


    // tv_cancel
    @OnClick(2131821387)
    void cancelClick() {
        mActivity.onBackPressed();
    }

    // tv_clean
    @OnClick(2131821285)
    void cleanClick() {
        // Stored history is cleared through the presenter, and the adapter is emptied right away.
        mPresenter.clearSearchHistory(5);
        mHistoryAdapter.clearData();
    }

    @Override
    public void onSearchClick(String value) {
        // An empty query is ignored, so nothing is recorded and no screen opens.
        if(!TextUtils.isEmpty(value)){
            mPresenter.addSearchHistory(value,5);
            Intent intent = mActivity.getIntent();
            // skipType 0 and search mode true are fixed for searches started here.
            mActivity.startFragment(StoreSearchCategoryFragment.newInstance(intent.getIntExtra("level",0),intent.getStringExtra("typeCode"),value,intent.getStringExtra("typeName"),0,true));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // A tapped row goes through the submit path, so its query is passed to addSearchHistory
        // again.
        String searchStr = mHistoryAdapter.getItem(i).getSearchStr();
        onSearchClick(searchStr);
    }
}
