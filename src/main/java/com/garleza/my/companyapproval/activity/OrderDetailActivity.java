/*
 * Shows a read-only view of one order, found by the order number passed in the launching intent
 * under PARAMS_ORDER_SN. init hides the pay and extra info views of the shared
 * purchase-confirmation layout and asks the presenter for the order. The presenter answers through
 * onGetOrderDetailSuccess, which copies the returned PayOrderBean into the text views.
 */
package com.garleza.my.companyapproval.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderBean;
import com.garleza.my.companyapproval.contract.OrderDetailContract;
import com.garleza.my.companyapproval.presenter.OrderDetailPresenter;
import com.garleza.ui.views.TitleView;

public class OrderDetailActivity extends BaseLoadActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_companyname)
    TextView mTvCompanyname;
    @BindView(R.id.tv_servicename)
    TextView mTvServicename;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    @BindView(R.id.tv_buy_type)
    TextView mTvBuyType;
    @BindView(R.id.tv_buy_count)
    TextView mTvBuyCount;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_service_price)
    TextView mTvServicePrice;
    @BindView(R.id.tv_time_takeeffect)
    TextView mTvTimeTakeeffect;
    @BindView(R.id.tv_ordernumber)
    TextView mTvOrdernumber;
    @BindView(R.id.tv_allowpay)
    TextView mTvAllowpay;
    @BindView(R.id.tv_takeeffect)
    TextView mTvTakeEffect;
    @BindView(R.id.tv_billnote)
    TextView mTvBillNote;
    /**
     * Holds the order total from the last loaded response; here it is only read to format the
     * price text.
     */
    private String mOrderTotalmoney;
    /**
     * Intent extra key for the order number; OrderListActivity puts the tapped item's sn under
     * this key.
     */
    public static final String PARAMS_ORDER_SN="sn";
    @Override
    protected int getContentViewLayoutID ( ) {
        return R.layout.my_activity_surebuyinfo;
    }

    @Override
    protected OrderDetailPresenter createPresenter ( ) {
        return new OrderDetailPresenter();
    }

    @Override
    protected void init ( ) {
        mTitleView.setMiddleTextRes(R.string.my_detail_order);
        // The layout is shared with SureBuyInfoActivity, so the take-effect, bill note and pay
        // views are hidden to make this screen view-only.
        mTvTakeEffect.setVisibility(View.GONE);
        mTvBillNote.setVisibility(View.GONE);
        mTvAllowpay.setVisibility(View.GONE);
        // If the intent has no extra under this key, getStringExtra returns null and that null is
        // passed to the presenter.
        mPresenter.getOrderDetail(getIntent().getStringExtra(PARAMS_ORDER_SN));
    }

    @Override
    public void onGetOrderDetailSuccess (InitSureBuyInfoBean response ) {
        // response.payOrder is dereferenced directly, so the presenter must deliver a response
        // with a non-null payOrder.
        PayOrderBean bean=response.payOrder;
        mTvCompanyname.setText(String.format("%s:%s","订购单位",bean.companyName));
        mTvBuyType.setText(bean.orderName);
        // The client count is appended with the unit, for example 5 becomes "5人".
        mTvBuyCount.setText(bean.clientNum+"人");
        mTvServiceTime.setText(StringUtil.getNotNullString(bean.proStartDate)+"至"+
                StringUtil.getNotNullString(bean.proEndDate));
        mOrderTotalmoney=bean.orderTotal;
        mTvServicePrice.setText(FormatUtil.formatMoneyUnit(mOrderTotalmoney));
        // The effective-date field reuses the service start date rather than a separate value.
        mTvTimeTakeeffect.setText(StringUtil.getNotNullString(bean.proStartDate));
        mTvOrdernumber.setText(bean.sn);

    }
}
