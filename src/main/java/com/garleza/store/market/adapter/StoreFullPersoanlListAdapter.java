/*
 * Fills each row of the store_item_full_personal layout from a full-time candidate bean, and opens
 * a detail screen on tap. convert passes headIcon and userName to a circular header loader and
 * builds the name and info lines by joining strings. onItemClick is reached through the listener
 * the constructor registers, and it passes skipType and keyId to StoreTalentMarketActivity.
 */
package com.garleza.store.market.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.market.bean.StoreFullTimePersonnelListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class StoreFullPersoanlListAdapter extends BaseLoadAdapter<StoreFullTimePersonnelListBean> implements BaseQuickAdapter.OnItemClickListener{

    public StoreFullPersoanlListAdapter() {
        super(R.layout.store_item_full_personal);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreFullTimePersonnelListBean item) {
        ImageLoadUtil.displayHeaderCircleOrNameImage(helper.itemView.getContext(),item.headIcon,item.userName,(ImageView) helper.getView(R.id.iv_header));
        // With userName A, jobPositionName Cook and subJobPositionName Chef this gives
        // A（Cook/Chef）. A null part is joined as the text null.
        helper.setText(R.id.tv_name,item.userName + "（" + item.jobPositionName + "/" + item.subJobPositionName + "）");
        // Both branches are needed because rows are recycled and may still carry the previous
        // item's icon visibility.
        if(item.lightFlag == 1){
            helper.setVisible(R.id.iv_light,true);
        }else{
            helper.setVisible(R.id.iv_light,false);
        }

        helper.setText(R.id.tv_info,item.districtName + " | 期望薪资：" + item.salary);
        helper.setText(R.id.tv_age,item.age + "岁");
        helper.setText(R.id.tv_edutype_name,item.eduTypeName);
        helper.setText(R.id.tv_workexptype,item.workExpType + "年");
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StoreFullTimePersonnelListBean bean = getItem(position);
        StoreTalentMarketActivity.startActivity(mContext,bean.skipType,bean.keyId);
    }
}
