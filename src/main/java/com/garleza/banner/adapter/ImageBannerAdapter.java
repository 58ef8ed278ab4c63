/*
 * Supplies banner pages built from a data list, in one of two modes. When a RecycledViewPool and
 * RecyclerView.Adapter are given, pages are ViewHolders taken from the pool or created by the
 * adapter, filled by the subclass's updateUI and put back in the pool on destroy. Otherwise pages
 * are plain ImageViews from createView, stretched to fill. Subclasses implement updateUI and may
 * override getItemViewType and createView.
 */
package com.garleza.banner.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garleza.banner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片数据的Adapter
 *
 */

public abstract class ImageBannerAdapter<T> implements BaseBannerAdapter<T> {

    private List<T> mData;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    /**
     * Used only to create a ViewHolder when the pool holds none of the needed type.
     */
    private RecyclerView.Adapter mAdapter;

    public ImageBannerAdapter(List<T> data) {
        // Pool and adapter stay null here, so instantiateItem always takes the plain-view path.
        mData = data;
    }

    public ImageBannerAdapter(List<T> data, RecyclerView.RecycledViewPool recycledViewPool, RecyclerView.Adapter adapter) {
        mData = data;
        mRecycledViewPool = recycledViewPool;
        mAdapter = adapter;
    }

    protected View createView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof RecyclerView.ViewHolder) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) object;
            container.removeView(holder.itemView);
            // Putting the holder back lets a later instantiateItem reuse it; holders only arise on
            // the pool path, where the pool is set.
            mRecycledViewPool.putRecycledView(holder);
        } else {
            View view = (View) object;
            container.removeView(view);
        }
    }

    public abstract void updateUI(View view, int position, T model);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Only ViewHolder pages match here; BannerPageAdapter does its own matching and does not
        // call this.
        return object instanceof RecyclerView.ViewHolder && ((RecyclerView.ViewHolder)object).itemView == view;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public void setNewData(List<T> list) {
        // A null list is replaced with an empty one so getCount and getItem keep working.
        mData = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object;
        if (mRecycledViewPool != null) {
            // The pool is keyed by view type; the default of 0 puts every page in one type.
            int type = getItemViewType(position);
            object = mRecycledViewPool.getRecycledView(type);
            if (object == null) {
                object = mAdapter.createViewHolder(container, type);
            }
            // updateUI runs on reused holders too, so a recycled view shows the current position's
            // data.
            updateUI(((RecyclerView.ViewHolder)object).itemView, position, mData.get(position));
            container.addView((((RecyclerView.ViewHolder)object).itemView), new ViewPager.LayoutParams());
        } else {
            // If the container already carries a view under this tag, it is returned without
            // updateUI or addView; only when absent is a new view created, filled and added.
            object = (View) container.getTag(R.id.cb_item_tag);
            if (object == null) {
                object = createView(container.getContext());
                updateUI(((View)object), position, mData.get(position));
                container.addView((View) object, new ViewPager.LayoutParams());
            }
        }
        return object;
    }

    protected int getItemViewType(int position) {
        return 0;
    }

    @Override
    public T getItem(int position) {
        List<T> t = mData;
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < t.size()) {
            return t.get(position);
        }
        return null;
    }
}
