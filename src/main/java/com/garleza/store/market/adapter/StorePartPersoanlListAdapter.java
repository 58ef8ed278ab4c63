/*
 * Fills each row of the store_item_part_personal layout from a part-time candidate bean, and opens
 * a detail screen on tap. It follows the full-time candidate adapter but calls
 * displayHeaderRoundOrNameImage instead of the circle variant. It also puts only jobPositionName
 * in the name line and shows sexName in place of work experience. Taps go through the
 * self-registered listener to StoreTalentMarketActivity with skipType and keyId.
 */
package com.garleza.store.market.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.market.bean.StorePartTimePersonnelListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class StorePartPersoanlListAdapter extends BaseLoadAdapter<StorePartTimePersonnelListBean> implements BaseQuickAdapter.OnItemClickListener{

    public StorePartPersoanlListAdapter() {
        super(R.layout.store_item_part_personal);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePartTimePersonnelListBean item) {
        ImageLoadUtil.displayHeaderRoundOrNameImage(helper.itemView.getContext(),item.headIcon,item.userName,(ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_name,item.userName + "（" + item.jobPositionName + "）");
        if(item.lightFlag == 1){
            helper.setVisible(R.id.iv_light,true);
        }else{
            helper.setVisible(R.id.iv_light,false);
        }

        // With districtName X and salary 3000 the line reads X | 期望薪资：3000.
        helper.setText(R.id.tv_info,item.districtName + " | 期望薪资：" + item.salary);
        // age is an int, so a response without it shows 0岁.
        helper.setText(R.id.tv_age,item.age + "岁");
        helper.setText(R.id.tv_edutypename,item.eduTypeName);
        helper.setText(R.id.tv_sexname,item.sexName);

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        StorePartTimePersonnelListBean bean = getItem(position);
        StoreTalentMarketActivity.startActivity(mContext,bean.skipType,bean.keyId);
    }
}
