/*
 * Section adapter for the top-level business list. Header rows use bb_item_head_business and show
 * a section title with its explanation. Item rows use bb_item_business and show a type name and
 * icon. BbBusinessFragment supplies the section beans already ordered.
 */
package com.garleza.qdbb.login.business.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.business.bean.BbBusinessSectionBean;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

public class BbBusinessAdapter extends BaseSectionQuickAdapter<BbBusinessSectionBean, BaseViewHolder> {


    public BbBusinessAdapter(List<BbBusinessSectionBean> data) {
        super(R.layout.bb_item_business, R.layout.bb_item_head_business, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BbBusinessSectionBean item) {
        // Header rows come from the three-argument section bean, and its title and explanation
        // text appear here.
        helper.setText(R.id.tv_head_name, item.header);
        helper.setText(R.id.tv_head_content, item.getContent());
    }

    @Override
    protected void convert(BaseViewHolder helper, BbBusinessSectionBean item) {
        BbBusinessBean bean = item.t;
        helper.setText(R.id.tv_goods_name, bean.goodsTypeName);

        // The icon view is made visible here; BbChildBusinessAdapter binds the same item layout
        // without touching it.
        helper.setVisible(R.id.iv, true);
        ImageView imageView = (ImageView) helper.getView(R.id.iv);
        ImageLoadUtil.displayImage(imageView.getContext(), bean.goodsTypeIconUrl, imageView);
    }
}
