/*
 * Binds each published-listing record to one row of the shop's list. It decides whether to show a
 * thumbnail, builds the publish-date line with inline status icons, and fills in the view count
 * and state text. An underlined action link is shown only for states 0 and 2. Clicks on the pay,
 * light, manage and whole-row views are not handled here; they are registered on the holder, so
 * the adapter's owner receives them through the base adapter's child-click callback.
 */
package com.garleza.store.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.shop.bean.StoreMyPublishListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

/**
 * @说明:我的店铺已发布信息
 */

public class StoreMyPublishListAdapter extends BaseLoadAdapter<StoreMyPublishListBean> {

    public StoreMyPublishListAdapter() {
        super(R.layout.store_item_my_store);
        setEmptyTextAndImage("\n你还未发布任何信息哦！", R.mipmap.store_ic_my_shop_empty);
    }

    /**
     * Runs for every bind, including recycled rows, so each view whose look depends on the record
     * must be set in both directions.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreMyPublishListBean item) {
        ImageView imageView = helper.getView(R.id.iv_goods_img);
        // skipType 51 or 52 hides the thumbnail; every other type shows it and loads imgUrl
        // center-cropped.
        if (item.skipType == 51 || item.skipType == 52) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadUtil.displayCenterCropImage(item.imgUrl, imageView);
        }
        helper.setText(R.id.tv_goods_name, item.goodsTitle);
        MySpannable publishSpannable = new MySpannable(String.format("发布于：%s  ", item.createTime));
        // Idle and busy icons are added only for skipType 20 or 30: workState 0 adds the idle
        // icon, 1 adds the busy icon, and any other value adds nothing. For example, skipType 20
        // with workState 1 and lightFlag 1 gives the date text followed by the busy icon, then the
        // lighten icon.
        if (item.skipType == 20 || item.skipType == 30) {
            if (item.workState == 0) {
                publishSpannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_idle_flag)));
            } else if (item.workState == 1) {
                publishSpannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_busy_flag)));
            }
        }
        if (item.lightFlag == 1) {
            publishSpannable.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.store_ic_lighten)));
        }
        helper.setText(R.id.tv_publish_date, publishSpannable);
        helper.setText(R.id.tv_browse_number, String.format("浏览：%s", item.readTimes));
        TextView textView = helper.getView(R.id.tv_publish_state);
        String str = item.stateName + "...   ";
        textView.setText(str);
        TextView view = helper.getView(R.id.tv_pay);
        boolean isShow = false;
        // State 2 labels the link for the refusal details and state 0 for payment; other states
        // leave the old text, since the link is hidden below.
        if (item.state == 2) {
            view.setText("详细原因");
        } else if (item.state == 0) {
            view.setText("立即支付");
        }
        if (item.state == 2 || item.state == 0) {
            isShow = true;
        }
        if (isShow) {
            // setFlags replaces every paint flag with underline alone, which is why anti-aliasing
            // is turned back on right after.
            view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            view.getPaint().setAntiAlias(true);
        }
        UIUtil.setVisibility(view, isShow ? View.VISIBLE : View.GONE);
        // All four child views are registered whatever the state, including tv_pay while it is
        // hidden.
        helper.addOnClickListener(R.id.tv_pay);
        helper.addOnClickListener(R.id.tv_light);
        helper.addOnClickListener(R.id.tv_manager);
        helper.addOnClickListener(R.id.view_click);
    }
}
