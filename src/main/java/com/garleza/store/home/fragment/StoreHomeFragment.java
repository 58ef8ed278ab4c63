/*
 * Shows the store home page as a VirtualLayout-driven list whose title bar fades from transparent
 * to solid as the banner scrolls away. Module data and banners are requested separately through
 * the presenter, and banner results are cached so they reach the adapter helper whichever response
 * arrives first. The banner region comes from a city the user picked, else from the latest located
 * PoiItem, which arrives by EventBus or from the host activity after a one-second delay. Banner
 * autoplay starts and stops with the fragment's visibility and lifecycle. The delayed runnables,
 * adapter helper and EventBus registration are released in onDestroyView.
 */
package com.garleza.store.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.services.core.PoiItem;
import com.baoyz.widget.PullRefreshLayout;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.store.R;
import com.garleza.store.StoreMainActivity;
import com.garleza.store.StoreUtil;
import com.garleza.store.home.adapter.StoreHomeAdapterHelper;
import com.garleza.store.home.bean.StoreHomeBean;
import com.garleza.store.home.contract.StoreHomeContract;
import com.garleza.store.home.presenter.StoreHomePresenter;
import com.garleza.store.search.activity.StoreSearchActivity;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.refresh.MyPullRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreHomeFragment extends BaseLoadFragment<StoreHomePresenter> implements StoreHomeContract.View, PullRefreshLayout.OnRefreshListener, Runnable {
    @BindView(com.garleza.mq.R.id.recycler)
    RecyclerView mRecycler;
    @BindView(com.garleza.cost.R.id.fl_title)
    View mFlTitle;
    @BindView(com.garleza.cost.R.id.v_title_bg)
    View mVTitleBg;
    @BindView(R.id.fl_search)
    View mFlSearch;
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * City id passed to search. It is set from the located adCode, or from the picked city, using
     * the province id when the picked city id is empty.
     */
    private String mCityId;
    /**
     * Latest located point, updated by every location event even after a city has been picked.
     */
    private PoiItem mPoiItem;
    /**
     * City chosen in the picker; once set it takes priority over mPoiItem in initLoadData,
     * onEventLocation and locationClick.
     */
    private CityAreaBean mSelectCityBean;
    @BindView(R.id.ll_search_bg)
    View mLlSearchBg;
    @BindView(R.id.v_shadow)
    View mVShadow;
    private Drawable mWhiteBackDrawable;
    private Drawable mBlackBackDrawable;
    @BindView(com.garleza.mq.R.id.refresh)
    MyPullRefreshLayout mRefresh;
    private DelegateAdapter mAdapter;
    private VirtualLayoutManager mLayoutManager;

    private StoreHomeAdapterHelper mStoreHomeAdapterHelper;
    /**
     * Last percent applied to the title, starting at 0, so setTitleBg can skip repeated values.
     */
    private float mScrollYPercent;
    private static final int REQUEST_CODE = 0x1;
    private View mErrorView;
    /**
     * Banner list cached so initHomeData can attach it when module data arrives after the banner
     * response.
     */
    private List<String> mBannerData;
    /**
     * Kept so onDestroyView can cancel the delayed location lookup.
     */
    private Runnable mLocationRunnable;

    /**
     * Every error type shows the same load-error message.
     */
    @Override
    public void showError(int type) {
        initErrorView(R.string.ui_load_error);
    }

    /**
     * Inflates the error stub only on first use and attaches a retry click that reloads
     * everything; later calls just make it visible again. The message is rewritten on every call,
     * so one view serves both load errors and empty results.
     */
    private void initErrorView(@StringRes int errorStrResId) {
        if (mErrorView == null) {
            ViewStub vsError = (ViewStub) findViewById(R.id.vs_error);
            mErrorView = vsError.inflate();
            mErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initLoadData();
                }
            });
            mErrorView.setBackgroundColor(UIUtil.getColor(R.color.bg_Gray));
        } else if (mErrorView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        TextView tvPlaceholder = (TextView) mErrorView.findViewById(R.id.tv_placeholder);
        tvPlaceholder.setText(errorStrResId);
    }

    @Override
    public void showEmpty() {
        initErrorView(R.string.ui_no_data_found);
    }

    @Override
    public void showEmpty(String tipStr, int resId) {
    }

    @Override
    public void initLoadData() {
        // Modules are queried regardless of region. Banners use the picked city first, otherwise
        // province and city codes derived from the located adCode, otherwise null for both ids.
        if (mPresenter != null) {
            mPresenter.queryGoodsTypeList();
            String provinceId = null, cityId = null;
            if (mSelectCityBean != null) {
                provinceId = mSelectCityBean.provinceId;
                cityId = mSelectCityBean.cityId;
            } else if (mPoiItem != null) {
                String adCode = mPoiItem.getAdCode();
                provinceId = CityUtil.getAdCode2ProvinceCode(adCode);
                cityId = CityUtil.getAdCode2CityCode(adCode);
            }
            mPresenter.queryMallBanner(provinceId, cityId);
        }
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // Delays the first module query by 500 ms through run(); onDestroyView removes this
        // callback.
        HandlerUtil.postDelayed(this, 500);
    }

    @Override
    public void hideErrorLayout() {
        if (mErrorView != null && mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    protected StoreHomePresenter createPresenter() {
        return new StoreHomePresenter();
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, null);
        initRecyclerView();
        initTitle();
    }

    private void initTitle() {
        ViewGroup.LayoutParams layoutParams = mFlTitle.getLayoutParams();
        // The height includes the status bar because init makes the status bar translucent, so the
        // title background extends under it.
        layoutParams.height = StatusBarUtil.getStatusBarHeightByVersion(mActivity) + UIUtil.getDimen(R.dimen.ui_title_height);
        StatusBarUtil.setNeedOffsetView(mFlSearch);
        mTvSearch.setHint("找材料、找工人、找机械");
        //获取一次城市
        if (TextUtils.isEmpty(mTvLocationAddress.getText())) {
            // Runs once after one second and fills the address only if nothing set it meanwhile,
            // for example onEventLocation. The cast requires the host activity to be a
            // StoreMainActivity.
            HandlerUtil.postDelayed(mLocationRunnable = new Runnable() {
                @Override
                public void run() {
                    if (mTvLocationAddress != null && TextUtils.isEmpty(mTvLocationAddress.getText())) {
                        StoreMainActivity context = (StoreMainActivity) mActivity;
                        PoiItem poiItem = null;
                        if (context != null) {
                            poiItem = context.getPoiItem();
                        }
                        if (poiItem != null) {
                            mCityId = CityUtil.getAdCode2CityCode(poiItem.getAdCode());
                            mPoiItem = poiItem;
                        }
                        if (mPoiItem != null) {
                            mTvLocationAddress.setText(mPoiItem.getCityName());
                        }
                    }
                }
            }, 1000);
        }
        mWhiteBackDrawable = UIUtil.getDrawable(R.mipmap.ui_ic_white_back);
        mBlackBackDrawable = UIUtil.getDrawable(R.mipmap.ui_ic_black_back);
        // The title starts transparent over the banner, so the white back icon is used until
        // setTitleBg switches to black.
        mTvBack.setCompoundDrawables(mWhiteBackDrawable, null, null, null);
    }

    private void initRecyclerView() {
        mLayoutManager = new VirtualLayoutManager(mActivity);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setScrollYDistance(dy);
            }
        });
        mRefresh.setOnRefreshListener(this);
    }

    /**
     * Maps scrolling to title opacity. While the banner row at position 0 is first visible, the
     * scrolled distance is minus its top; e.g. if BANNER_HEIGHT were 500 and the top is -400,
     * height is 400 and percent is 0.8, and isDark stays false because it must exceed 0.8. Once a
     * later item is first, the title is forced solid and dark.
     */
    private void setScrollYDistance(int dy) {
        float percent;
        boolean isDark;
        if (dy < StoreHomeAdapterHelper.BANNER_HEIGHT) {
            int position = mLayoutManager.findFirstVisibleItemPosition();
            if (position > 0) {
                setTitleBg(1.0f, true);
            } else {
                View firstVisiableChildView = mLayoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                int height = (position) * itemHeight - firstVisiableChildView.getTop();
                percent = height * 1.0f / StoreHomeAdapterHelper.BANNER_HEIGHT;
                isDark = percent > 0.8;
                setTitleBg(percent, isDark);
            }
        } else {
            setTitleBg(1.0f, true);
        }
    }

    /**
     * Skips all view updates when the percent is unchanged. In dark mode the background and shadow
     * are fully opaque and the back icon, text color and search background switch to their
     * dark-on-light forms; otherwise both alphas follow the scroll percent.
     */
    private void setTitleBg(float percent, boolean isDark) {
        if (mScrollYPercent != percent) {
            mScrollYPercent = percent;
            mVTitleBg.setAlpha(isDark ? 1f : percent);
            mVShadow.setAlpha(isDark ? 1f : percent);

            mTvBack.setCompoundDrawables(isDark ? mBlackBackDrawable : mWhiteBackDrawable, null, null, null);
            mTvBack.setTextColor(UIUtil.getColor(isDark ? R.color.ui_black_3f : R.color.ui_white));
            mLlSearchBg.setBackgroundResource(isDark ? R.drawable.store_sp_home_search_gray_bg : R.mipmap.store_bg_home_search);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_fragment_home;
    }

    @OnClick(2131821132)
    void backClick() {
        mActivity.finish();
    }

    @OnClick(2131821308)
    void searchClick() {
        // Opens search scoped to mCityId, passing the current search hint as an argument.
        StoreSearchActivity.startActivity(mActivity, mCityId, null, null,
                StringUtil.getNotNullString(mTvSearch.getHint()), 0);
    }


    @Override
    public void initHomeData(StoreHomeBean data) {
        // Attaches any banners already received, since the banner request runs independently and
        // may finish first.
        data.bannerList = mBannerData;
        // The helper and DelegateAdapter are built once. Later loads refresh the helper and
        // reinstall its adapters on the same DelegateAdapter.
        if (mStoreHomeAdapterHelper == null) {
            mStoreHomeAdapterHelper = new StoreHomeAdapterHelper(this, mActivity, data);
            mAdapter = new DelegateAdapter(mLayoutManager, true);
            mAdapter.setAdapters(mStoreHomeAdapterHelper.getAdapters());
            mRecycler.setAdapter(mAdapter);
        } else {
            mStoreHomeAdapterHelper.refresh(data);
            mAdapter.setAdapters(mStoreHomeAdapterHelper.getAdapters());
            mRecycler.setAdapter(mAdapter);
        }
    }

    @Override
    public void initBanner(List<String> data) {
        // Cached even when the helper does not exist yet, so initHomeData can pick it up.
        this.mBannerData = data;
        if (mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.setBannerData(data);
        }
    }

    @Override
    public void hideLoading() {
        mRefresh.hide();
    }

    @Override
    public void showLoading() {
        mRefresh.show();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending run() and the delayed location lookup posted through HandlerUtil
        // before the view goes away.
        HandlerUtil.remove(this);
        if (mLocationRunnable != null) {
            HandlerUtil.remove(mLocationRunnable);
        }
        super.onDestroyView();
        // The helper is set to null so that a recreated view builds a fresh one, along with a new
        // DelegateAdapter, in initHomeData.
        if (mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.destroy();
            mStoreHomeAdapterHelper = null;
        }
        // Pairs with the registration in init.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocation(PoiItem poiItem) {
        // The position is always stored, but the address text, mCityId and banners stay tied to a
        // picked city once one exists.
        mPoiItem = poiItem;
        if (mSelectCityBean != null) {
            return;
        }
        mCityId = CityUtil.getAdCode2CityCode(poiItem.getAdCode());
        if (mTvLocationAddress != null) {
            mTvLocationAddress.setText(poiItem.getCityName());
        }
        if (mPresenter != null) {
            // Reloads banners for the new location; module data is not reloaded here.
            mPresenter.queryMallBanner(CityUtil.getAdCode2ProvinceCode(poiItem.getAdCode()), mCityId);
        }
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        if (mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.startBanner();
        }
    }

    @Override
    protected void userInvisible() {
        super.userInvisible();
        if (mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.stopBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Acts only while the fragment is visible, matching userVisible and userInvisible, so
        // banner autoplay follows both tab visibility and the activity lifecycle.
        if (isVisibleToUser && mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.stopBanner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser && mStoreHomeAdapterHelper != null) {
            mStoreHomeAdapterHelper.startBanner();
        }
    }

    @OnClick(2131821307)
    void locationClick() {
        String[] address = null;
        if (mSelectCityBean != null) {
            // Preselects the current place in the picker. A picked entry with an empty cityId
            // shows its province name, otherwise its city name; the array stays null when nothing
            // is known.
            address = new String[]{TextUtils.isEmpty(mSelectCityBean.cityId) ? mSelectCityBean.provinceName : mSelectCityBean.cityName};
        } else if (mPoiItem != null) {
            address = new String[]{mPoiItem.getCityName()};
        }

        CityUtil.startActivity(this, REQUEST_CODE, address, 1,
                true, "选择城市");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the picked city: reloads banners for it and passes it to
        // StoreUtil.setChooseLocation before updating the address text.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mSelectCityBean = CityUtil.getResultData(data);
            mPresenter.queryMallBanner(mSelectCityBean.provinceId, mSelectCityBean.cityId);
            StoreUtil.setChooseLocation(mSelectCityBean.provinceId, mSelectCityBean.provinceName,
                    mSelectCityBean.cityName, mSelectCityBean.cityId);
            if (TextUtils.isEmpty(mSelectCityBean.cityId)) {
                //直辖市
                mTvLocationAddress.setText(mSelectCityBean.provinceName);
                // With an empty city id, search uses the province id.
                mCityId = mSelectCityBean.provinceId;
            } else {
                mTvLocationAddress.setText(mSelectCityBean.cityName);
                mCityId = mSelectCityBean.cityId;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Starts a new location request, then reloads modules and banners with the region known at
        // this moment.
        new LocationUtil(getContext()).startLocation();
        initLoadData();
    }

    /**
     * Returns null until a city has been picked.
     */
    public CityAreaBean getChooseCityDate() {
        return mSelectCityBean;
    }

    @Override
    public void run() {
        // Queries only module data; banners are left to initLoadData and to location or city
        // changes.
        mPresenter.queryGoodsTypeList();
    }


}
