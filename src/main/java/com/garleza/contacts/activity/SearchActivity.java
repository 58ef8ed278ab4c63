/*
 * Shows the keyboard and the saved search history on open, then swaps the history panel for a
 * paged result list whenever a non-empty keyword is searched. A keyword that is typed and
 * submitted is saved to history, while one picked from the history list is searched again without
 * being saved. Each page load asks the presenter for users matching mSearchName, and tapping a
 * result opens that person's details.
 */
package com.garleza.contacts.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.adapter.SearchHistoryAdapter;
import com.garleza.contacts.adapter.SearchResultAdapter;
import com.garleza.contacts.contract.ContactsSearchContract;
import com.garleza.contacts.presenter.ContactsSearchPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;

import java.util.List;

/**
 * 通讯录搜索：按姓名分页查询同事，并保存搜索历史
 */
public class SearchActivity extends BaseLoadMoreActivity<ContactsSearchPresenter>
        implements ContactsSearchContract.View, SearchView.OnSearchClickListener, SearchView.SearchClearClickListener {
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerHistory;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchResultAdapter mAdapter;
    /**
     * Keyword of the last search, read by onLoad for every page; it is null before the first
     * search.
     */
    private String mSearchName;

    @Override
    protected void initData() {
        InputMethodUtil.showSoftInputFromWindow(this, mQuery);
        // Results stay hidden until a search runs, which leaves the history panel in view.
        getRecyclerView().setVisibility(View.GONE);
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mQuery.setText(mSearchHistoryAdapter.getItem(position).getSearchStr());
                // Passes false because the chosen text is already in history, so it is not added
                // again.
                search(false);
            }
        });
        mRecyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHistory.setAdapter(mSearchHistoryAdapter);
        mQuery.setOnSearchClickListener(this);
        mQuery.setSearchClearClickListener(this);
        mPresenter.querySearchHistory();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Created on the first call and reused afterwards, so the click listener is set only once.
        if (mAdapter == null) {
            mAdapter = new SearchResultAdapter();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each item is cast to ContactsPersonBean before the detail screen opens.
                    PersonInfoActivity.startActivity(SearchActivity.this, (ContactsPersonBean) adapter.getItem(position));
                }
            });
        }
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryAllUserList(page, mSearchName, false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_activity_search;
    }

    @Override
    protected ContactsSearchPresenter createPresenter() {
        return new ContactsSearchPresenter();
    }

    @Override
    public void setSearchHistory(List<SearchHistoryBean> data) {
        mSearchHistoryAdapter.setNewData(data);
    }

    @Override
    public void onSearchClick(View view) {
        search(true);
    }

    @Override
    public void clearClick() {
        mLlSearch.setVisibility(View.VISIBLE);
        getRecyclerView().setVisibility(View.GONE);
    }

    private void search(boolean isAddHistory) {
        String keyWord = UIUtil.getTextViewStr(mQuery);
        if (TextUtils.isEmpty(keyWord)) {
            // An empty keyword brings back the history panel instead of searching.
            clearClick();
            return;
        }
        if (isAddHistory) {
            // The history entry is built for the current user from SpUtil.
            SearchHistoryBean bean = new SearchHistoryBean(null, SpUtil.getUserId(), keyWord, 2);
            mPresenter.addSearchHistory(bean);
            // History is queried again right after the add so the list is refreshed.
            mPresenter.querySearchHistory();
        }
        // Stored before initLoadData, so any page load that call starts uses the new keyword.
        mSearchName = keyWord;
        mLlSearch.setVisibility(View.GONE);
        getRecyclerView().setVisibility(View.VISIBLE);
        initLoadData();
    }

    @OnClick(R.id.tv_cancel)
    void cancel(View view) {
        // Hides the keyboard through the tapped view's window before the activity closes.
        InputMethodUtil.hideSoftInputMethod(view);
        finish();
    }

    @OnClick(R.id.tv_clean)
    void clean() {
        // The adapter is emptied at once, and the presenter clears the stored history.
        mSearchHistoryAdapter.clearData();
        mPresenter.clearSearchHistory();
    }
}
