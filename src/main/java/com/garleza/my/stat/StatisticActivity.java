/*
 * Statistics screen, reachable by the router name statisticsAct. init asks the presenter for the
 * menu tree. initMenuList then either swaps to an empty layout or shows the menus in a
 * RecyclerView driven by a VirtualLayoutManager and a DelegateAdapter, reusing the
 * StatAdapterHelper on later loads. initPaymentState is called back after a successful purchase
 * check and opens the route it is given.
 */
package com.garleza.my.stat;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.my.R;
import com.garleza.ui.util.StatusBarUtil;

@Router("statisticsAct")
public class StatisticActivity extends BaseErrorActivity<StatPresenter> implements StatContract.View {

    RecyclerView mRecycler;
    private VirtualLayoutManager mLayoutManager;
    private DelegateAdapter mAdapter;
    private StatAdapterHelper mStoreHomeAdapterHelper;

    @Override
    protected StatPresenter createPresenter() {
        return new StatPresenter();
    }

    @Override
    protected void init() {
        initLoadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_statistics;
    }

    /**
     * 初始化 menu list
     *
     * @param beans 数据源
     */
    @Override
    public void initMenuList(StatBean beans) {
        // The empty layout replaces the whole content view, which also removes the recycler.
        if (beans.menuGrouVoList == null || beans.menuGrouVoList.isEmpty()) {
            //没有数据
            setContentView(R.layout.my_item_statistic_empty);
            return;
        }
        mRecycler = findViewById(R.id.recycler);
        // The recycler is missing after an empty result was shown; the normal layout is restored
        // and the helper is dropped, so new adapters are attached to the new recycler.
        if (mRecycler == null) {
            setContentView(getContentViewLayoutID());
            mRecycler = findViewById(R.id.recycler);
            mStoreHomeAdapterHelper = null;
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.titleView));
        if (mStoreHomeAdapterHelper == null) {
            // The layout manager is created only together with a new helper, so a refresh keeps
            // the existing manager.
            mLayoutManager = new VirtualLayoutManager(this);
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        if (mStoreHomeAdapterHelper == null) {
            mStoreHomeAdapterHelper = new StatAdapterHelper(this, beans, mPresenter);
            mAdapter = new DelegateAdapter(mLayoutManager);
            mAdapter.setAdapters(mStoreHomeAdapterHelper.getAdapters());
            mRecycler.setAdapter(mAdapter);
        } else {
            // refresh clears and rebuilds the same adapter list; setAdapters is then called again
            // so the DelegateAdapter reads the new sections before it redraws.
            mStoreHomeAdapterHelper.refresh(beans);
            mAdapter.setAdapters(mStoreHomeAdapterHelper.getAdapters());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPaymentState(int state, String path) {
        //跳转原生页面
        RouterUtil.startActivity(this, path);
    }

    @Override
    public void initLoadData() {
        mPresenter.queryMenuList();
    }
}
