/*
 * Full-width drop-down popup holding a load-more RecyclerView: it fills the space from an anchor
 * view's bottom to the bottom of the activity's content area, and tapping the backdrop dismisses
 * it and notifies a listener. setAdapter wires the list through BaseLoadMoreDelegate, and a
 * dismiss listener must be set before the window can be dismissed.
 */
package com.garleza.overview.window;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.delegate.BaseLoadMoreDelegate;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 通用的Window
 */
public class ListRefreshWindow {

    public interface OnWindowDismiss {
        void onDismiss();
    }

    private Activity context;

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;

    /**
     * 支持上拉加载能力的
     */
    public BaseLoadMoreDelegate mBaseLoadMoreDelegate;

    private OnWindowDismiss onWindowDismiss;

    public ListRefreshWindow(Activity context) {
        this.context = context;

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the real height is set each
        // time the popup is shown.
        popupWindow = new PopupWindow(-1, -2);

        popupWindow.setContentView(initLayout());
        popupWindow.setFocusable(false);//设置焦点
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
    }

    public void showAsDropDown(View view) {

        Rect rect = new Rect();

        //原点到自己底部的距离
        view.getGlobalVisibleRect(rect);
        int y = rect.bottom;

        //内容区底部减去自身底部，得到弹窗高度
        context.findViewById(android.R.id.content).getGlobalVisibleRect(rect);
        // E.g. anchor bottom at 300 and content bottom at 1800 give a 1500-pixel popup reaching
        // the content's bottom edge.
        int height = rect.bottom - y;

        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(view);

    }

    public void setAdapter(BaseLoadAdapter adapter, BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener) {

        // Each call builds a new delegate over the same RecyclerView and replaces the public
        // field.
        mBaseLoadMoreDelegate = new BaseLoadMoreDelegate<>(recyclerView, true, new LinearLayoutManager(context),
                adapter, requestLoadMoreListener);
    }

    private View initLayout() {
        View view = LayoutInflater.from(context).inflate(R.layout.cost_layout_refresh_list, null);
        recyclerView = view.findViewById(R.id.recycler);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    public void dismiss() {
        popupWindow.dismiss();
        // The listener is called unconditionally, so setOnWindowDismiss must come first.
        onWindowDismiss.onDismiss();
    }

    public void setOnWindowDismiss(OnWindowDismiss onWindowDismiss) {
        this.onWindowDismiss = onWindowDismiss;
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }
}
