/*
 * Supplies the four home pages to a ViewPager. The first page is looked up by router key, so its
 * module is optional; the office and control pages are built directly, and every other position
 * gets the mine page. getTabView builds a bottom tab view with a title and a top icon.
 */
package com.garleza.home.adapter;

import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garleza.base.BaseApp;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.MainActivity;
import com.garleza.home.R;
import com.garleza.home.fragment.ControlMenuListFragment;
import com.garleza.home.fragment.MineFragment;
import com.garleza.home.fragment.OfficeMenuListFragment;

/**
 * 首页 消息、办公、管控、我的 四页
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from MainActivity's page constants. Because default covers everything
        // else, any position other than these three yields MineFragment.
        switch (position) {
            case MainActivity.PAGE_HOME:
                return getRouterFragment(RouterUtil.MESSAGE_FRG_HOME);
            case MainActivity.PAGE_OFFICE:
                return new OfficeMenuListFragment();
            case MainActivity.PAGE_CONTROL:
                return new ControlMenuListFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * 按路由取页面，模块未注册时为空页
     */
    public static Fragment getRouterFragment(String key) {
        // Reflection needs a public no-argument constructor. If the key is unregistered or
        // instantiation fails, the error is printed and a blank Fragment is returned, so the pager
        // never gets null.
        Class clz = RouterUtil.getUrlClass(key);
        if (clz != null) {
            try {
                return (Fragment) clz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        // Must match the number of pages that getItem distinguishes.
        return 4;
    }

    /**
     * 底部tab，选中状态随tab变化
     */
    public View getTabView(String title, @DrawableRes int icon, TabLayout.Tab tab) {
        // Inflated against the application context with no parent, so the caller must attach the
        // returned view to the tab itself.
        View view = View.inflate(BaseApp.sContext, R.layout.app_item_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTitle.setText(title);
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setContentDescription(title);
        return view;
    }
}
