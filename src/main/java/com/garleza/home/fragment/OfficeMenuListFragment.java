/*
 * Shows the office menu for a fixed id in a RecyclerView; the menu is loaded through
 * OfficeMenuListPresenter and drawn by HomeMenuAdapterHelper, with pull-to-refresh and a help
 * shortcut. Loading starts in run, which is posted with a delay on first visibility. run is called
 * again on pull, on a RESULT_OK activity result, or when an AppRefreshEventBean has set mIsRefresh
 * and the page becomes visible. Badge counts are queried on later resumes and written recursively
 * into the cached MenuInfoBean before the adapter is told. Menu taps arrive as MenuListBean events
 * and are handled only while this page is visible.
 */
package com.garleza.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.banner.Banner;
import com.garleza.base.fragment.BaseErrorFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.adapter.HomeMenuAdapterHelper;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.home.bean.MenuGroupListBean;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.contract.OfficeMenuListContract;
import com.garleza.home.presenter.OfficeMenuListPresenter;
import com.garleza.model.bean.MenuCornerMarkerBean;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.SpUtil;
import com.garleza.mq.R;
import com.garleza.ui.views.refresh.MyPullRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeMenuListFragment extends BaseErrorFragment<OfficeMenuListPresenter> implements
        OfficeMenuListContract.View, Runnable, PullRefreshLayout.OnRefreshListener {
    private static final int REQUEST_CODE = 1;
    Banner mBanner;
    /**
     * Set by AppRefreshEventBean and used by userVisible, which reloads and then clears it, so
     * several refresh events before the page shows lead to a single reload.
     */
    private boolean mIsRefresh;

    @BindView(R.id.refresh)
    MyPullRefreshLayout mPullRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    private HomeMenuAdapterHelper mAdapterHelper;

    //帮助按钮
    @BindView(com.garleza.home.R.id.tv_user_help)
    TextView mTvUserHelp;
    @BindView(com.garleza.home.R.id.tv_company_name)
    TextView mTvCompanyName;

    /**
     * False until the first onResume, which keeps the badge query from running on that first
     * resume.
     */
    private boolean mIsMenu = false;
    //拿到菜单数据
    private MenuInfoBean data;

    @Override
    public void initLoadData() {
        run();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(AppRefreshEventBean bean) {
        // Only sets the flag; the reload waits until the page is visible.
        mIsRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMenuClick(MenuListBean item) {
        // Every registered instance gets this event, so only the visible one opens the item.
        if (isVisibleToUser) //只接收当前页
            mPresenter.startOfficeMenuActivity(item, mActivity);
    }

    @OnClick(R.id.tv_user_help)
    void userHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "usingHelp");
        bundle.putString("use_help", "use_help");
        RouterUtil.startActivity(mActivity, "storeTalentMarket", bundle);
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // This Runnable is posted with a delay, so the first load comes after the first visible
        // pass. onDestroyView passes the same Runnable to HandlerUtil.remove.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        if (mIsRefresh) {
            //刷新一下公司名称
            setCompanyName();
            initLoadData();
            mIsRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {
            userVisible();
        }
        //查询菜单角标
        if (mIsMenu && isFirstInvisible) {
            mPresenter.queryMenuCornerMarket();
        } else {
            mIsMenu = true;
        }
    }

    @Override
    protected OfficeMenuListPresenter createPresenter() {
        return new OfficeMenuListPresenter();
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        mRecycler.setFocusable(true);
        mRecycler.setFocusableInTouchMode(true);
        UIUtil.setDefaultRecyclerView(mRecycler);
        mPullRefreshLayout.setOnRefreshListener(this);
        mTvUserHelp.setVisibility(View.VISIBLE);
        // The company name is shown from SpUtil at once; later changes come through setCompanyName
        // from events and visibility.
        setCompanyName();
    }

    private void setCompanyName() {
        // The view is checked for null because setCompanyName is also called from event and
        // visibility callbacks.
        if (mTvCompanyName != null) {
            mTvCompanyName.setText(SpUtil.getCompanyName());
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.home.R.layout.app_fragment_office_menu_list;
    }

    @Override
    public void run() {
        // The presenter is checked for null because run is also reached through the delayed post
        // and pull-to-refresh.
        if (mPresenter != null) {//固定的菜单id
            mPresenter.queryMenuInfo(2000000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBanner = null;
        HandlerUtil.remove(this);
    }

    @Override
    public void showLoading() {
        mPullRefreshLayout.show();
    }

    @Override
    public void hideLoading() {
        mPullRefreshLayout.hide();
    }

    @Override
    public void onRefresh() {
        run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initLoadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void initMenuInfo(MenuInfoBean data, int menuId) {
        this.data = data;
        if (mAdapterHelper == null) {
            mAdapterHelper = new HomeMenuAdapterHelper(this, mRecycler, data, menuId);
        } else {
            mAdapterHelper.notifyDataSetChanged(data);
        }
    }

    @Override
    public void updateMeunCornerMarket(List<MenuCornerMarkerBean.SubMenuMarkListBean> subMenuMarkListBeans) {
        if (data != null && data.menuGrouVoList != null) {
            for (MenuGroupListBean menuGroupListBean : data.menuGrouVoList) {
                for (MenuListBean menu : menuGroupListBean.fixMenuList) {
                    for (MenuListBean bean : menu.children) {
                        menuListBeanMeunMark(bean, subMenuMarkListBeans);
                    }
                }
            }
            mAdapterHelper.mDelegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 菜单角标
     *
     * @param bean 父
     */
    private void menuListBeanMeunMark(MenuListBean bean, List<MenuCornerMarkerBean.SubMenuMarkListBean> subMenuMarkListBeans) {
        // Every marker with a matching menuId sets msgNumber, so among duplicates the last one
        // wins; beans with no match keep their old count. For example, markers (7, count 3) and
        // (9, count 1) give a bean with menuId 9 a msgNumber of 1. children is read at every
        // level, so it must not be null.
        for (MenuCornerMarkerBean.SubMenuMarkListBean subMenuMarkListBean : subMenuMarkListBeans) {
            if (subMenuMarkListBean.menuId == bean.menuId) {
                bean.msgNumber = subMenuMarkListBean.count;
            }
        }
        //判断孩子为空
        if (bean.children.size() != 0) { //递归
            for (MenuListBean menuListBean : bean.children) {
                menuListBeanMeunMark(menuListBean, subMenuMarkListBeans);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        //重新设置公司名称
        setCompanyName();
    }

    @Override
    public void showError(int type) {
        // Empties the menu list when an error is shown, so old items do not stay on screen.
        super.showError(type);
        if (mAdapterHelper != null) {
            mAdapterHelper.clear();
        }
    }
}
