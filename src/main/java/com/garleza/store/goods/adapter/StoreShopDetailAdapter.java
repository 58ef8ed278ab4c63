/*
 * Binds a shop's published items: an optional image, a formatted title, the publish time and the
 * view count. For a fixed set of skipType values the image view is hidden; otherwise the image is
 * loaded center-cropped from imgUrl.
 */
package com.garleza.store.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.shop.bean.StoreMyPublishListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class StoreShopDetailAdapter extends BaseLoadAdapter<StoreMyPublishListBean> {
    public StoreShopDetailAdapter() {
        super(R.layout.store_item_shop_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMyPublishListBean item) {
        ImageView goodsImg = (ImageView) helper.getView(R.id.iv_goods_img);
        // The values 41 to 44, 51 and 52 hide the image; any other value, including 0, shows it.
        if (item.skipType == 51 || item.skipType == 52 || item.skipType == 41 || item.skipType == 42 || item.skipType == 43 || item.skipType==44) {
            //去掉展示图片部分
            goodsImg.setVisibility(View.GONE);
        } else {
            // Set back to visible because a reused row may have been hidden for one of those
            // types.
            goodsImg.setVisibility(View.VISIBLE);
            ImageLoadUtil.displayCenterCropImage(item.imgUrl, goodsImg);
        }
        //标题
        TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
        // The title is passed through StoreUtil.formatListTitle instead of being shown as
        // received.
        String goodsName = StoreUtil.formatListTitle(item.goodsTitle);
        tvGoodsName.setText(goodsName);
        //发布时间
        helper.setText(R.id.tv_time, "发布于：" + item.createTime);
        //浏览次数
        helper.setText(R.id.tv_see, "浏览：" + item.readTimes);
    }
}
