/*
 * Search screen for standards. The user types a query into the search view, and each search
 * reloads the list. The base list activity asks for pages through onLoad, which sends the current
 * query to the presenter. Tapping a result opens its web detail page, and the cancel button hides
 * the keyboard and closes the screen.
 */
package com.garleza.standardlib.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.qdbb.R;
import com.garleza.standardlib.adapter.BooksStandardAdapter;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.contract.StandardSearchContract;
import com.garleza.standardlib.presenter.StandardSearchPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.SearchView;

/**
 * <p>搜索标准
 */
public class SearchStandardActivity extends BaseListActivity<StandardSearchPresenter> implements StandardSearchContract.View, SearchView.OnSearchValueListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.query)
    SearchView mSearchView;

    private BooksStandardAdapter mAdapter;
    /**
     * Starts empty, so any load made before the first search sends an empty query.
     */
    private String mSearchValue = "";

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.standardlib.R.layout.standard_activity_search_standard;
    }

    @Override
    protected StandardSearchPresenter createPresenter() {
        return new StandardSearchPresenter();
    }

    @Override
    protected void initData() {
        // white status bar
        StatusBarUtil.setColor(this, -1);
        // Registers this screen so onSearchClick receives the submitted text.
        mSearchView.setOnSearchValueListener(this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is created on the first call and reused after that, but the item click
        // listener is set again on every call.
        if (mAdapter == null) {
            mAdapter = new BooksStandardAdapter();
        }
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // Only the search text and the page number vary. The other filter arguments are always
        // empty strings.
        mPresenter.queryBookListPage("", mSearchValue, "", "", "", page);
    }

    @Override
    public void onSearchClick(String value) {
        // Stored before initLoadData, so any onLoad call it triggers sends the new query.
        mSearchValue = value;
        initLoadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentUpdateBean updateBean = mAdapter.getData().get(position);
        // Hands the tapped item's bookId and bookName to the detail screen.
        WebShareDetailActivity.startActivity(this, updateBean.bookId, updateBean.bookName);
    }

    @OnClick(R.id.tv_cancel)
    void cancel(View view) {
        InputMethodUtil.hideSoftInputMethod(view);
        finish();
    }


    public static void startActivity(Context srcContext) {
        Intent intent = new Intent(srcContext, SearchStandardActivity.class);
        srcContext.startActivity(intent);
    }
}
