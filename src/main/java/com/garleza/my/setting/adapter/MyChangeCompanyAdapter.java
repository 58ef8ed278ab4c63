/*
 * Renders each company row with its name and a tappable label that shows whether the company is
 * the main one. Taps on that label go to the adapter's child-click listener.
 */
package com.garleza.my.setting.adapter;

import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.my.R;
import com.garleza.my.setting.bean.MyCompanyListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

/**
 * 切换公司列表
 */
public class MyChangeCompanyAdapter extends BaseLoadAdapter<MyCompanyListBean> {
    public MyChangeCompanyAdapter() {
        super(R.layout.my_item_change_company, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCompanyListBean item) {
        MySpannable span = new MySpannable();
        // Only a mainFlag of 0 counts as not main; any other value, such as 1, gets the on icon
        // and the blue text.
        if (item.mainFlag == 0) {
            // The single space carries the icon as a vertical image span, and the leading spaces
            // of the next segment separate the icon from the text.
            span.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.my_ic_un)));
            span.append("  设为主公司", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a)));
        } else {
            span.append(" ", new VerticalImageSpan(UIUtil.getDrawable(R.mipmap.my_ic_on)));
            span.append("  已设为主公司", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue)));
        }

        helper.setText(R.id.tv_company_name, item.companyName)
                .setText(R.id.tv_change, span)
                .addOnClickListener(R.id.tv_change);
    }
}
