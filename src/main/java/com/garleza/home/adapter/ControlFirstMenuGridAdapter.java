/*
 * Binds each menu group as a collapsible section whose title shows the group name, the group icon
 * and an up or down arrow. Tapping the title flips the group's isExpand flag and rebinds the whole
 * adapter. When a group is expanded, a nested four-column grid shows the children of its first
 * fixed menu through ControlMenuGridAdapter.MenuAdapter. Nested grids use the RecycledViewPool
 * given to the constructor, and the flag is stored on the bean, so a group's expanded state
 * survives rebinding.
 */
package com.garleza.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.bean.MenuGroupListBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

public class ControlFirstMenuGridAdapter extends BaseSubAdapter<MenuGroupListBean> {

    private int mMenuId;
    RecyclerView.RecycledViewPool mPool;


    public ControlFirstMenuGridAdapter(Context context, LayoutHelper layoutHelper,
                                       List<MenuGroupListBean> data, int menuId,
                                       RecyclerView.RecycledViewPool pool) {
        super(context, layoutHelper, data, R.layout.app_item_grid_menu_2);
        mMenuId = menuId;
        mPool = pool;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MenuGroupListBean item, final int position) {
        final TextView tvTitle = helper.getView(R.id.tv_menu_group_title);
        tvTitle.setText(item.groupName);
        List<MenuListBean> fixMenuList = item.fixMenuList.get(0).children;

        final RecyclerView rvMenu = helper.getView(R.id.rv_menu);
        ImageLoadUtil.displayImage(helper.itemView.getContext(), item.icon, (ImageView) helper.getView(R.id.iv_menu_group), R.mipmap.ic_children_placeholder);

        // The arrow points up while the group is expanded and down while it is collapsed.
        Drawable arrowDraw = UIUtil.getDrawable(item.isExpand ? R.mipmap.ui_ic_arrow_up : R.mipmap.ui_ic_arrow_down);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isExpand = !item.isExpand;
                // notifyDataSetChanged re-runs convert for every row, which applies the new
                // visibility, arrow and grid for the flipped flag.
                notifyDataSetChanged();
            }
        };

        rvMenu.setRecycledViewPool(mPool);
        UIUtil.setVisibility(rvMenu, item.isExpand ? View.VISIBLE : View.GONE);
        // A collapsed group skips this block, so its hidden grid keeps whatever layout manager and
        // adapter the recycled view already had until the group is expanded again.
        if (item.isExpand) {
            rvMenu.setLayoutManager(new GridLayoutManager(rvMenu.getContext(), 4, GridLayoutManager.VERTICAL, false));
            rvMenu.setAdapter(new ControlMenuGridAdapter.MenuAdapter(fixMenuList, mMenuId));
        }
        tvTitle.setOnClickListener(listener);
        tvTitle.setCompoundDrawables(null, null, arrowDraw, null);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the fixed type 256, which differs from the 4 and 64 returned by the other
        // adapters here, so rows with different layouts are not recycled into one another.
        return 256;
    }
}
