/*
 * Binds each MenuOperationListBean into one app_item_menu_operation row, putting its menuName in
 * the title text and its subMenuName in the subtitle text.
 */
package com.garleza.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.home.R;
import com.garleza.home.bean.MenuOperationListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class MenuOperationListAdapter extends BaseLoadAdapter<MenuOperationListBean> {

    public MenuOperationListAdapter() {
        super(R.layout.app_item_menu_operation, true);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuOperationListBean item) {
        helper.setText(R.id.tv_menu_title,item.menuName);
        helper.setText(R.id.tv_menu_sub,item.subMenuName);
    }
}
