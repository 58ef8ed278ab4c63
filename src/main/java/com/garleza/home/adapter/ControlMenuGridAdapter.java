/*
 * Binds each first-level menu as a title with an optional colored marker, above a four-column grid
 * of its children. A toggle under the title switches between showing all children and only the
 * first four. Tapping the toggle flips the bean's isExpand flag and rebinds, and convert then
 * builds a fresh grid adapter from the full or shortened list. The nested MenuAdapter draws each
 * child with its icon, its name and an unread badge, and posts the tapped child's bean through
 * EventBusUtil. All nested grids use the RecycledViewPool passed to the constructor.
 */
package com.garleza.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.bean.MenuListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.DrawableShapeHelper;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.List;

/**
 * 第一层单个分类全部菜单
 */
public class ControlMenuGridAdapter extends BaseSubAdapter<MenuListBean> {

    /**
     * Color string for the title marker; when it is null or empty, no marker is drawn.
     */
    private final String mMenuColor;

    private int mMenuId;

    RecyclerView.RecycledViewPool mPool;

    public ControlMenuGridAdapter(Context context, LayoutHelper layoutHelper, List<MenuListBean> data, String menuColor, int menuId,
                                  RecyclerView.RecycledViewPool pool) {
        super(context, layoutHelper, data, R.layout.app_item_grid_menu);
        mMenuColor = menuColor;
        mMenuId = menuId;
        mPool = pool;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MenuListBean item, final int position) {
        TextView tvMenuTitle = helper.getView(R.id.tv_menu_title);
        tvMenuTitle.setText(item.menuName);
        Drawable drawable = null;
        if (!TextUtils.isEmpty(mMenuColor)) {
            // The marker is a solid bar 1.5dp wide and 10dp tall, placed left of the title by the
            // next line.
            drawable = new DrawableShapeHelper().solid(mMenuColor).setSize(DisplayUtil.dip2px(1.5f), DisplayUtil.dip2px(10.0f)).build();
        }
        tvMenuTitle.setCompoundDrawables(drawable, null, null, null);

        TextView tvExpand = helper.getView(R.id.tv_expand);

        final List<MenuListBean> allMenu = item.children;
        RecyclerView rvMenu = helper.getView(R.id.rv_menu);
        // Rows with null or empty children hide the grid and the toggle and skip the rest of the
        // binding.
        UIUtil.setVisibility(rvMenu, allMenu != null && !allMenu.isEmpty() ? View.VISIBLE : View.GONE);
        // The toggle is shown only when there are more than four children, which is one full row
        // of the four-column grid.
        UIUtil.setVisibility(tvExpand, allMenu != null && allMenu.size() > 4 ? View.VISIBLE : View.GONE);
        if (allMenu != null && !allMenu.isEmpty()) {
            int menuSize = allMenu.size();
            UIUtil.setVisibility(tvExpand, menuSize > 4 ? View.VISIBLE : View.GONE);
            // The label reads 收起 (collapse) while the menu is expanded and 展开 (expand) while it is
            // collapsed.
            tvExpand.setText(item.isExpand ? "收起" : "展开");
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isExpand = !item.isExpand;
                    notifyDataSetChanged();
                }
            });
            List<MenuListBean> children;
            // For example, a menu with 7 children shows only the first four (subList(0, 4), one
            // row) while collapsed and all 7 (two rows) while expanded; a menu with 3 children
            // always shows all 3, with no toggle.
            if (menuSize > 4) {
                if (item.isExpand) {
                    children = allMenu;
                } else {
                    children = allMenu.subList(0, 4);
                }
            } else {
                children = allMenu;
            }


            rvMenu.setRecycledViewPool(mPool);
            rvMenu.setLayoutManager(new GridLayoutManager(rvMenu.getContext(), 4, GridLayoutManager.VERTICAL, false));
            // Each bind creates a new MenuAdapter over the chosen list, so a rebind after a toggle
            // replaces the grid contents.
            rvMenu.setAdapter(new MenuAdapter(children, mMenuId));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the fixed type 4, which keeps these rows apart from the 256 and 64 rows
        // of the other adapters.
        return 4;
    }

    /**
     * Adapter for a single grid cell; both ControlMenuGridAdapter and ControlFirstMenuGridAdapter
     * use it for their nested grids.
     */
    public static class MenuAdapter extends BaseLoadAdapter<MenuListBean> {


        public MenuAdapter(@Nullable List<MenuListBean> data, int menuId) {
            super(R.layout.app_item_menu, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, MenuListBean item) {
            holder.setText(R.id.item_title, item.menuName);

            ImageView itemImg = holder.getView(R.id.item_img);
            ImageLoadUtil.displayImage(itemImg.getContext(), item.menuIcon, itemImg, R.mipmap.ic_children_placeholder);
            ImageView tvNum = holder.getView(R.id.tv_unread_msg_number1);
            // The badge only appears or disappears; the value of msgNumber itself is not shown.
            tvNum.setVisibility(item.msgNumber > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is looked up by the holder's layout position at click time, not
                    // captured from the item at bind time.
                    MenuListBean menuListBean = getItem(holder.getLayoutPosition());
                    EventBusUtil.post(menuListBean);
                }
            });
        }


        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
            return holder;
        }

        @Override
        protected int getDefItemViewType(int position) {
            // All cells share the single view type 8.
            return 8;
        }
    }
}
