/*
 * Presents a BaseBannerAdapter's items to a ViewPager so swiping can feel endless. When looping is
 * on and there is more than one item, it reports many times the real page count. Each virtual page
 * position is folded back to a data index before page creation is delegated to the wrapped
 * adapter. That adapter can be replaced through setNewData.
 */
package com.garleza.banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class BannerPageAdapter<T> extends PagerAdapter {

    /**
     * Factor applied to the real count when looping; with 3 items the pager sees 1500 pages.
     */
    private final int MULTIPLE_COUNT = 500;
    BaseBannerAdapter<T> mAdapter = null;
    private boolean isLoop = true;

    public BannerPageAdapter(BaseBannerAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * 获取真实位置
     *
     * @param position
     * @return
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) {
            return 0;
        } else {
            // Maps a virtual page to a data index, e.g. page 1499 of 3 items gives 1499 % 3 = 2;
            // the zero check above avoids a division by zero.
            return position % realCount;
        }
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // A single item never loops, so one page is shown whatever isLoop says; an empty list
        // gives 0 either way.
        if (realCount == 1) {
            return realCount;
        }
        if (isLoop) {
            return realCount * MULTIPLE_COUNT;
        } else {
            return realCount;
        }
    }

    /**
     * 真实的数据长度
     */
    public int getRealCount() {
        return mAdapter.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages may be ViewHolders or plain views, so both forms are matched here instead of
        // asking the wrapped adapter.
        if (object instanceof RecyclerView.ViewHolder) {
            return ((RecyclerView.ViewHolder) object).itemView == view;
        } else {
            return view == object;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position = toRealPosition(position);
        return mAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mAdapter.destroyItem(container, position, object);
    }

    public void setCanLoop(boolean canLoop) {
        isLoop = canLoop;
    }

    public void setNewData(BaseBannerAdapter adapter) {
        mAdapter = adapter;
    }

    public T getItem(int position) {
        // The index goes straight to the wrapped adapter, so it must be a real index such as one
        // from toRealPosition.
        return mAdapter.getItem(position);
    }

}
