/*
 * Builds a popup on demand that shows either a caller view or a default list, and dims the host
 * Activity window while the popup is visible. The chainable setters store the adapter, size, dim
 * level and click listener, and they must run before the first show, because getPop caches the
 * PopupWindow it builds. In the default list, tapping an item passes its string form to
 * OnItemPopClickListener and dismisses the popup. Any dismissal restores the window alpha to 1.
 * The Context must be an Activity.
 */
package com.garleza.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.ui.R;
import com.garleza.ui.adapter.AttendanceDatePopListAdapter;

import java.util.List;

/**
 * @description:  通用型popwindow 可以自定义
 */
public class PopUtil {

    private Context context;


    /**
     * -1 means not set; the window is then dimmed to 0.5 on show.
     */
    private float mBgAlpha = -1;

    /**
     * -1 means not set: the default view computes a height from the list. With a custom view it
     * stays -1, which equals MATCH_PARENT.
     */
    private int mHeight =-1;

    /**
     * -1 means not set: the default view uses the list's measured width, and a custom view gets
     * MATCH_PARENT.
     */
    private int mWidth =-1;

    private PopupWindow popupWindow;

    private View mContentView;

    /**
     * Shared by setAdapter, setPopupWindowData and the default list view.
     */
    BaseQuickAdapter mAdapter;

    /**
     * 是否是默认的布局
     */
    private boolean isDefault;

    /**
     * 显示日期范围的月数
     */
    private final static int RANGE_MONTH = 12;

    private OnItemPopClickListener mOnItemPopClickListener;

    public PopUtil(Context context) {
        this.context = context;
    }


    /**
     * Built once and reused until destory. Later changes to size or content do not reach an
     * existing popup.
     */
    public PopupWindow getPop() {
        if (popupWindow != null) {
            return popupWindow;
        }
        // The default list is built only when no custom view was given; building it also fills in
        // mWidth and mHeight if they were unset.
        if(mContentView==null){
            getDefaultView();
        }
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(mContentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Gives the popup a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A set or measured width gets 10 dp added; for example, 200 px becomes 200 px plus
        // dip2px(10).
        popupWindow.setWidth(mWidth==-1?ViewGroup.LayoutParams.MATCH_PARENT:mWidth+ DisplayUtil.dip2px(10));
        popupWindow.setHeight(mHeight);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from an outside touch, an item click or
                // destory.
                setBgAlpha(1.0F);
            }
        });

        return popupWindow;
    }

    private void getDefaultView() {
        mContentView= LayoutInflater.
                from(context).
                inflate(R.layout.layout_attendance_date_popupwin,null);
        RecyclerView recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        // Keeps an adapter already supplied by setAdapter or setPopupWindowData. Otherwise it uses
        // a date list covering RANGE_MONTH months from TimeUtil.
        if(mAdapter==null){
            isDefault=true;
            mAdapter=getDefaultAdapter();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContentView.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        // Installed on whatever adapter is in use, custom ones too, and replaces any click
        // listener the adapter already had.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // String concatenation turns the item into text, giving "null" for a null item.
                String searchDate = "" + adapter.getItem(position);
                if(mOnItemPopClickListener!=null){
                    mOnItemPopClickListener.onItemClickListener(searchDate);
                }
                // popupWindow is already assigned when a click can happen, because clicks only
                // arrive after getPop shows it.
                popupWindow.dismiss();
            }
        });
        // Measures the list with no size limit to get a natural size for the popup.
        int w=View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h=View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        recyclerView.measure(w,h);
        int padding=recyclerView.getPaddingTop();
        if(mHeight==-1){
            // For the default list the height is a third of the measured height plus three top
            // paddings. For example, 900 px with 10 px padding gives 330 px. A custom adapter uses
            // the full measured height.
            mHeight=isDefault?recyclerView.getMeasuredHeight() / 3 + padding * 3:recyclerView.getMeasuredHeight();
        }
        if(mWidth==-1){
            mWidth=recyclerView.getMeasuredWidth();
        }
    }

    @NonNull
    private AttendanceDatePopListAdapter getDefaultAdapter() {
        return new AttendanceDatePopListAdapter(R.layout.item_attendance_popupwin, TimeUtil.getRangeDate(RANGE_MONTH));
    }

    /**
     * Creates the default adapter if none exists, then replaces its data; because the adapter is
     * shared, this also updates a popup already built.
     */
    public PopUtil setPopupWindowData(List<String> data) {
        if(mAdapter==null){
            isDefault=true;
            mAdapter=getDefaultAdapter();
        }
        mAdapter.setNewData(data);
        return this;
    }


    public PopUtil setOnPopItemClicklistener(OnItemPopClickListener onItemPopClickListener){
        this.mOnItemPopClickListener=onItemPopClickListener;
        return this;
    }

    private void setBgAlpha(float bgAlpha) {
        // Casts the context to Activity, so a non-Activity context throws ClassCastException here.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) this.context).getWindow().setAttributes(lp);
    }

    /**
     * 设置背景的透明度
     */
    public PopUtil setBackgroundAlpha(float bgAlpha){
        this.mBgAlpha =  bgAlpha;
        return this;
    }


    public void showAsDropDown(View anchor)
    {
        // Falls back to 0.5 when no alpha was set.
        setBgAlpha(this.mBgAlpha == -1?0.5F:this.mBgAlpha);
        getPop().showAsDropDown(anchor);
    }
    public void showAtLocation(View parent, int gravity, int x, int y) {
        setBgAlpha(this.mBgAlpha == -1?0.5F:this.mBgAlpha);
        getPop().showAtLocation(parent, gravity, x, y);
    }


    /**
     * 自己在不需要后清空内存
     */
    public void destory(){
        // The next show rebuilds the popup from the kept content view and the sizes already
        // computed.
        dismiss();
        popupWindow = null;
    }

    /**
     * 取消显示
     */
    private void dismiss(){
        // Dismisses only if the popup exists and is showing.
        if(popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }


    /**
     * 设置适配器
     */
    public PopUtil setAdapter(BaseQuickAdapter adapter){
        // Takes effect in the default list only if set before the first getPop.
        this.mAdapter=adapter;
        return this;
    }

    /**
     * Height in pixels, applied as given.
     */
    public PopUtil setHeight(int height){
        this.mHeight=height;
        return this;
    }

    public void notifyDataSetChanged(){
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Width in pixels; getPop adds 10 dp to it.
     */
    public PopUtil setWidth(int width){
        this.mWidth=width;
        return this;
    }

    /**
     * Replaces the default list, so the built-in click handling and size measuring are skipped.
     */
    public PopUtil setCustomView(View view){
        mContentView=view;
        return this;
    }

    public interface OnItemPopClickListener{
         void onItemClickListener(String searchDate);
    }

}
