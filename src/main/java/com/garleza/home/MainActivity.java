package com.garleza.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.util.AlarmUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.adapter.MainFragmentAdapter;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.home.contract.MainContract;
import com.garleza.home.presenter.MainPresenter;
import com.garleza.model.bean.MyWorkPlanBean;
import com.garleza.model.bean.MyWorkPlanWarnBean;
import com.garleza.model.db.TipDbManager;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.NoSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab positions and ViewPager pages differ: tabs at position 4 or above show page 3. In the
 * default tab set, tab 3 opens the store in a separate activity instead of a page.
 */
@Router("main")
@com.github.mzule.activityrouter.annotation.Module("app")
public class MainActivity extends BaseLoadActivity<MainPresenter> implements MainContract.View, TabLayout.OnTabSelectedListener {
    public static final int PAGE_HOME = 0;  //首页
    public static final int PAGE_OFFICE = 1;//办公
    public static final int PAGE_CONTROL = 2;  //管控
    public static final int PAGE_SHOP = 3;  //商城
    public static final int PAGE_MY = 3;  //我的
    public static final int PAGE_ACCOUNT = 4;  //我的

    NoSlideViewPager mViewPager;    //主内容ViewPager
    TabLayout mTabLayout;   //底部TabLayout

    CardView public_card_view;
    ImageView ic_notice;
    TextView noticeTitle;
    TextView noticeContent;

    private long mExitTime = 0; //用来记录上次点击返回的时间，判断是不是需要退出
    private MainFragmentAdapter pagerAdapter;
    private int mPosition;   //viewpager当前选中下标，用于被杀死回复时用

    private List<View> tabViewList;
    private int tab0Num;

    @Override
    protected void init() {
        // The list must exist before stepTabItem, which fills it with one custom view per tab, in
        // tab order.
        tabViewList = new ArrayList<>();
        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.sliding_tabs);
        //部分模块说明
        public_card_view = findViewById(R.id.public_card_view);
        ic_notice = findViewById(R.id.ic_notice);
        noticeTitle = findViewById(R.id.noticeTitle);
        noticeContent = findViewById(R.id.noticeContent);

        //设置ViewPager
        pagerAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        // The adapter must be set before stepTabItem, because the tab views come from
        // pagerAdapter.getTabView.
        mViewPager.setAdapter(pagerAdapter);
        //设置预存载4个
        mViewPager.setOffscreenPageLimit(4);
        //监听Tablayout选中切换viewpager
        mTabLayout.addOnTabSelectedListener(this);
        stepTabItem();
        //注册闹钟（重启手机等）
        registerAlarm();
        // Registering before the queries start means events posted afterwards reach the subscriber
        // methods.
        EventBusUtil.register(this);

        mPresenter.queryTabNum();
        mPresenter.queryUpMarket();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A missing or unparseable "flag" extra gives -1, so nothing happens. Flag 1 returns to
        // the first tab. Flag 2 triggers refreshDataEvent, which re-queries the tab counts.
        int flag = FormatUtil.parseInt(intent.getStringExtra("flag"),-1);

        if (flag == 1){
            if (mViewPager != null && pagerAdapter != null && pagerAdapter.getCount() > 0){
                mTabLayout.getTabAt(0).select();
            }
        }else if (flag == 2){
            EventBusUtil.post(new AppRefreshEventBean());
        }
        super.onNewIntent(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(AppRefreshEventBean refreshEventBean) {
        mPresenter.queryTabNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the upload type each time the activity is shown. Opening the store switches it to
        // "mall".
        SpUtil.setCurrentUploadImgType("images");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (mTabLayout != null) {
            int position = savedInstanceState.getInt(CURRENT_PAGE);
            // A saved position of 3 is not reselected, because in the default tab set that tab
            // starts the store.
            if (position != 3) {
                if (position >= 4) {
                    position = 3;
                }
                mTabLayout.getTabAt(position).select();
            }
        }

    }

    private static final String CURRENT_PAGE = "currentPage";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the tab position, not the page index. onRestoreInstanceState maps it back.
        outState.putInt(CURRENT_PAGE, mPosition);
    }

    /**
     * 显示通知说明卡片
     */
    public void showNotifytionCard(int tag) {
        // Tag 1 shows the camera permission note and tag 2 hides it. Any other tag leaves the card
        // as it is.
        if (tag == 1) {
            public_card_view.setVisibility(View.VISIBLE);
            noticeTitle.setText("相机权使用说明");
            Glide.with(this).load(R.drawable.base_ic_cd_camera).into(ic_notice);
            noticeContent.setText("用于企点通办公，打卡，请假，发布商品等功能");
        }
        if (tag == 2) {
            public_card_view.setVisibility(View.GONE);
        }
    }


    /**
     * 注册闹钟（重启手机等）
     */
    private void registerAlarm() {
        // Reschedules every stored plan and reminder with a non-empty warn time. The request code
        // is the millis cast to int, so two entries with the same warn time get the same code.
        List<MyWorkPlanBean> beans = TipDbManager.getInstance().getDaoSession().getMyWorkPlanBeanDao().queryBuilder().list();
        for (MyWorkPlanBean bean : beans
                ) {
            String warnTime = bean.getWarnTime();
            if (!TextUtils.isEmpty(warnTime)) {
                long millis = TimeUtil.getTimeLongMillis(bean.getWarnTime(), "yyyy-MM-dd HH:mm:ss");
                AlarmUtil.setPlanAlarm(this, millis, (int) millis, bean.getScheduleId());
            }
        }
        List<MyWorkPlanWarnBean> beanList = TipDbManager.getInstance().getDaoSession().getMyWorkPlanWarnBeanDao().queryBuilder().list();
        for (MyWorkPlanWarnBean bean:beanList
             ) {
            String warnTime = bean.getWarnTime();
            if (!TextUtils.isEmpty(warnTime)) {
                long millis = TimeUtil.getTimeLongMillis(warnTime, "yyyy-MM-dd HH:mm:ss");
                AlarmUtil.setPlanAlarm(this, millis, (int) millis, bean.getScheduleId());
            }
        }
    }

    /**
     * TabItem自定义View
     */
    private void stepTabItem() {
        String[] tabTitles = UIUtil.getStringArray(R.array.app_home_tab);
        // There are five icons, so app_home_tab must not hold more than five titles, or
        // iconsIds[i] throws.
        int[] iconsIds = {R.drawable.tab_icon1, R.drawable.tab_icon2, R.drawable.tab_icon3, R.drawable.tab_icon4,R.drawable.tab_icon5};
        View view;
        TabLayout.Tab tab;
        for (int i = 0; i < tabTitles.length; i++) {
            tab = mTabLayout.newTab();
            view = pagerAdapter.getTabView(tabTitles[i], iconsIds[i], tab);
            tabViewList.add(view);
            mTabLayout.addTab(tab.setCustomView(view));
        }
    }

    private void refreshTabs() {
        mTabLayout.removeAllTabs();
        tabViewList.clear();
        String[] tabTitles = UIUtil.getStringArray(R.array.app_home_tab_market);
        int[] iconsIds = {R.drawable.tab_icon1, R.drawable.tab_icon2, R.drawable.tab_icon3, R.drawable.tab_icon5};
        // Extra market titles beyond the four icons are dropped rather than indexed past the
        // array.
        int length = Math.min(tabTitles.length, iconsIds.length);
        View view;
        TabLayout.Tab tab;
        for (int i = 0; i < length; i++) {
            tab = mTabLayout.newTab();
            view = pagerAdapter.getTabView(tabTitles[i], iconsIds[i], tab);
            tabViewList.add(view);
            mTabLayout.addTab(tab.setCustomView(view));
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTabNum(AppTabNumBean bean) {
        // bean.tab indexes the current tab list and must be below its size. The list shrinks to at
        // most four after refreshTabs.
        View view = tabViewList.get(bean.tab);
        TextView numView = view.findViewById(R.id.tv_unread_msg_number);
        if (bean.tab == 0) {
            // The tab 0 count also goes to the launcher icon badge. Tab 1 only shows or hides a
            // dot.
            ShortcutBadger.applyCount(this, bean.num);
            tab0Num = bean.num;
            UIUtil.setMsgNum(numView, tab0Num);
        } else if (bean.tab == 1) {
            view.findViewById(R.id.tv_unread_msg_number1).setVisibility(bean.num == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private Boolean isUpMarket = false;

    @Override
    public void isUpMarketSuccess(BaseProjectMarketBean res) {
        // The market layout applies only when the server's version equals the installed version
        // name and the market flag is "1". Both fields must be non-null.
        if (res.qdtVersion.equals(DevicesUtil.getVersionName())) {
            if (res.qdtMarket.equals("1")) {
                isUpMarket = true;
                refreshTabs();
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (isUpMarket){
            mPosition = position;
            if (position >= 4) {
                position = 3;
            }
            mViewPager.setCurrentItem(position);
        }else {
            // Tab 3 launches the store, then reselects the previous tab. mPosition therefore never
            // holds 3 in this mode.
            if (position == 3){
                boolean isSuccess = RouterUtil.startActivity(this, "storeMain");
                if (isSuccess){
                    SpUtil.setCurrentUploadImgType("mall");
                }
                mTabLayout.getTabAt(mPosition).select();
            }else {
                mPosition = position;
                if (position >= 4) {
                    position = 3;
                }
                mViewPager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        // From any other page, back first returns to the first tab. Only on the first page does it
        // count toward exiting.
        if (mViewPager.getCurrentItem() != 0) {
            mTabLayout.getTabAt(0).select();
        } else {
            exit();
        }
    }


    /**
     * 两次返回退出程序
     */
    public void exit() {
        // mExitTime starts at 0, so the first press always shows the hint. A second press within
        // 2000 ms finishes.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtil.showToast("再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.removeAllCallbacks(null);
        EventBusUtil.unregister(this);
    }
}
