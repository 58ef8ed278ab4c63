/*
 * Wraps a full-width PopupWindow that holds a RecyclerView and two public buttons, tvReset and
 * tvEnter, for callers to attach listeners to. The constructor inflates the layout and configures
 * the popup. setAdapter attaches the list, and showAsDropDown sizes the popup to reach from the
 * anchor to the bottom of the activity content. dismiss, or a tap on the root view outside the
 * list, closes it.
 */
package com.garleza.projectcost.windows;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.garleza.projectcost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 筛选条件的下拉Window，底部有重置、确定两个按钮
 */
public class ListWindow {

    public View tvReset;
    public View tvEnter;

    private Activity context;

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    public ListWindow(Activity context) {
        this.context = context;

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; showAsDropDown replaces the height before
        // each show.
        popupWindow = new PopupWindow(-1, -2);

        View view = LayoutInflater.from(context).inflate(R.layout.pc_layout_list_window, null);
        recyclerView = view.findViewById(R.id.recycler);
        tvReset = view.findViewById(R.id.tv_reset);
        tvEnter = view.findViewById(R.id.tv_enter);
        // 点击列表以外的半透明区域关闭
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.setContentView(view);
        // Not focusable, so the back key and input stay with the activity rather than the popup.
        popupWindow.setFocusable(false);
        // Semi-transparent black behind the list; the root view's click handler makes this dimmed
        // area close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
    }

    /**
     * 从anchor底部铺到内容区底部
     */
    public void showAsDropDown(View view) {
        // Example: an anchor bottom at 300 px and a content bottom at 1800 px give a popup 1500 px
        // tall.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int y = rect.bottom;
        context.findViewById(android.R.id.content).getGlobalVisibleRect(rect);
        popupWindow.setHeight(rect.bottom - y);
        popupWindow.showAsDropDown(view);
    }

    public void setAdapter(BaseLoadAdapter adapter) {
        // Sets a new LinearLayoutManager on every call, replacing any earlier one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }
}
