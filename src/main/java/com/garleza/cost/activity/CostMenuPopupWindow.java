/*
 * Shows a list of strings as a pop-up menu that is sized to its content. The two static factories
 * either take an array or a list, inflate the pop-up layout, and pass the view to the constructor.
 * The constructor fills a RecyclerView through a private adapter that draws each string as one
 * row. Row clicks go to the caller's listener. Touching the wrapping layout or outside the pop-up
 * closes it.
 */
package com.garleza.cost.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.BasePopupWindow;

import java.util.Arrays;
import java.util.List;

public class CostMenuPopupWindow extends BasePopupWindow {

    public static CostMenuPopupWindow newCostPopupWindow(Context context,  String[] menuList, BaseQuickAdapter.OnItemClickListener listener) {
        // Arrays.asList gives a fixed-size list view over the caller's array, which then becomes
        // the adapter's data.
        List<String> list = Arrays.asList(menuList);
        return newCostPopupWindow(context, list, listener);
    }

    public static CostMenuPopupWindow newCostPopupWindow(Context context, List<String> menuList, BaseQuickAdapter.OnItemClickListener listener) {
        View view = View.inflate(context, R.layout.cost_base_popupwindow, null);
        return new CostMenuPopupWindow(view, menuList, listener);
    }

    public CostMenuPopupWindow(View view, List<String> menus, BaseQuickAdapter.OnItemClickListener listener) {
        // Width and height both wrap content. The trailing true is passed through to the base
        // pop-up window.
        super(view, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.tv_content);
        UIUtil.setDefaultRecyclerView(recyclerView);
        CostPopupWindowAdapter adapter = new CostPopupWindowAdapter();
        adapter.setOnItemClickListener(listener);
        adapter.setNewData(menus);
        recyclerView.setAdapter(adapter);
        // Touchable plus outside-touchable lets a tap outside the pop-up close it.
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Any touch on the content layout dismisses the pop-up. Returning false leaves the event
        // unconsumed, so a row under the touch can still get its click.
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
    }

    private static class CostPopupWindowAdapter extends BaseLoadAdapter<String> {

        private CostPopupWindowAdapter() {
            super(R.layout.cost_base_item_popupwindow);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String o) {
            // Each row shows the menu string itself in its text view.
            baseViewHolder.setText(R.id.tv_text, o);
        }
    }

}
