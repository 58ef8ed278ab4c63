/*
 * Hosts the mall's three tab pages in a ViewPager that cannot be swiped. Page changes come from a
 * RadioGroup and from posted StorePageEventBean events. On init it registers with EventBus and
 * asks for location permission when fine location is missing. It then takes a single location fix,
 * which is cached, saved through StoreUtil as the chosen province and city, and reposted on
 * EventBus. onDestroy undoes the registration, location client and permission subscription, and
 * clears four province and city keys from the store returned by SpUtil.
 */
package com.garleza.store;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.BaseApp;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.city.CityUtil;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.NoSlideViewPager;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 精简化模块主页
 */
@Router("storeMain")
public class StoreMainActivity extends BaseActivity implements LocationUtil.LocationListener {

    /**
     * The tab bar's checked button drives which pager item is shown. Its height is scaled to the
     * window width in init.
     */
    @BindView(com.garleza.qdbb.R.id.rg_tab)
    RadioGroup mRgTab;
    @BindView(com.garleza.qdbb.R.id.viewpager)
    NoSlideViewPager mViewpager;//不可左右滑动的viewPager

    private LocationUtil mLocationUtil;
    /**
     * Index of the page shown: 0 home, 1 publish, 2 my. The tab listener keeps it in step, and
     * onEventPage compares against it.
     */
    private int mCurrentPage = 0;
    private static final int RESULT_CODE = 10000;

    @BindView(com.garleza.qdbb.R.id.noticeTitle)
    TextView noticeTitle;

    @BindView(com.garleza.qdbb.R.id.noticeContent)
    TextView noticeContent;

    /**
     * Visible only while the permission prompt is pending, then hidden whatever the answer.
     */
    @BindView(com.garleza.qdbb.R.id.public_card_view)
    CardView public_card_view;
    /**
     * Stays null when permission was already granted, hence the null check in onDestroy.
     */
    private Subscription mSubscribe;

    /**
     * Latest location result, set even when onSuccess receives null.
     */
    private PoiItem mPoiItem;

    @Override
    protected void init() {
        EventBusUtil.register(this);
        mLocationUtil = new LocationUtil(BaseApp.sContext);
        mLocationUtil.setListener(this);
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Only fine location is checked, though both permissions are requested. When it is
        // granted, location starts at once and the card stays hidden.
        if (!new RxPermissions(this).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            public_card_view.setVisibility(View.VISIBLE);
            mSubscribe = new RxPermissions(this).request(permissions).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    public_card_view.setVisibility(View.GONE);
                    if (aBoolean) {
                        mLocationUtil.startLocation();
                    } else {
                        ToastUtil.showToast("请打开定位权限，否则部分功能无法使用");
                    }
                }
            });
        } else {
            mLocationUtil.startLocation();
        }
        ViewGroup.LayoutParams params = mRgTab.getLayoutParams();
        // Height is 207/1080 of the window width. A 1080-pixel window gives 207, and 720 gives
        // 138. Multiplying before dividing keeps integer precision.
        params.height = DisplayUtil.getWindowWidth() * 207 / 1080;
        StoreMainPagerAdapter pagerAdapter = new StoreMainPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // Two off-screen pages on each side keep all three tab fragments alive when switching.
        mViewpager.setOffscreenPageLimit(2);
        // The check happens before the listener is attached, so it does not call setCurrentItem.
        // The pager already starts on item 0.
        mRgTab.check(R.id.rb_tab_home);
        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than publish or my falls back to home.
                if (checkedId == R.id.rb_tab_publish) {
                    mCurrentPage = 1;
                } else if (checkedId == R.id.rb_tab_my) {
                    mCurrentPage = 2;
                } else {
                    mCurrentPage = 0;
                }
                mViewpager.setCurrentItem(mCurrentPage);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_main;
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        this.mPoiItem = poiItem;
        //设置地址信息
        if (poiItem != null) {
            // One adCode is converted into both a province code and a city code.
            StoreUtil.setChooseLocation(CityUtil.getAdCode2ProvinceCode(poiItem.getAdCode())
                    , poiItem.getProvinceName(), poiItem.getCityName()
                    , CityUtil.getAdCode2CityCode(poiItem.getAdCode()));
        }
        EventBusUtil.post(poiItem);
        if (mLocationUtil != null) {
            // Stopping here, and in onFailed, limits location to one result per init.
            mLocationUtil.stopLocation();
        }
    }

    @Override
    public void onFailed() {
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
        // commit writes synchronously, so the keys are removed before teardown continues.
        SpUtil.createSp().edit()
                .remove("provinceName")
                .remove("provinceId")
                .remove("cityName")
                .remove("cityId")
                .commit();
    }

    public PoiItem getPoiItem() {
        return mPoiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.mPoiItem = poiItem;
    }

    /**
     * 事件通知跳转相应页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPage(StorePageEventBean bean) {
        //(0:首页,1:发布,2:我的,5:我的并打开认证页)
        int page = bean.page;
        // Re-checking a tab fires the listener, which updates mCurrentPage and moves the pager.
        // Page 5 never equals mCurrentPage, which only holds 0 to 2.
        if (mCurrentPage != page) {
            int ckeckId;
            switch (page) {
                case 1:
                    ckeckId = R.id.rb_tab_publish;
                    break;
                case 2:
                case 5:
                    ckeckId = R.id.rb_tab_my;
                    break;
                case 0:
                default:
                    ckeckId = R.id.rb_tab_home;
                    break;
            }
            mRgTab.check(ckeckId);
        }
        // Starts this activity again on every event. Whether that reuses the running instance
        // depends on its launch mode.
        Intent intent = new Intent(this, StoreMainActivity.class);
        startActivity(intent);
        // Page 5 also opens the authentication screen after switching to the my tab.
        if (page == 5) {
            Intent authIntent = new Intent(this, StoreMyAuthenticationActivity.class);
            startActivity(authIntent);
        }
    }

}
