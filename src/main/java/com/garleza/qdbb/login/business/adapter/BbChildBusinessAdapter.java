/*
 * Load adapter for the child business levels: it reuses the top-level item layout but binds only
 * the type name, not the icon.
 */
package com.garleza.qdbb.login.business.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class BbChildBusinessAdapter extends BaseLoadAdapter<BbBusinessBean> {

    public BbChildBusinessAdapter() {
        super(R.layout.bb_item_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbBusinessBean item) {
        helper.setText(R.id.tv_goods_name, item.goodsTypeName);
    }
}
