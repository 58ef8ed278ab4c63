/*
 * Renders one flat list that mixes String section headers with MenuListBean entries.
 * getDefItemViewType tags each position by the runtime type of its item, onCreateDefViewHolder
 * picks the header or menu layout from that tag, and convert binds title, description and icon for
 * menus or only the title for headers.
 */
package com.garleza.supervise.info.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.supervise.R;
import com.garleza.supervise.info.bean.SuperviseProjectInfoMenuBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.ImageLoadUtil;

public class SuperviseProjectInfoMenuAdapter extends BaseLoadAdapter {
    private static final int HEADER = 1;
    private static final int NORMAL = 0;

    public SuperviseProjectInfoMenuAdapter() {
        // No default layout is given because onCreateDefViewHolder chooses one of the two layouts
        // for every view type.
        super(0, true);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only String items count as headers; every other object, null included, gets the menu
        // layout.
        Object item = getItem(position);
        if (item instanceof String) {
            return HEADER;
        }
        return NORMAL;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == HEADER ? R.layout.supervise_item_project_info_menu_header : R.layout.supervise_item_project_info_menu);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        if (object instanceof SuperviseProjectInfoMenuBean.MenuListBean) {
            SuperviseProjectInfoMenuBean.MenuListBean item = (SuperviseProjectInfoMenuBean.MenuListBean) object;
            holder.setText(R.id.tv_menu_title, item.menuName);
            holder.setText(R.id.tv_menu_desc, item.regulateDesc);
            ImageLoadUtil.displayImage(holder.itemView.getContext(), item.menuIcon, (ImageView) holder.getView(R.id.iv_menu_image));
        } else {
            holder.setText(R.id.tv_menu_title, (String) object);
        }
    }
}
