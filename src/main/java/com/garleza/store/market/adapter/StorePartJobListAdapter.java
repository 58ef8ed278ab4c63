/*
 * Fills each row of the store_item_part_job layout from a part-time job bean. Through the click
 * listener the constructor registers, a tap opens StoreTalentMarketActivity with the tapped row's
 * skipType and keyId.
 */
package com.garleza.store.market.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.market.bean.StorePartTimeJobListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class StorePartJobListAdapter extends BaseLoadAdapter<StorePartTimeJobListBean> implements BaseQuickAdapter.OnItemClickListener{

    public StorePartJobListAdapter() {
        super(R.layout.store_item_part_job);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePartTimeJobListBean item) {
        helper.setText(R.id.tv_title,item.goodsTitle);
        helper.setText(R.id.tv_time,item.createTimeStr);
        helper.setText(R.id.tv_price,item.salary);
        // The icon is set in both branches so a recycled row does not keep the state of an earlier
        // item. Only lightFlag 1 shows it.
        if(item.lightFlag == 1){
            helper.setVisible(R.id.iv_light,true);
        }else{
            helper.setVisible(R.id.iv_light,false);
        }
        // jobRequirementNum is a String in this bean, so a value of 5 yields 招聘5人.
        helper.setText(R.id.tv_jobrequirementnum,"招聘" + item.jobRequirementNum + "人");
        helper.setText(R.id.tv_districtname,item.districtName);
        helper.setText(R.id.tv_paytypename,item.payTypeName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StorePartTimeJobListBean bean = getItem(position);
        StoreTalentMarketActivity.startActivity(mContext,bean.skipType,bean.keyId);
    }
}
