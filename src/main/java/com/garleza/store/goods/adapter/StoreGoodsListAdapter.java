/*
 * Lists goods as cards with an image, a title, a status mark and an optional city and district
 * line. The status mark is built from the lighting, certification, work-state and type values. The
 * adapter handles its own taps by opening the tapped item's detail screen, and shows a white empty
 * view with its own text and image when there is no data.
 */
package com.garleza.store.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.goods.bean.StoreGoodsListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

/**
 * 物料/商品列表
 */
public class StoreGoodsListAdapter extends BaseLoadAdapter<StoreGoodsListBean> implements BaseQuickAdapter.OnItemClickListener {

    public StoreGoodsListAdapter() {
        super(R.layout.store_item_goods_list);
        setEmptyViewBgColor(Color.WHITE);
        setEmptyTextAndImage("\n暂无发布内容", R.mipmap.store_ic_goods_list_empty);
        // Registering itself here means callers need no click listener; setting a different
        // listener replaces this one.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListBean item) {
        //图片
        ImageLoadUtil.displayCenterCropImage(item.goodsImgUrl, (ImageView) helper.getView(R.id.iv_goods_img));
        //标题

        TextView tvGoodsName = (TextView) helper.getView(R.id.tv_goods_name);
        String goodsName = item.goodsTitle;
        tvGoodsName.setText(goodsName);
        //标记
        TextView tvFlag = (TextView) helper.getView(R.id.tv_flag);
        // Five item fields go into StoreUtil, including workState, which is -1 when the server
        // omits it.
        tvFlag.setText(StoreUtil.getInfoListAuthFlag(item.lightFlag, item.personAuthen, item.companyAuthen, item.workState, item.skipType));
        //地址
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        // Both names must be non-empty and the city must not be the literal text "null": city "A"
        // with district "B" shows "A|B", while an empty district hides the line. VISIBLE is set
        // again because rows are reused.
        if (!TextUtils.isEmpty(item.cityName) && !TextUtils.isEmpty(item.districtName) && !TextUtils.equals("null", item.cityName)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format("%s|%s", item.cityName, item.districtName));
        } else {
            tvAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int i) {
        StoreGoodsListBean item = getItem(i);
        Context context = v.getContext();
        // Request code -1 is passed, and the cast requires the view's context to be an Activity.
        if (context != null) {
            StoreUtil.startDetailActivity((Activity) context, item.goodsId, item.skipType, false, -1);
        }
    }
}
