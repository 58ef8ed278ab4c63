/*
 * Adapter that renders each resource list item as a row with an image, a formatted title, a flag
 * label and a location, reusing the goods list row layout.
 */
package com.garleza.store.logistics.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.logistics.bean.StorePublishInfoListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class StorePublishInfoListAdapter extends BaseLoadAdapter<StorePublishInfoListBean> {

    public StorePublishInfoListAdapter() {
        super(R.layout.store_item_goods_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePublishInfoListBean item) {
        ImageLoadUtil.displayCenterCropImage(item.imgUrl, (ImageView) helper.getView(R.id.iv_goods_img));
        TextView goodsNameText = helper.getView(R.id.tv_goods_name);
        String formatListTitle = StoreUtil.formatListTitle(item.goodsTitle);
        goodsNameText.setText(formatListTitle);

        TextView tvAuth = helper.getView(R.id.tv_flag);
        // The flag label is derived from lighting, both authentication flags, work state and skip
        // type together.
        tvAuth.setText(StoreUtil.getInfoListAuthFlag(item.lightFlag, item.personAuthen, item.companyAuthen, item.workState, item.skipType));

        TextView siteText = helper.getView(R.id.tv_address);
        // City and district are joined with a pipe: cityName X and districtName Y show as X|Y.
        siteText.setText(item.cityName + "|" + item.districtName);


    }
}
