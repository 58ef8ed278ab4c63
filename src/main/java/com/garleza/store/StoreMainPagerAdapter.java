/*
 * Supplies the three pages of the store main screen's pager: home at position 0, the publish list
 * at 1 and the user's own page at 2. getCount fixes the count at 3, so the pager only asks getItem
 * for those positions.
 */
package com.garleza.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.store.category.fragment.StorePublishListFragment;
import com.garleza.store.home.fragment.StoreHomeFragment;
import com.garleza.store.my.fragment.StoreMyFragment;

public class StoreMainPagerAdapter extends FragmentPagerAdapter {
    public StoreMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 matches no case and returns null.
        BaseLoadFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new StoreHomeFragment();
                break;
            case 1:
                fragment = new StorePublishListFragment();
                break;
            case 2:
                fragment = new StoreMyFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

}
