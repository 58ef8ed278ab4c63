/*
 * Shows the store user's personal center: a header with name and avatar, an authentication status
 * line, and entries to recruitment, jobs, the shop and settings. Loading is tied to visibility.
 * When the fragment becomes visible or resumes while isRefresh is set, it posts itself as a
 * Runnable, and run() asks StoreMyPresenter to enter the person center. The result arrives through
 * initPersonCenter, which clears isRefresh and keeps the bean. A StoreMyRefreshEventBean sets
 * isRefresh again, so the next visibility reloads. A UserInfo event redraws only the name and
 * avatar.
 */
package com.garleza.store.my.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.BaseApp;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.my.bean.StoreMyInfoBean;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.store.my.contract.StoreMyContract;
import com.garleza.store.my.presenter.StoreMyPresenter;
import com.garleza.store.setting.activity.StoreSettingActivity;
import com.garleza.store.shop.activity.StoreMyShopActivity;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.VerticalImageSpan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 我的   页面
 */
public class StoreMyFragment extends BaseLoadFragment<StoreMyPresenter> implements StoreMyContract.View, Runnable {

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.view_header_bg)
    View mViewHeaderBg;
    @BindView(R.id.tv_my_authentication_state)
    TextView mTvMyAuthenticationState;

    /**
     * Null until initPersonCenter runs; every navigation handler checks it, so no screen opens
     * before the first load.
     */
    private StoreMyInfoBean mStoreMyInfoBean;
    /**
     * Starts true so the first visibility loads data. initPersonCenter clears it and the refresh
     * event sets it again.
     */
    private boolean isRefresh = true;

    @Override
    protected StoreMyPresenter createPresenter() {
        return new StoreMyPresenter();
    }

    @Override
    protected void init() {
        // Paired with the unregister call in onDestroyView.
        EventBusUtil.register(this);
        StatusBarUtil.setNeedOffsetView(mTitleView);

        // From KitKat on, the header background grows by the status bar height: 141dp plus that
        // height. This matches the offset applied to the title view above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = mViewHeaderBg.getLayoutParams();
            layoutParams.height = DisplayUtil.dip2px(141) + StatusBarUtil.getStatusBarHeight(BaseApp.sContext);
        }

        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings entry stays inactive until the info has loaded.
                if (mStoreMyInfoBean != null)
                    startActivity(new Intent(mActivity, StoreSettingActivity.class));
            }
        });
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        // Queued through HandlerUtil rather than called here, so the load request runs on a later
        // pass of the handler.
        if (isRefresh) HandlerUtil.post(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also requires isVisibleToUser, so resuming while not shown to the user does not load.
        if (isRefresh && isVisibleToUser) HandlerUtil.post(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_my;
    }

    @OnClick(R.id.tv_recruitment_center)
    void recruitmentCenterClick() {
        if (mStoreMyInfoBean != null) {
            Intent intent = new Intent(mActivity, StoreTalentMarketActivity.class);
            // Opens the talent market on the "recruitment/myRecruitment" route, with publishPage
            // set to 2.
            intent.putExtra("url", "recruitment/myRecruitment");
            intent.putExtra("publishPage", 2);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_apply_job)
    void applyJobClick() {
        // Uses the activity's static starter with the "recruitment/myJob" route and two null
        // arguments.
        if (mStoreMyInfoBean != null)
            StoreTalentMarketActivity.startActivity(mActivity, "recruitment/myJob", null, null);
    }

    @OnClick(R.id.tv_my_publish)
    void myPublishClick() {
        if (mStoreMyInfoBean != null)
            startActivity(new Intent(mActivity, StoreMyShopActivity.class));
    }

    @OnClick(R.id.ll_my_authentication)
    void myCertificationClick() {
        if (mStoreMyInfoBean != null) {
            Intent intent = new Intent(mActivity, StoreMyAuthenticationActivity.class);
            // Passes the loaded personal authentication flag so the next screen starts from the
            // current state.
            intent.putExtra("authenFlag", mStoreMyInfoBean.myAuthenFlag);
            startActivity(intent);
        }
    }


    @Override
    public void initPersonCenter(StoreMyInfoBean data) {
        // Once this is cleared, later resumes do not reload until a StoreMyRefreshEventBean
        // arrives.
        isRefresh = false;
        mStoreMyInfoBean = data;

        // The name and avatar come from SpUtil, not from the loaded bean.
        mTvName.setText(SpUtil.getRealName());
        ImageLoadUtil.displayHeaderCircleOrNameImage(mActivity, SpUtil.getHeadIcon(), SpUtil.getRealName(),mIvHeader);

        int companyAuthFlag = data.companyAuthenFlag;// 商家认证状态
        int myAuthFlag = data.myAuthenFlag; // 个人认证状态

        MySpannable spannable = new MySpannable();
        // Status line cases: both flags 0 shows the unauthenticated text. A personal flag of 1
        // adds an icon and the personal label. A company flag of 1 adds two spaces, an icon and
        // the company label. With other values, for example 2 and 0, neither branch appends
        // anything and the text is empty.
        if (companyAuthFlag == 0 && myAuthFlag == 0) {// 个人 ， 企业 都是没认证
            spannable.append("未认证");
        } else {
            if (myAuthFlag == 1)
                spannable.append(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(com.garleza.store.R.mipmap.store_ic_dui)))
                        .append(" 个人认证"));
            if (companyAuthFlag == 1)
                spannable.append("  ").append(new MySpannable(" ", new VerticalImageSpan(UIUtil.getDrawable(com.garleza.store.R.mipmap.store_ic_dui)))
                        .append(" 商家认证"));
        }
        // The spannable keeps the icon spans inline with the labels in a single TextView.
        mTvMyAuthenticationState.setText(spannable);
    }

    @Override
    public void run() {
        // If there is no presenter, this does nothing.
        if (mPresenter != null) mPresenter.entryPersonCenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here, at view teardown, matching the registration in init.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(StoreMyRefreshEventBean eventBean) {
        // Only marks the data as stale; the actual reload waits for the next userVisible or
        // onResume.
        isRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        // Refreshes only the header from SpUtil; the event's contents are not read.
        mTvName.setText(SpUtil.getRealName());
        ImageLoadUtil.displayHeaderCircleOrNameImage(mActivity, SpUtil.getHeadIcon(), SpUtil.getRealName(),mIvHeader);
    }
}
