/*
 * Fills each row of the store_item_full_job layout from a full-time job bean, and opens a detail
 * screen when a row is tapped. The constructor registers the adapter as its own click listener.
 * convert binds each row, and onItemClick passes the tapped bean's skipType and keyId to
 * StoreTalentMarketActivity.
 */
package com.garleza.store.market.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.market.bean.StoreFullTimeJobListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StoreFullJobListAdapter extends BaseLoadAdapter<StoreFullTimeJobListBean> implements BaseQuickAdapter.OnItemClickListener{

    public StoreFullJobListAdapter() {
        super(R.layout.store_item_full_job);
        // Without this call, row taps reach no handler in this adapter.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreFullTimeJobListBean item) {
        helper.setText(R.id.tv_title,item.goodsTitle);
        helper.setText(R.id.tv_time,item.createTimeStr);
        helper.setText(R.id.tv_price,item.salary);
        TextView tvCompanyName = helper.getView(R.id.tv_company_name);
        // The end drawable is set on every bind, null included, so a recycled row that showed the
        // icon for an earlier item loses it. Any lightFlag other than 1 leaves the slot empty.
        tvCompanyName.setCompoundDrawables(null,null,item.lightFlag == 1 ? UIUtil.getDrawable(R.mipmap.store_ic_ighten) : null,null);
        tvCompanyName.setText(item.companyName);
        helper.setText(R.id.tv_district_name,item.districtName);
        helper.setText(R.id.tv_edutype_name,item.eduTypeName);
        helper.setText(R.id.tv_work_exptype_name,item.workExpTypeName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StoreFullTimeJobListBean bean = getItem(position);
        StoreTalentMarketActivity.startActivity(mContext,bean.skipType,bean.keyId);
    }
}
