/*
 * Adds a search box to the pull-to-refresh list. initData wires the SearchView so that each search
 * stores the term in mSearchName and reloads from page 1. It also posts this Runnable through
 * HandlerUtil, and run performs the first load if a presenter exists. onDestroy removes the
 * pending runnable.
 */
package com.garleza.base.activity;

import com.garleza.base.R;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.util.HandlerUtil;
import com.garleza.ui.views.SearchView;

/**
 * @description: 加载搜索列表数据 activity 基类
 */

public abstract class BaseSearchListActivity<P extends IPresenter> extends BaseListActivity<P> implements Runnable {

    protected SearchView mSearchView;
    protected String mSearchName = "";

    @Override
    protected void initData() {
        mSearchView = (SearchView) findViewById(R.id.query);
        mSearchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String ss) {
                mSearchName = ss;
                initLoadData();
            }
        });
        // Defers the first load to run() instead of loading right away; onDestroy calls
        // HandlerUtil.remove so that a pending run is dropped.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_layout_base_search_list;
    }

    @Override
    public void run() {
        // The load is skipped when no presenter exists at the time the runnable fires.
        if (mPresenter != null) {
            initLoadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchView.setOnSearchClickListener(null);
        mSearchView = null;
        HandlerUtil.remove(this);
    }
}
