/*
 * Supplies the three pages of the main screen: the message and standard pages come from routed
 * fragments, and every other position gives BbMyFragment. getTabView builds a tab view from a
 * title and an icon.
 */
package com.garleza.qdbb.main;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.garleza.base.BaseApp;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.adapter.MainFragmentAdapter;
import com.garleza.qdbb.R;
import com.garleza.qdbb.my.fragment.BbMyFragment;

/**
 * 首页 消息、规范、我的 三页
 */
public class BbMainFragmentAdapter extends FragmentPagerAdapter {

    public BbMainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions equal to PAGE_MSG or PAGE_STANDARD are routed; any other position falls
        // to the default, so getCount must stay in step with these constants.
        switch (position) {
            case BbMainActivity.PAGE_MSG:
                return MainFragmentAdapter.getRouterFragment(RouterUtil.MESSAGE_FRG_HOME);
            case BbMainActivity.PAGE_STANDARD:
                return MainFragmentAdapter.getRouterFragment(RouterUtil.STANDARD_LIB_FRAGMENT_MAIN);
            default:
                return new BbMyFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * 底部tab，icon 需已设置 bounds
     */
    public View getTabView(String title, Drawable icon) {
        // Inflated from the application context with no parent view.
        View view = View.inflate(BaseApp.sContext, R.layout.bb_item_tab, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);
        tvTitle.setText(title);
        // setCompoundDrawables draws the icon above the text at its current bounds; without bounds
        // set it does not show.
        tvTitle.setCompoundDrawables(null, icon, null, null);
        return view;
    }
}
