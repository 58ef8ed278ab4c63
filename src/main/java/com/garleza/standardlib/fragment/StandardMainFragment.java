/*
 * Home screen of the standard library search, showing first-level folders in a four-column grid
 * above a paged list of recently updated books with a "latest updates" header. The first time the
 * fragment becomes visible it posts itself to a handler, and run starts the load; onLoad then asks
 * the presenter for folders on page 1 and for unfiltered book lists on later pages. An event bus
 * subscription stores the chosen province and city, which the address click forwards to the
 * province picker. Clicks open search, the library centre or a book's detail page, and onDestroy
 * undoes both the posted task and the event bus registration.
 */
package com.garleza.standardlib.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.fragment.BaseListFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.standardlib.R;
import com.garleza.standardlib.R2;
import com.garleza.standardlib.activity.LibCenterActivity;
import com.garleza.standardlib.activity.SearchStandardActivity;
import com.garleza.standardlib.activity.StandardProvinceActivity;
import com.garleza.standardlib.activity.WebShareDetailActivity;
import com.garleza.standardlib.adapter.BooksAdapter;
import com.garleza.standardlib.adapter.RecentUpdateAdapter;
import com.garleza.standardlib.bean.BooksBean;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.bean.StandardEventBean;
import com.garleza.standardlib.contract.StandardMainContract;
import com.garleza.standardlib.presenter.StandardMainPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 规范检索首页
 */
@Router("standardLibFragmentMain")
public class StandardMainFragment extends BaseListFragment<StandardMainPresenter> implements StandardMainContract.View, BaseQuickAdapter.OnItemClickListener, Runnable {

    @BindView(R2.id.tv_address)
    TextView mTvAddress;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_more)
    ImageView mIvMore;

    private BooksAdapter mBooksAdapter;
    private RecyclerView mRvBook;
    private RecentUpdateAdapter mRecentUpdateAdapter;
    private FrameLayout mFlTipHeader;

    /**
     * Arguments key that decides whether initTitle shows the back button and wires it to the host
     * activity.
     */
    private final static String BACK_VISIBLE = "backVisible";//返回按钮是否可见
    /**
     * Province and city values from the last accepted onEventProvince; filterAddress forwards them
     * as extras, and they are null until such an event arrives.
     */
    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.standard_activity_main;
    }

    @Override
    protected StandardMainPresenter createPresenter() {
        return new StandardMainPresenter();
    }

    /**
     * Stores backVisible in the arguments bundle so initTitle can read it when the view is set up,
     * including after Android recreates the fragment from its arguments.
     */
    public static StandardMainFragment newInstance(boolean backVisible) {
        StandardMainFragment fragment = new StandardMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(BACK_VISIBLE, backVisible);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentForImageViewInFragment(mActivity, 0, null);
        // Paired with the unregister in onDestroy; without it the fragment would stay subscribed
        // after it is destroyed.
        EventBusUtil.register(this);
        initTitle();
        mTvAddress.setVisibility(View.GONE);
    }

    /*初始化头部标题*/
    private void initTitle() {
        // Missing arguments count as backVisible false, so a fragment built without newInstance
        // gets no back button listener.
        Bundle bundle = getArguments();
        boolean backVisible = false;
        if (bundle != null) {
            backVisible = bundle.getBoolean(BACK_VISIBLE, false);
        }
        if (backVisible) {
            mIvBack.setVisibility(View.VISIBLE);
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back is delegated to the host activity rather than handled inside the
                    // fragment.
                    mActivity.onBackPressed();
                }
            });
            mIvBack.setImageResource(R.mipmap.ui_ic_white_back);
        }
        mIvMore.setImageResource(R.mipmap.ui_ic_more);
    }

    @Override
    protected void userFristVisible() {
        // Defers the first load to a posted task; run performs it, and onDestroy removes the task
        // if it has not run yet.
        HandlerUtil.postDelayed(this);
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    public void queryFirstFolderListSuccess(List<BooksBean> lists) {
        initBookCategory(lists);
    }

    /**
     * Builds the grid on the first result and afterwards only swaps its data, so repeated page-1
     * reloads reuse one adapter and layout manager.
     */
    private void initBookCategory(List<BooksBean> lists) {
        // mRvBook doubles as the initialised flag; mBooksAdapter is only set once this branch has
        // run.
        if (mRvBook == null) {
            mRvBook = (RecyclerView) findViewById(R.id.rv_book);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            mRvBook.setHasFixedSize(true);
            mRvBook.setLayoutManager(gridLayoutManager);
            mBooksAdapter = new BooksAdapter(lists);
            mRvBook.setAdapter(mBooksAdapter);
        } else {
            mBooksAdapter.replaceData(lists);
        }
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is created once, with header and empty view allowed to show together; the
        // click listener is set again on every call.
        if (mRecentUpdateAdapter == null) {
            mRecentUpdateAdapter = new RecentUpdateAdapter();
            mRecentUpdateAdapter.setHeaderAndEmpty(true);
        }
        mRecentUpdateAdapter.setOnItemClickListener(this);
        return mRecentUpdateAdapter;
    }

    /*创建最新更新提示布局*/
    private void initTipHearder() {
        // The header is built and added at most once and needs getAdapter to have created
        // mRecentUpdateAdapter; later calls only make it visible again after showEmpty or
        // showError hid it.
        if (mFlTipHeader == null) {
            TextView textView = new TextView(mActivity);
            textView.setText("最新更新");
            textView.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
            textView.setCompoundDrawablesWithIntrinsicBounds(UIUtil.getDrawable(R.drawable.standard_sp_line), null,
                    UIUtil.getDrawable(R.drawable.standard_sp_line), null);
            textView.setCompoundDrawablePadding(UIUtil.getDimen(R.dimen.dp_8));
            mFlTipHeader = new FrameLayout(mActivity);
            mFlTipHeader.setBackgroundColor(UIUtil.getColor(R.color.ui_white));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            mFlTipHeader.addView(textView, params);
            mRecentUpdateAdapter.addHeaderView(mFlTipHeader);
        }
        UIUtil.setVisibility(mFlTipHeader, View.VISIBLE);
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        // Only a non-empty result shows the header, before super.refresh hands the data on; a null
        // or empty list leaves the header as it was.
        if (data != null && !data.isEmpty()) {
            initTipHearder();
        }
        super.refresh(data, hasmore);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        // mFlTipHeader stays null until the first non-empty refresh, hence the check before hiding
        // it.
        if (mFlTipHeader != null) {
            UIUtil.setVisibility(mFlTipHeader, View.GONE);
        }
    }

    @Override
    public void showError(int type) {
        super.showError(type);
        // Same guard as showEmpty, so the header is not left above an error state.
        if (mFlTipHeader != null) {
            UIUtil.setVisibility(mFlTipHeader, View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecentUpdateBean recentUpdateBean = mRecentUpdateAdapter.getData().get(position);
        WebShareDetailActivity.startActivity(mActivity, recentUpdateBean.bookId, recentUpdateBean.bookName);
    }

    @Override
    protected void onLoad(int page) {
        // Page 1 reloads the first-level folders; every later page requests books with all filters
        // empty, e.g. onLoad(3) calls queryBookListPage("", "", "", "", "", 3).
        if (page == 1) {
            mPresenter.queryFirstFolderList();
        } else {
            mPresenter.queryBookListPage("", "", "", "", "", page);
        }
    }

    @OnClick(R2.id.fl_search)
    void searchClick() {
        SearchStandardActivity.startActivity(mActivity);
    }

    @OnClick(R2.id.tv_address)
    void filterAddress() {
        Intent intent = new Intent(mActivity, StandardProvinceActivity.class);
        intent.putExtra("provincename", mProvinceName);
        intent.putExtra("provinceid", mProvinceCode);
        intent.putExtra("cityname", mCityName);

        startActivity(intent);
        // Slides the picker in from the bottom while the current screen fades out.
        mActivity.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProvince(StandardEventBean bean) {
        // Events with an empty city name are ignored entirely, e.g. a bean with a province but no
        // city leaves all three fields and the label unchanged.
        if(!TextUtils.isEmpty(bean.getCityName())){
            mProvinceName = bean.getProvinceName();
            mProvinceCode = bean.getProvinceId();
            mCityName = bean.getCityName();

            mTvAddress.setText(mCityName);
        }
    }

    @OnClick(R2.id.iv_more)
    void moreClick() {
        LibCenterActivity.startActivity(mActivity);
    }

    @Override
    public void onDestroy() {
        // Removes the pending first-load task so run cannot call initLoadData after destruction,
        // then drops the event bus registration made in initData.
        super.onDestroy();
        //移除在handler的延迟消息
        HandlerUtil.remove(this);
        EventBusUtil.unregister(this);
    }

}
