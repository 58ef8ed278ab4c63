/*
 * Confirms a new, add-on or renewal purchase, then lets the user pay for it. init reads the order
 * number and the two mode flags, relabels the title and row captions, and asks the presenter for
 * the order. onGetbuyInfoSuccess fills the fields and stores the total, which onPayClicked sends
 * to the presenter together with the order number. On success the presenter calls paymentSuccess
 * and may later call finishActivity to close the screen.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderBean;
import com.garleza.my.companyapproval.contract.SureBuyInfoContract;
import com.garleza.my.companyapproval.presenter.SureBuyInfoPresenter;
import com.garleza.ui.views.TitleView;

import java.util.Locale;

public class SureBuyInfoActivity extends BaseLoadActivity<SureBuyInfoPresenter> implements SureBuyInfoContract.View {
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
    @BindView(R.id.tv_type_left)
    TextView mTvTypeLeft;
    @BindView(R.id.tv_count_left)
    TextView mTvCountLeft;
    @BindView(R.id.tv_allowpay)
    TextView mTvAllowPay;
    @BindView(R.id.tv_service_time_left)
    TextView mTvServiceTimeLeft;
    /**
     * Filled only by onGetbuyInfoSuccess; if pay is tapped before the order has loaded, it is
     * still null when passed to the presenter.
     */
    private String mOrderTotalmoney;
    public static final String PARAMS_SN = "sn";
    /**
     * Intent extra flag for the add-on purchase mode; when it is absent the value is false.
     */
    public static final String PARAMS_IS_ADDED = "added";
    private boolean mIsAddUsepay;
    private boolean mIsReNew;

    @Override
    protected int getContentViewLayoutID ( ) {
        return R.layout.my_activity_surebuyinfo;
    }

    @Override
    protected SureBuyInfoPresenter createPresenter ( ) {
        return new SureBuyInfoPresenter();
    }

    /**
     * The order number is kept after init because both the info request and the payment need it.
     */
    private String sn;

    @Override
    protected void init ( ) {
        Intent intent = getIntent();
        sn = intent.getStringExtra(PARAMS_SN);
        mIsAddUsepay = intent.getBooleanExtra(PARAMS_IS_ADDED, false);
        // The renewal flag is read under the literal key "isRenew" rather than a constant.
        mIsReNew = intent.getBooleanExtra("isRenew", false);
        // The add-on flag wins when both flags are true, because the else-if never checks the
        // renewal flag in that case.
        if (mIsAddUsepay) {
            mTvTypeLeft.setText(R.string.my_type_add);
            mTvCountLeft.setText(R.string.my_count_add);
            mTvServiceTimeLeft.setText(R.string.my_date_add);
            mTitleView.setMiddleText("确认增购信息");
        } else if (mIsReNew) {
            mTitleView.setMiddleText("确认续费信息");
        } else {
            mTitleView.setMiddleText("确认订购信息");
        }
        mPresenter.getbuyInfo(sn);
    }

    @OnClick(R.id.tv_allowpay)
    void onPayClicked ( ) {
        mPresenter.payment(this, sn, mOrderTotalmoney);
    }

    @Override
    public void onGetbuyInfoSuccess (InitSureBuyInfoBean response ) {
        PayOrderBean bean = response.payOrder;
        mTvCompanyname.setText(String.format("%s:%s", "订购单位", bean.companyName));
        mTvServicename.setText("企点通软件服务");
        mTvServiceType.setText("软件产品");
        mTvBuyType.setText(bean.orderName);
        // The %d format needs clientNum to be an integer type; for example 3 becomes "3人".
        mTvBuyCount.setText(String.format(Locale.getDefault(), "%d人", bean.clientNum));
        mTvServiceTime.setText(bean.proStartDate + "至" + bean.proEndDate);
        mOrderTotalmoney = bean.orderTotal;
        mTvServicePrice.setText(FormatUtil.formatMoneyUnit(mOrderTotalmoney));
        mTvTimeTakeeffect.setText(bean.proStartDate);
        mTvOrdernumber.setText(bean.sn);
    }

    @Override
    public void requestPermissionCallback (boolean granted ) {

    }

    @Override
    public void paymentSuccess (int type, String orderSn ) {
        // The pay button is disabled first, so a finished order cannot be paid a second time from
        // this screen.
        mTvAllowPay.setEnabled(false);
        showErrorInfo("支付成功");
        // RESULT_OK tells the calling screen that payment went through, before the presenter
        // reports the success.
        setResult(RESULT_OK);
        mPresenter.uploadSuccess();
    }

    /**
     * Called back by the presenter to close the screen.
     */
    @Override
    public void finishActivity ( ) {
        finish();
    }
}
