/*
 * Hosts a tabbed login and registration flow in one fragment container. Tab titles come from a
 * string array, and selecting a tab shows the fragment at that position. showFragment hides every
 * existing fragment, creates the requested one the first time it is used, and commits everything
 * in a single transaction. The second registration page is built with a mobile number, and
 * returning to login discards that page so the next visit builds it again. Activity results are
 * passed on to the current fragment.
 */
package com.garleza.qdbb.login.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.fragment.BbLoginFragment;
import com.garleza.qdbb.login.fragment.BbRegisterCodeFragment;
import com.garleza.qdbb.login.fragment.BbRegisterPsdFragment;

/**
 * <p>
 * 账号登录
 * </p>
 */
@Router("login")
public class BbLoginActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    //登录页面
    private BbLoginFragment mBbLoginFragment;
    //注册第一页
    private BbRegisterCodeFragment mBbRegisterCodeFragment;
    //注册第二页
    private BbRegisterPsdFragment mBbRegisterPsdFragment;

    @Override
    protected void init() {
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        // The listener is added before the tabs, so the selection TabLayout makes when the first
        // tab goes into the empty bar reaches onTabSelected and shows position 0.
        tab.addOnTabSelectedListener(this);
        String[] titles = UIUtil.getStringArray(R.array.bb_login_title);
        for (String title : titles) {
            tab.addTab(tab.newTab().setText(title));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_login;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs pass an empty mobile; the mobile only matters for position 2, and only when that
        // fragment is created.
        showFragment(tab.getPosition(), "");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 登录0 注册第一页1 注册第二页2
     *
     * @param position
     * @param mobile
     */
    public void showFragment(int position, String mobile) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding all fragments first leaves exactly one visible after commit; a position outside 0
        // to 2 leaves all of them hidden.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (mBbLoginFragment == null) {
                    mBbLoginFragment = new BbLoginFragment();
                    transaction.add(getFragmentContentId(), mBbLoginFragment);
                }
                // Going back to login removes the second registration page and clears the field,
                // so a later showFragment(2, mobile) builds a new page with the new number instead
                // of showing the old one.
                if (mBbRegisterPsdFragment != null) {
                    transaction.remove(mBbRegisterPsdFragment);
                    mBbRegisterPsdFragment = null;
                }
                transaction.show(mBbLoginFragment);
                break;
            case 1:
                if (mBbRegisterCodeFragment == null) {
                    mBbRegisterCodeFragment = new BbRegisterCodeFragment();
                    transaction.add(getFragmentContentId(), mBbRegisterCodeFragment);
                }
                transaction.show(mBbRegisterCodeFragment);
                break;
            case 2:
                // An existing page is only shown again, so the mobile passed in is ignored until
                // case 0 has removed that page.
                if (mBbRegisterPsdFragment == null) {
                    mBbRegisterPsdFragment = BbRegisterPsdFragment.newInstace(mobile);
                    transaction.add(getFragmentContentId(), mBbRegisterPsdFragment);
                }
                transaction.show(mBbRegisterPsdFragment);
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mBbLoginFragment != null) {
            transaction.hide(mBbLoginFragment);
        }
        if (mBbRegisterCodeFragment != null) {
            transaction.hide(mBbRegisterCodeFragment);
        }
        if (mBbRegisterPsdFragment != null) {
            transaction.hide(mBbRegisterPsdFragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment that BaseActivity reports as current, so the
        // fragment on screen also receives them.
        getCurrentFragment().onActivityResult(requestCode, resultCode, data);
    }
}
