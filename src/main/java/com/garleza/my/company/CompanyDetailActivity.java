/*
 * Shows a company page that is filled in by presenter callbacks. init asks the presenter for
 * company info, and the answer arrives in initCompanyInfo. For admins, initCompanyInfo also
 * reveals the extra rows, subscribes to refresh events and requests the auth status, whose answer
 * arrives in setCompanyOrderState. The click handlers route to other screens. The renewal purchase
 * screen is opened for a result, and a successful return reloads the company info. The event-bus
 * subscription made in initCompanyInfo is released in onDestroy.
 */
package com.garleza.my.company;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.my.company.auth.CompanyAuthActivity;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.company.auth.bean.MyCompanyRefreshEventBean;
import com.garleza.my.company.auth.net.CompanyDetailContract;
import com.garleza.my.company.auth.net.CompanyDetailPresenter;
import com.garleza.my.companyapproval.activity.OrderListActivity;
import com.garleza.my.invoice.activity.MyInvoiceInfoActivity;
import com.garleza.my.setting.activity.MyDissolveEnterpriseActivity;
import com.garleza.qdbb.R;
import com.garleza.ui.dialog.DialogBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Router("my_act_company_detail")
public class CompanyDetailActivity extends BaseLoadActivity<CompanyDetailPresenter> implements CompanyDetailContract.View {

    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_effective_num)
    TextView mTvEffectiveNum;//有效人数
    @BindView(R.id.tv_employee_sum)
    TextView mTvEmployeeSum;//员工数量
    @BindView(R.id.tv_my_authentication_state)
    TextView mTvMyAuthenticationState;//认证状态
    @BindView(R.id.ll_my_authentication)
    FrameLayout mllMyAuthentication;//我的认证
    @BindView(R.id.ll_is_admin)
    LinearLayout mLlIsAdmin;
    @BindView(R.id.fl_transfer)
    FrameLayout mFlTransfer;
    @BindView(R.id.fl_dissolve)
    FrameLayout mDissolve;//解散企业

    /**
     * Extra key under which invoicClick passes the admin flag to MyInvoiceInfoActivity.
     */
    public static final String IS_ADMIN = "isAdmin";//是否是管理员
    /**
     * True only when the latest company info had adminFlag equal to 1. It stays false until that
     * info arrives, so an early invoice click passes false.
     */
    private boolean isAdmin;

    /**
     * End date handed to the renewal purchase screen as "serviceDate". It is null until
     * initOrderEndTime runs.
     */
    private String mProEndDate;
    private int mOrderState;
    /**
     * Must equal the request code passed in intentRenew so that onActivityResult recognises the
     * renewal result.
     */
    private static final int REQUEST_CODE = 1;
    private int companyUserNum;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_companydetail;
    }

    @Override
    protected CompanyDetailPresenter createPresenter() {
        return new CompanyDetailPresenter();
    }

    @Override
    protected void init() {
        // Only starts the request; the views are filled later, when the presenter calls
        // initCompanyInfo.
        mPresenter.queryCompanyInfo();

    }

    @Override
    public void initCompanyInfo(MyCompanyDetailBean bean) {
        companyUserNum = bean.companyUserNum;
        mTvCompanyName.setText(bean.companyName);
        // "%d" needs an integer argument; for example, 12 employees shows "12人".
        mTvEmployeeSum.setText(String.format("%d人", bean.companyUserNum));
        mTvEffectiveNum.setText(String.format("%d人", bean.availableClientNum));
        // Any adminFlag other than 1, such as 0 or 2, counts as non-admin.
        isAdmin = bean.adminFlag == 1;
        // The subscription is made here rather than in init, so refresh events are only handled
        // once company info has loaded.
        EventBusUtil.register(this);
        if (isAdmin) {
            mLlIsAdmin.setVisibility(View.VISIBLE);
            mFlTransfer.setVisibility(View.VISIBLE);
            mDissolve.setVisibility(View.VISIBLE);
            mllMyAuthentication.setVisibility(View.VISIBLE);
            // Only admins fetch the auth status, and its answer comes back through
            // setCompanyOrderState. The false argument returns there as isRenew, which that method
            // does not read.
            mPresenter.getCompanyOrderState(false);
        }
    }

    @Override
    public void initPersonCenter(AuthResultBean bean) {
    }

    private AuthResultBean mAuthResultBean;

    @Override
    public void setCompanyOrderState(boolean isRenew, AuthResultBean data) {
        // A null result leaves both the label and mAuthResultBean unchanged.
        if (data != null) {
            mAuthResultBean = data;
            // Statuses 1, 2 and 3 each set the label's text and colour; any other value keeps the
            // previous label.
            switch (data.authStatus) {
                case 1:
                    mTvMyAuthenticationState.setText("认证中");
                    mTvMyAuthenticationState.setTextColor(UIUtil.getColor(com.garleza.my.R.color.rules_type_employee));
                    break;
                case 2:
                    mTvMyAuthenticationState.setText("查看详情");
                    mTvMyAuthenticationState.setTextColor(UIUtil.getColor(com.garleza.my.R.color.black));
                    break;
                case 3:
                    mTvMyAuthenticationState.setText("重新认证");
                    mTvMyAuthenticationState.setTextColor(UIUtil.getColor(com.garleza.my.R.color.color_red));
                    break;
            }
        }
    }

    @Override
    public void initOrderEndTime(String orderEndTime) {
        mProEndDate = orderEndTime;
        // The renewal purchase screen opens as soon as the end date is known.
        intentRenew();
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(MyCompanyRefreshEventBean eventBean) {
        // Re-fetches only the auth status, not the whole company info.
        mPresenter.getCompanyOrderState(false);
    }


    @OnClick(2131821105)
    void additionalQuotaClick() {
        RouterUtil.startActivity(this, "addMineServiceBuy");
    }

    @OnClick(2131821104)
    void renewClick() {
        // Opens no screen itself; it only asks the presenter for the latest order.
        mPresenter.getLastOrder();
    }

    @OnClick(2131821112)
    void dissolveEnterprise() {
        MyDissolveEnterpriseActivity.startActivit(this);
    }

    private void intentRenew() {
        // The capacity of 1 fits the single serviceDate entry.
        Bundle bundle = new Bundle(1);
        bundle.putString("serviceDate", mProEndDate);
        // The route query carries isRenew=true. Request code 1 equals REQUEST_CODE, which ties
        // this launch to onActivityResult.
        RouterUtil.startActivityForResult(this, "mineServiceBuy?isRenew=true", bundle, 1);
    }

    @OnClick(2131821106)
    void orderClick() {
        // 订单
        startActivity(new Intent(this, OrderListActivity.class));
    }

    @OnClick(2131821101)
    void organizationClick() {
        // 通讯录组织架构界面
        RouterUtil.startActivity(this, "contactsDepartmentShow");
    }

    @OnClick(2131821107)
    void invoicClick() {
        // 开票
        Intent intent = new Intent(this, MyInvoiceInfoActivity.class);
        // The invoice screen receives the admin flag as it stands at click time.
        intent.putExtra(IS_ADMIN, isAdmin);
        startActivity(intent);
    }

    @OnClick(2131821108)
    void companyVClick() {
        //查看认证详情
        Intent intent = new Intent(this, CompanyAuthActivity.class);
        startActivity(intent);
    }

    @OnClick(2131821111)
    void transferClick() {
        DialogBuilder.create(this)
                .setTitle("移交管理员")
                .setTitleColor(UIUtil.getColor(com.garleza.my.R.color.ui_blue))
                .setMessage("移交管理员后，您将不再拥有管理员的相关权限，确定移交吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton(
                        "确定"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The confirmation dialog is closed first, and then the contact
                                // list route opens with friendshipType=3. No transfer is performed
                                // in this class.
                                dialog.dismiss();
                                RouterUtil.startActivity(CompanyDetailActivity.this, "contactsList?friendshipType=3");
                            }
                        }
                ).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //续费完成后刷新
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            mPresenter.queryCompanyInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription made in initCompanyInfo.
        EventBusUtil.unregister(this);
    }
}
