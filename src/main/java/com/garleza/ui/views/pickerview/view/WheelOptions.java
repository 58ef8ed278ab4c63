/*
 * Drives three WheelViews to pick items from up to three nested lists, hiding the fourth and fifth
 * wheels of the layout. Each selection on any wheel runs updateChildren(), which rebuilds the
 * lower wheels' adapters, and then reports all three indices to the optional
 * OnWheelScrollListener. With linkage, wheel 2 shows items2[i1] and wheel 3 shows items3[i1][i2];
 * without it both lower wheels show group 0. setPicker must run before the wheels are used,
 * because updateChildren and getCurrentItems read the lists it stores.
 */
package com.garleza.ui.views.pickerview.view;

import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.views.pickerview.adapter.ArrayWheelAdapter;
import com.garleza.ui.views.pickerview.lib.WheelView;
import com.garleza.ui.views.pickerview.listener.OnItemSelectedListener;

import java.util.List;

/**
 * 一到三级的选项滚轮。联动时第二级显示第一级所选项的子列表，第三级同理
 */
public class WheelOptions<T> {

    private final WheelView mWheel1;
    private final WheelView mWheel2;
    private final WheelView mWheel3;
    private List<T> mItems1;
    private List<? extends List<T>> mItems2;
    private List<? extends List<? extends List<T>>> mItems3;
    private boolean mLinkage;
    private OnWheelScrollListener mScrollListener;

    public WheelOptions(View view) {
        mWheel1 = (WheelView) view.findViewById(R.id.ui_wheel_1);
        mWheel2 = (WheelView) view.findViewById(R.id.ui_wheel_2);
        mWheel3 = (WheelView) view.findViewById(R.id.ui_wheel_3);
        view.findViewById(R.id.ui_wheel_4).setVisibility(View.GONE);
        view.findViewById(R.id.ui_wheel_5).setVisibility(View.GONE);
        OnItemSelectedListener listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Lower adapters are rebuilt before reporting, so the reported indices refer to
                // the updated lists.
                updateChildren();
                if (mScrollListener != null) {
                    int[] items = getCurrentItems();
                    mScrollListener.onWheelScroll(items[0], items[1], items[2]);
                }
            }
        };
        mWheel1.setOnItemSelectedListener(listener);
        mWheel2.setOnItemSelectedListener(listener);
        mWheel3.setOnItemSelectedListener(listener);
    }

    public void setPicker(List<T> items1, List<? extends List<T>> items2,
                          List<? extends List<? extends List<T>>> items3, boolean linkage) {
        mItems1 = items1;
        mItems2 = items2;
        mItems3 = items3;
        mLinkage = linkage;
        mWheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        // A null level hides its wheel; getCurrentItems then reports 0 for it.
        mWheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        // Selecting (0,0,0) also runs updateChildren, which fills the lower wheels for the first
        // time.
        setCurrentItems(0, 0, 0);
    }

    /**
     * 按上一级的选择换下级的数据；不联动时下级固定用第一组
     */
    private void updateChildren() {
        int i1 = mLinkage ? mWheel1.getCurrentItem() : 0;
        // Bounds checks skip a level whose list has no group for the selected index and leave its
        // previous adapter; e.g. items2 with 2 groups and i1 = 3 leaves wheel 2 unchanged.
        if (mItems2 != null && i1 < mItems2.size()) {
            mWheel2.setAdapter(new ArrayWheelAdapter<>(mItems2.get(i1)));
        }
        // Read only after wheel 2's adapter was replaced above.
        int i2 = mLinkage ? mWheel2.getCurrentItem() : 0;
        if (mItems3 != null && i1 < mItems3.size() && i2 < mItems3.get(i1).size()) {
            mWheel3.setAdapter(new ArrayWheelAdapter<>(mItems3.get(i1).get(i2)));
        }
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // Each level is set and the children refreshed before the next index is applied, so
        // option2 indexes items2[option1]; e.g. (2,1,0) loads items2[2], selects 1, then loads
        // items3[2][1] and selects 0.
        mWheel1.setCurrentItem(option1);
        updateChildren();
        mWheel2.setCurrentItem(option2);
        updateChildren();
        mWheel3.setCurrentItem(option3);
    }

    /**
     * 三级的当前选择，没有的级为 0
     */
    public int[] getCurrentItems() {
        return new int[]{mWheel1.getCurrentItem(), mItems2 == null ? 0 : mWheel2.getCurrentItem(),
                mItems3 == null ? 0 : mWheel3.getCurrentItem()};
    }

    public void setCyclic(boolean cyclic) {
        mWheel1.setCyclic(cyclic);
        mWheel2.setCyclic(cyclic);
        mWheel3.setCyclic(cyclic);
    }

    public void setOnWheelScrollListener(OnWheelScrollListener listener) {
        mScrollListener = listener;
    }

    public interface OnWheelScrollListener {
        void onWheelScroll(int options1, int options2, int options3);
    }
}
