/*
 * Main screen: a tab bar driving a pager that cannot be swiped. On start, if there is no access
 * token but a saved account and password exist, it logs in first and builds the pages only from
 * the login callbacks; otherwise it builds them at once. At the same time it asks the server
 * whether the market variant applies. When the server's version matches the app's and the market
 * flag is "1", isUpMarket is set and a three-tab layout replaces the four-tab one. In the four-tab
 * layout, the tab at PAGE_MY opens the "storeMain" route instead of a page. Unread counts arrive
 * through EventBus.
 */
package com.garleza.qdbb.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Module;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.util.DrawableUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.contract.BbLoginContract;
import com.garleza.qdbb.login.presenter.BbLoginPresenter;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.NoSlideViewPager;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Module(value = "")
@Router("main")
public class BbMainActivity extends BaseLoadActivity<BbLoginPresenter> implements TabLayout.OnTabSelectedListener, BbLoginContract.View {

    /**
     * Tab positions and pager pages share these indices; in the four-tab layout tab 3
     * (PAGE_ACCOUNT) is shown on page 2.
     */
    public static final int PAGE_MSG = 0;
    public static final int PAGE_STANDARD = 1;
    public static final int PAGE_MY = 2;
    public static final int PAGE_ACCOUNT = 3;

    /**
     * Only ever set to true, by the market callback; it decides the tab layout and whether tab 2
     * launches the store.
     */
    private Boolean isUpMarket = false;

    @BindView(R.id.sliding_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.viewpager)
    NoSlideViewPager mViewPager;
    private BbMainFragmentAdapter mPagerAdapter;
    /**
     * Time of the last "press again" prompt, used for the double-back exit.
     */
    private long exitTime = 0L;
    /**
     * Last tab that actually showed a page, so selection can be restored after the store tab
     * launches another screen.
     */
    private int mPosition;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String notification = intent.getStringExtra("flag");
        // A non-empty "flag" extra jumps to page 0, but only once the pager and adapter exist.
        if (!TextUtils.isEmpty(notification) && mViewPager != null &&
                mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Assumes the tabs are already built with custom views; only tab 0 updates the launcher badge
     * and its unread label, and counts for other tabs are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTabNum(AppTabNumBean bean) {
        View customView = mTabLayout.getTabAt(bean.tab).getCustomView();
        TextView tvNum = (TextView) customView.findViewById(R.id.tv_unread_msg_number);
        if (bean.tab == 0) {
            ShortcutBadger.applyCount(this, bean.num);
            UIUtil.setMsgNum(tvNum, bean.num);
        }
    }

    @Override
    protected void init() {
        StatusBarUtil.setColor(this, UIUtil.getColor(R.color.ui_title_bg), 0);
        String token = SpUtil.getAccessToken();
        String pwd = SpUtil.getLoginPassword();
        String name = SpUtil.getLoginAccount();
        // Auto-login is attempted only when the token is missing but both saved credentials are
        // present; initPage then waits for firstLogin, loginSuccess or loginError.
        if (TextUtils.isEmpty(token) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
            mPresenter.login(name, pwd);
        } else {
            initPage();
        }
        EventBusUtil.register(this);
        // Runs whether or not login is pending, so the market answer can arrive before or after
        // the pages are built.
        mPresenter.queryMarket();
    }

    /**
     * On Android 11 and later, without all-files access, it opens the system settings screen;
     * FLAG_ACTIVITY_NEW_TASK lets this work from a context that is not an activity.
     */
    public static void checkStorageManagerPermission(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private void initPage() {
        mPagerAdapter = new BbMainFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Keeping as many offscreen pages as the adapter has means no page is destroyed when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mTabLayout.addOnTabSelectedListener(this);
        // If the market answer came first, the three-tab layout is built directly.
        if (isUpMarket) refreshTabs(); else initTabItem();
        mViewPager.setBackground(null);
    }

    /**
     * The icon arrays have four entries indexed by i, so the title array must not have more than
     * four.
     */
    private void initTabItem() {
        String[] tabTitles = UIUtil.getStringArray(R.array.bb_tab_main);
        int[] tabIcon = new int[]{R.mipmap.bb_tab_msg, R.mipmap.bb_tab_standard,
                R.mipmap.bb_tab_shop, R.mipmap.bb_tab_my};
        int[] tabIconPressed = new int[]{R.mipmap.bb_tab_msg_focus, R.mipmap.bb_tab_standard_focus,
                R.mipmap.bb_tab_shop_focus, R.mipmap.bb_tab_my_focus};
        for (int i = 0; i < tabTitles.length; i++) {
            Drawable drawable = DrawableUtil.getSelectedStateListDrawable(tabIconPressed[i], tabIcon[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(mPagerAdapter.getTabView(tabTitles[i], drawable)));
        }
    }

    /**
     * Removes the existing tabs before adding three; the adapter keeps its pages, so the third tab
     * (PAGE_MY) shows page 2.
     */
    private void refreshTabs() {
        mTabLayout.removeAllTabs();
        String[] tabTitles = UIUtil.getStringArray(R.array.bb_tab_main_market);
        int[] tabIcon = new int[]{R.mipmap.bb_tab_msg, R.mipmap.bb_tab_standard,
                R.mipmap.bb_tab_my};
        int[] tabIconPressed = new int[]{R.mipmap.bb_tab_msg_focus, R.mipmap.bb_tab_standard_focus,
                R.mipmap.bb_tab_my_focus};
        for (int i = 0; i < tabTitles.length; i++) {
            Drawable drawable = DrawableUtil.getSelectedStateListDrawable(tabIconPressed[i], tabIcon[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(mPagerAdapter.getTabView(tabTitles[i], drawable)));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_main;
    }

    @Override
    public void onBackPressed() {
        // Selecting tab 0 goes through onTabSelected, which moves the pager; exit is reached only
        // from the first page.
        if (mViewPager.getCurrentItem() != 0) {
            mTabLayout.getTabAt(0).select();
        } else {
            exit();
        }
    }

    public void exit() {
        // For example, a press at t shows the toast and stores t; another press at t+1500
        // finishes, while one at t+2500 shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected BbLoginPresenter createPresenter() {
        return new BbLoginPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.removeAllCallbacks(null);
        // Balances the register call in init.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the upload type each time this screen returns, because launching the store sets
        // it to "mall".
        SpUtil.setCurrentUploadImgType("images");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int curPos = tab.getPosition();
        boolean isSuccess = false;
        // In the four-tab layout, tab 2 starts the store screen and snaps the selection back to
        // the previous tab, so the pager never moves; "mall" is recorded only if the route
        // started.
        if (!isUpMarket && curPos == PAGE_MY) {
            isSuccess = RouterUtil.startActivity(this, "storeMain");
            if (isSuccess) SpUtil.setCurrentUploadImgType("mall");
            mTabLayout.getTabAt(mPosition).select();
        } else {
            mPosition = curPos;
            // Tab 3 maps to page 2; for example, selecting tab 3 sets mPosition to 3 and shows
            // page 2.
            if (curPos >= PAGE_ACCOUNT) curPos = PAGE_MY;
            mViewPager.setCurrentItem(curPos, false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void firstLogin(String token) {
        // The token argument is not used; it only triggers building the pages.
        initPage();
    }

    @Override
    public void loginSuccess() {
        mViewPager.setBackground(null);
        initPage();
    }

    @Override
    public void loginError() {
        // Starts the main route, then the login route, and finishes this instance, so the login
        // screen ends up on top.
        RouterUtil.startActivity(this, "main");
        RouterUtil.startActivity(this, "login");
        finish();
    }

    @Override
    public void isUpMarket(BaseProjectMarketBean res) {
        // Both conditions must hold; if the pages are not built yet, only the flag is set and
        // initPage later picks the three-tab layout.
        if (res.bbVersion.equals(DevicesUtil.getVersionName()) && res.bbMarket.equals("1")){
            isUpMarket = true;
            if (mPagerAdapter != null) refreshTabs();
        }
    }
}
