/*
 * Renders each StoreLightenListBean as a centered TextView built in code, with no layout file. One
 * row is highlighted: the one whose data index equals the stored selection. Callers change the
 * highlight through setSelectedPosition, which redraws every row. Header rows are subtracted, so
 * the selection counts data items only.
 */
package com.garleza.store.my.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.my.bean.StoreLightenListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;

public class StoreLightenProductListAdapter extends BaseLoadAdapter<StoreLightenListBean> {

    /**
     * Data-item index of the highlighted row, not counting headers; the first item starts
     * selected.
     */
    private int mSelectedPosition = 0;

    public StoreLightenProductListAdapter() {
        super(null, true);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(41));
        // Each row is 41dp tall, with 15dp margins above and below.
        params.topMargin = params.bottomMargin = DisplayUtil.dip2px(15);
        textView.setLayoutParams(params);
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);

        return new BaseViewHolder(textView);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreLightenListBean item) {
        TextView itemView = (TextView) helper.itemView;

        // Converts the layout position to a data index. For example, with one header, layout
        // position 3 becomes index 2 and is highlighted when mSelectedPosition is 2.
        boolean isSelected = mSelectedPosition == helper.getLayoutPosition() - getHeaderLayoutCount();

        itemView.setTextColor(UIUtil.getColor(isSelected ? R.color.ui_blue : R.color.ui_gray_9a));
        itemView.setBackground(UIUtil.getDrawable(isSelected ? R.drawable.store_sp_light_blue_corner_bg : R.drawable.store_sp_gray_corner_bg));
        // Joins the numeric lightTime and its type name with no separator, so 3 and a name give
        // "3" followed directly by the name.
        itemView.setText(String.format("%s%s", item.lightTime, item.lightTimeTypeName));

    }

    public void setSelectedPosition(int selectedPosition) {
        this.mSelectedPosition = selectedPosition;
        // Refreshes the whole list so both the previously highlighted row and the newly
        // highlighted row redraw.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
