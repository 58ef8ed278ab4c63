/*
 * Lists the user's orders page by page and opens an order's detail screen when a row is tapped.
 * The first load is posted through HandlerUtil, so run() calls the base class's initLoadData
 * later. The base class then calls onLoad with a page number, which forwards it to the presenter.
 * onDestroy removes the pending runnable.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.R;
import com.garleza.my.companyapproval.adapter.OrderListAdapter;
import com.garleza.my.companyapproval.bean.OrderListItemBean;
import com.garleza.my.companyapproval.contract.OrderListContract;
import com.garleza.my.companyapproval.presenter.OrderListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class OrderListActivity extends BaseListActivity<OrderListPresenter> implements OrderListContract.View, Runnable, BaseQuickAdapter.OnItemClickListener {
    /**
     * Created lazily in getAdapter and then reused; onItemClick reads rows from it.
     */
    private OrderListAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID ( ) {
        return R.layout.my_activity_orderlist;
    }

    @Override
    protected OrderListPresenter createPresenter ( ) {
        return new OrderListPresenter();
    }

    @Override
    protected void initData ( ) {
        // Loading is deferred by posting this Runnable instead of calling initLoadData directly.
        HandlerUtil.post(this);
    }

    @Override
    public void run ( ) {
        initLoadData();
    }

    @Override
    protected void onLoad ( int page ) {
        // The page number comes from BaseListActivity's paging logic and is passed to the
        // presenter unchanged.
        mPresenter.getOrderList(page);
    }


    @Override
    public void getOrderListSuccess (BaseResponse<BaseListResponse<OrderListItemBean>> response ) {
    }


    @Override
    public BaseLoadAdapter getAdapter ( ) {
        // The adapter is created only on the first call, but the click listener is set again on
        // each call.
        if (mAdapter == null)
            mAdapter = new OrderListAdapter(R.layout.my_item_order);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    public void onItemClick (BaseQuickAdapter adapter, View view, int position ) {
        // The tapped row's order number is the only value passed on; OrderDetailActivity loads the
        // rest itself.
        String sn = mAdapter.getItem(position).sn;
        Intent intent=new Intent(this,OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.PARAMS_ORDER_SN,sn);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this Runnable so a queued run() cannot start a load after the activity is
        // destroyed.
        HandlerUtil.remove(this);
    }
}
