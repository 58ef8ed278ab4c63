/*
 * Shows the control menu grid for the current company, with the company name on top, an optional
 * help link and, before purchase, a footer offering to buy or renew. Every load goes through run,
 * which asks the presenter for the order state. Results come back through initPaymentState,
 * through initMenuInfo for the full menu with the footer hidden, and through initBeforeBuyMenu for
 * a list with the purchase footer. Loads start on first visibility, on pull-to-refresh, after a
 * successful purchase result, or on the next visibility after an AppRefreshEventBean. EventBus
 * registration and HandlerUtil posts are undone in onDestroyView.
 */
package com.garleza.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyz.widget.PullRefreshLayout;
import com.garleza.base.fragment.BaseErrorFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.adapter.HomeMenuAdapterHelper;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.contract.ControlMenuListContract;
import com.garleza.home.presenter.ControlMenuListPresenter;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.SpUtil;
import com.garleza.mq.R;
import com.garleza.ui.views.refresh.MyPullRefreshLayout;
import com.garleza.ui.views.text.CustomAlignmentSpan;
import com.garleza.ui.views.text.MySpannable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Runnable so that the same instance can be posted to HandlerUtil and removed again in
 * onDestroyView; run is the single entry point for reloading.
 */
public class ControlMenuListFragment extends BaseErrorFragment<ControlMenuListPresenter> implements ControlMenuListContract.View, Runnable, PullRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(com.garleza.home.R.id.tv_company_name)
    TextView mTvCompanyName;

    @BindView(com.garleza.home.R.id.tv_user_help)
    TextView mTvUserHelp;

    @BindView(R.id.refresh)
    MyPullRefreshLayout mPullRefreshLayout;


    /**
     * Set by an AppRefreshEventBean, then consumed and cleared the next time the fragment becomes
     * visible.
     */
    private boolean mIsRefresh;
    /**
     * Inflated from the vs_bottom ViewStub on the first initBeforeBuyMenu and null until then.
     */
    private View mBottomView;
    /**
     * Created on the first data delivery and reused for every later one.
     */
    private HomeMenuAdapterHelper mAdapterHelper;
    private static final int REQUEST_CODE = 1;
    /**
     * Last value from initPaymentState; 1 shows the help link and 3 makes the footer offer
     * renewal.
     */
    private Integer mPaymentState;

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // The first load is posted with a delay rather than run inline; HandlerUtil.remove in
        // onDestroyView cancels it if the view is destroyed first.
        HandlerUtil.postDelayed(this);
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        // Reloads only when a refresh event arrived while the fragment was away; plain visibility
        // changes do nothing.
        if (mIsRefresh) {
            setCompanyName();
            initLoadData();
            mIsRefresh = false;
        }
    }

    private void setCompanyName() {
        if (mTvCompanyName != null) {
            mTvCompanyName.setText(SpUtil.getCompanyName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming while not visible to the user skips the reload check.
        if (isVisibleToUser) {
            userVisible();
        }
    }

    @Override
    protected ControlMenuListPresenter createPresenter() {
        return new ControlMenuListPresenter();
    }

    @Override
    protected void init() {
        // Paired with unregister in onDestroyView; menu click, user and refresh events arrive only
        // while registered.
        EventBusUtil.register(this);
        mRecycler.setFocusable(true);
        mRecycler.setFocusableInTouchMode(true);
        UIUtil.setDefaultRecyclerView(mRecycler);
        mPullRefreshLayout.setOnRefreshListener(this);
        setCompanyName();
    }

    @OnClick(com.garleza.home.R.id.tv_user_help)
    void userHelpClick() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "usingHelp");
        bundle.putString("use_help", "use_help");
        RouterUtil.startActivity(mActivity, "storeTalentMarket", bundle);
    }


    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.home.R.layout.app_fragment_control_menu_list;
    }


    private void initPayControl(final List<MenuListBean> homeListBeen) {
        // A ViewStub can be inflated only once, so the inflated view is cached and reused on later
        // calls.
        if (mBottomView == null) {
            ViewStub vs = (ViewStub) findViewById(com.garleza.home.R.id.vs_bottom);
            mBottomView = vs.inflate();
        }
        TextView tv = (TextView) mBottomView.findViewById(com.garleza.home.R.id.tv_text);
        UIUtil.setTextViewClickableSpan(tv);
        final int blueColor = UIUtil.getColor(com.garleza.home.R.color.ui_blue);
        final boolean overdue = mPaymentState == 3;//订单过期
        // A null list counts as 0; with 5 items the text reads 共5个功能模块, with the number in blue.
        MySpannable spannable = new MySpannable("共").append(String.valueOf(homeListBeen == null ? 0 : homeListBeen.size()), new ForegroundColorSpan(blueColor)).append("个功能模块");
        // The action text is 立即续费 for an expired order and 立即开通 otherwise, with alignment, colour
        // and click spans.
        tv.setText(spannable.append(overdue ? "立即续费" : "立即开通", new CustomAlignmentSpan(2, blueColor, tv.getPaddingLeft(), tv.getPaddingRight()), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Only an app admin may open the purchase screen; others get an error message.
                // Both routes use REQUEST_CODE, so a RESULT_OK return reloads the menu.
                if (SpUtil.isAppAdmin()) {
                    if (overdue) {
                        RouterUtil.startActivityForResult(ControlMenuListFragment.this, "mineServiceBuy?isRenew=true", REQUEST_CODE);
                    } else {
                        RouterUtil.startActivityForResult(ControlMenuListFragment.this, "mineServiceBuy", REQUEST_CODE);
                    }
                } else {
                    showErrorInfo("请联系管理员购买");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(blueColor);
                ds.setUnderlineText(true);
            }
        }));
    }


    @Override
    public void initPaymentState(Integer paymentState) {
        mPaymentState = paymentState;
        // The help link shows only for payment state 1 and is removed from layout otherwise.
        UIUtil.setVisibility(mTvUserHelp, paymentState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initMenuInfo(MenuInfoBean data, int paymentState) {
        // The full menu replaces the purchase footer, so the footer is hidden before the data is
        // swapped.
        UIUtil.setVisibility(mBottomView, View.GONE);
        notifyData(data);
    }


    @Override
    public void initBeforeBuyMenu(List<MenuListBean> data) {
        initPayControl(data);
        // The footer is built first, then shown, then the list is refreshed with the pre-purchase
        // entries.
        UIUtil.setVisibility(mBottomView, View.VISIBLE);
        notifyData(data);
    }

    /**
     * Takes either a MenuInfoBean or a plain list, since the helper accepts an Object. The helper
     * is built once, with 3000000 passed through, and later calls only swap in new data.
     */
    private void notifyData(Object data) {
        if (mAdapterHelper == null) {
            mAdapterHelper = new HomeMenuAdapterHelper(this, mRecycler, data, 3000000);
        } else {
            mAdapterHelper.notifyDataSetChanged(data);
        }
    }

    @Override
    public void run() {
        // Skips the request while no presenter is attached.
        if (mPresenter != null) {
            mPresenter.getCompanyOrderState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending posted run so it cannot fire after the view is gone.
        HandlerUtil.remove(this);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMenuClick(MenuListBean item) {
        // Every registered subscriber receives menu click events, so only the fragment visible to
        // the user opens the item.
        if (isVisibleToUser) {
            mPresenter.startMenuActivity(item, mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        // A user update can change the current company, so the header name is read again.
        setCompanyName();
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
        // Pull-to-refresh follows the same order-state request as every other load.
        run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a purchase screen started with REQUEST_CODE returns RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initLoadData();
        }
    }

    @Override
    public void initLoadData() {
        // Goes through HandlerUtil rather than calling run directly, so a pending post can still
        // be removed in onDestroyView.
        HandlerUtil.post(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(AppRefreshEventBean bean) {
        // Only marks the data as stale; the reload waits for userVisible.
        mIsRefresh = true;
    }


    @Override
    public void showError(int ERROR_TYPE) {
        super.showError(ERROR_TYPE);
        // Clears the grid and hides the footer so that stale menu entries do not stay on screen
        // with the error.
        if (mAdapterHelper != null) {
            mAdapterHelper.clear();
        }
        UIUtil.setVisibility(mBottomView, View.GONE);
    }
}
