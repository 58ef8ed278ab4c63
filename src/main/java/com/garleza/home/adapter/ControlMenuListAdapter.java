/*
 * Lists menus as rows with an icon and a name. Tapping a row opens the "qdDefH5" route, passing
 * the menu's menuDesc as "url" and its name plus "-功能介绍" as "title".
 */
package com.garleza.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.R;
import com.garleza.home.bean.MenuListBean;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

public class ControlMenuListAdapter extends BaseSubAdapter<MenuListBean> {

    public ControlMenuListAdapter(Context context, LayoutHelper layoutHelper, List<MenuListBean> data) {
        super(context, layoutHelper, data, R.layout.app_item_list_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListBean item, int position) {
        ImageView itemImg = helper.getView(R.id.item_img);
        ImageLoadUtil.displayImage(itemImg.getContext(), item.menuIcon, itemImg, R.mipmap.ic_children_placeholder);
        helper.setText(R.id.item_title, item.menuName);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use the fixed type 64, which keeps them apart from the grid rows of the other
        // adapters.
        return 64;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The super call runs first, so the row's icon and title are bound before the click
        // handling is attached.
        super.onBindViewHolder(holder, position);
        // The tag stores the position this row was bound at, and the click handler reads the bean
        // back from mList through it; for example, a row bound at position 2 opens mList.get(2).
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuListBean menuListBean = mList.get((Integer) v.getTag());
                Bundle bundle = new Bundle();
                bundle.putString("url", menuListBean.menuDesc);
                // For example, a menu named "Lights" gets the title "Lights-功能介绍".
                bundle.putString("title", menuListBean.menuName + "-功能介绍");
                RouterUtil.startActivity(v.getContext(), "qdDefH5", bundle);
            }
        });
    }
}
