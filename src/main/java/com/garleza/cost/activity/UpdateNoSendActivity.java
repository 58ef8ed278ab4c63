/*
 * Lists cost records that have not been sent, one card per record, and opens the matching share
 * form when a card is tapped. Loading goes through onLoad, which asks the presenter for a page. A
 * RefreshEventBean posted on the event bus restarts the load, so the registration in initData must
 * stay paired with the unregister in onDestroy.
 */
package com.garleza.cost.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.UpdateNoSendBean;
import com.garleza.cost.contract.UpdateNoSendContract;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.cost.presenter.UpdateNoSendPresenter;
import com.garleza.model.util.LogUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateNoSendActivity extends BaseListActivity<UpdateNoSendPresenter> implements UpdateNoSendContract.View {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_update_no_send;
    }

    /**
     * Registration comes before the first load, so refresh events can reach onEventRefresh from
     * the start. Loading itself begins through the base list activity's initLoadData.
     */
    @Override
    protected void initData() {
        EventBusUtil.register(this);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Each row shows the cost code and three prefixed labels: supplier, total fee and
        // work-order type. The fee goes through FormatUtil.formatMoneyUnit instead of being shown
        // raw.
        BaseLoadAdapter<UpdateNoSendBean> adapter = new BaseLoadAdapter<UpdateNoSendBean>(R.layout.cost_item_update_no_send) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateNoSendBean item) {
                helper.setText(R.id.tv_code, item.costCode);
                helper.setText(R.id.tv_supply_name, "供应商：" + item.supplyName);
                helper.setText(R.id.tv_fee, "费用合计：" + FormatUtil.formatMoneyUnit(item.fee));
                helper.setText(R.id.tv_type, "工单类型：" + item.typeName);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                LogUtil.e(position + "");
                UpdateNoSendBean bean = (UpdateNoSendBean) baseQuickAdapter.getItem(position);
                // The null check ignores taps that resolve to no item.
                if (bean != null) {
                    // map the cost source to the menu id of its form
                    int type = 0;
                    // Sources 3 and 6 share one form id. Any source not listed, for example 4,
                    // leaves type at 0, and that 0 is still passed on.
                    switch (bean.fromSouce) {
                        case 1:
                            type = 3020101;
                            break;
                        case 2:
                            type = 3020102;
                            break;
                        case 3:
                            type = 3020103;
                            break;
                        case 6:
                            type = 3020103;
                            break;
                    }
                    // Opens the form for this cost id with the false flag and the chosen menu id.
                    ShareFormActivity.startActivity(UpdateNoSendActivity.this, bean.costId, false, type);
                }
            }
        });
        return adapter;
    }

    /**
     * Delivered on the main thread because the reload updates the list. Any RefreshEventBean
     * restarts loading through initLoadData, and the event's contents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEventBean bean) {
        initLoadData();
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        super.refresh(data, hasmore);
    }

    /**
     * Called by the base list activity with the page to fetch. Results come back to this view
     * through the contract, and refresh forwards them unchanged to the base class.
     */
    @Override
    protected void onLoad(int page) {
        mPresenter.queryCostListPage(page);
    }

    @Override
    protected UpdateNoSendPresenter createPresenter() {
        return new UpdateNoSendPresenter();
    }

    /**
     * Unregisters after the base teardown, so no further refresh events reach this finished
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
