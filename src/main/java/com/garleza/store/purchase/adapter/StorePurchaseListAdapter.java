/*
 * Renders purchase list rows and opens the detail screen when a row is tapped. convert fills each
 * row from a StoreGoodsListBean with title, city and end time, and adds a lamp icon after the
 * title for lit items. The adapter registers itself as its own item click listener, so every tap
 * reaches onItemClick.
 */
package com.garleza.store.purchase.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.goods.bean.StoreGoodsListBean;
import com.garleza.store.purchase.activity.StorePurchaseDetailActivity;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

public class StorePurchaseListAdapter extends BaseLoadAdapter<StoreGoodsListBean> implements BaseQuickAdapter.OnItemClickListener {

    public StorePurchaseListAdapter() {
        super(R.layout.store_item_purchase_list);
        // Empty state: a white background with a message and image, shown when the list has no
        // items.
        setEmptyViewBgColor(Color.WHITE);
        setEmptyTextAndImage("\n暂无发布内容", R.mipmap.store_ic_goods_list_empty);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListBean item) {
        MySpannable spannable = new MySpannable(item.goodsTitle);
        // Only the exact value 1 adds the icon; the appended space is the character that carries
        // the image span, vertically aligned with the text.
        if (item.lightFlag == 1) {
            //显示亮灯标签
            spannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_ighten)));
        }
        helper.setText(R.id.tv_name, spannable)
                .setText(R.id.tv_location, item.cityName)
                .setText(R.id.tv_time, item.endFlagTime);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View View, int position) {
        StoreGoodsListBean bean = getItem(position);
        Context context = View.getContext();
        // Starts the detail activity only when the tapped view has a context; the goodsId extra
        // tells the detail screen which item to load.
        if (context != null) {
            Intent intent = new Intent(context, StorePurchaseDetailActivity.class);
            intent.putExtra("goodsId", bean.goodsId);
            context.startActivity(intent);
        }
    }
}
