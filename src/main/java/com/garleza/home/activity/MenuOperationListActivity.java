package com.garleza.home.activity;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.R;
import com.garleza.home.adapter.MenuOperationListAdapter;
import com.garleza.home.bean.MenuOperationListBean;
import com.garleza.home.contract.MenuOperationListContract;
import com.garleza.home.presenter.MenuOperationListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.divider.DividerGridItemDecoration;

/**
 * 内嵌H5模块首页
 */
public class MenuOperationListActivity extends BaseLoadMoreActivity<MenuOperationListPresenter> implements BaseQuickAdapter
        .OnItemClickListener, MenuOperationListContract.View {

    private int mMenuId;

    @Override
    protected void initData() {
        // With no "menuId" extra, the list loads menu 2000000.
        mMenuId = getIntent().getIntExtra("menuId", 2000000);
        getRecyclerView().addItemDecoration(new DividerGridItemDecoration(this));
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        MenuOperationListAdapter adapter = new MenuOperationListAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored, so every load requests the full list for the same menu.
        mPresenter.getMenuOperation(mMenuId);
    }

    @Override
    protected MenuOperationListPresenter createPresenter() {
        return new MenuOperationListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        MenuOperationListBean bean = (MenuOperationListBean) adapter.getItem(i);
        // A null item, for example a position outside the data, is ignored.
        if (bean != null) {
            RouterUtil.startActivity(this, String.format("qdDefH5?title=%s&url=%s", Uri.encode(bean.menuName),
                    Uri.encode(bean.operateUrl)));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_activity_menu_operation;
    }

    @Override
    protected RecyclerView.LayoutManager getlayoutManager() {
        // Two columns, divided by the grid decoration added in initData.
        return new GridLayoutManager(this, 2);
    }
}
