/*
 * A fragment pager adapter whose page count and tab titles both come from the titles array, while
 * subclasses supply each page's fragment. The titles must not be null, and getPageTitle expects a
 * position within the array.
 */
package com.garleza.base.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 带标题的 Fragment 页面适配器，页数为标题个数
 */
public abstract class BasePagerAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;

    public BasePagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
