/*
 * Screen for buying extra user seats on an existing service order, priced pro rata from today to
 * that order's end date. init attaches a watcher to the seat input and asks the presenter for the
 * last order and the company info. initOrderInfo fills in the plan title, base price, end date and
 * per-person cost, and initCompanyInfo shows the current seat count. Each edit of the seat count
 * recomputes the total. Submit sends a type-2 order, and the server's reply opens the confirmation
 * screen. A RESULT_OK from that screen closes this one with RESULT_OK as well.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;
import com.garleza.my.companyapproval.contract.AddUseContract;
import com.garleza.my.companyapproval.presenter.AddUsePresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.text.ContainsEmojiEditText;

/**
 * 增购人数
 */
@Router(value = {"addMineServiceBuy"})
public class AddUseActivity extends BaseErrorActivity<AddUsePresenter> implements AddUseContract.View {
    // Request code for the confirmation screen; onActivityResult only finishes this screen for a
    // successful result carrying this code.
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.tv_now_service)
    TextView mTvNowService;
    @BindView(R.id.tv_base_price)
    TextView mTvBasePrice;
    @BindView(R.id.tv_now_buynum)
    TextView mTvNowBuynum;
    @BindView(R.id.tv_service_time)
    TextView mTvServiceTime;
    @BindView(R.id.tv_add_service)
    TextView mTvAddService;
    @BindView(R.id.tv_addbuy_time)
    TextView mTvAddbuyTime;
    @BindView(R.id.tv_addprice)
    TextView mTvAddprice;
    @BindView(R.id.et_addnum)
    ContainsEmojiEditText mEtAddnum;
    @BindView(R.id.tv_allmoney)
    TextView mTvAllmoney;
    @BindView(R.id.tv_alldaycount)
    TextView mTvAllDayCount;

    // Seat count kept in step with the input by the text watcher; it is zero while the field is
    // empty.
    private int mBuyCount = 0;
    // Set in initOrderInfo to the per-person cost for the remaining days, rounded to two decimals,
    // and used only in the displayed formula.
    private double mAveragePrice = 0.00;
    private String mProductPriceId;
    // Last order from the server; totalMoney and the submit path read its proEndDate, so both rely
    // on initOrderInfo having run first.
    private PayOrderInfoBean.OrderBean mOrder;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_adduse;
    }

    @Override
    protected AddUsePresenter createPresenter() {
        return new AddUsePresenter();
    }

    @Override
    protected void init() {
        mEtAddnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                // An empty field counts as zero seats; any other text is parsed as a whole number.
                if (TextUtils.isEmpty(number)){
                    mBuyCount=0;
                }else {
                    mBuyCount = Integer.parseInt(number);
                }
                // The total is recomputed on every edit and shown with a currency sign prefix.
                mTvAllmoney.setText(String.format("￥ %s", totalMoney()));
            }
        });
        showError(3);
        // The results come back through initOrderInfo and initCompanyInfo.
        mPresenter.getLastOrder();
        mPresenter.queryCompanyInfo();
    }

    @OnClick(R.id.tv_buysubmit)
    void onBuySubmit() {
        String num = mEtAddnum.getText().toString();
        // An empty field and a zero count are rejected with different messages, and in both cases
        // no order is built.
        if (TextUtils.isEmpty(num)) {
            showErrorInfo(R.string.my_adduse_input);
        } else if (mBuyCount == 0) {
            showErrorInfo("增购名额不能为0");
        } else {
            PayOrderUploadBean uploadBean = new PayOrderUploadBean();
            uploadBean.clientNum = mBuyCount;
            uploadBean.orderName = mOrder.orderName;
            // The total is recomputed here rather than read from the screen, so it follows the
            // same formula as the displayed amount.
            uploadBean.orderTotal = totalMoney();
            // This screen uses order type 2, while BuyServiceActivity sends 1 for a new purchase
            // and 3 for a renewal.
            uploadBean.orderType = 2;
            // The added seats start today and end together with the existing order.
            uploadBean.proStartDate = TimeUtil.getCurrentTimeYMD();
            uploadBean.proEndDate = mOrder.proEndDate;
            uploadBean.orderRes = 1;
            uploadBean.productPriceId = mProductPriceId;
            mPresenter.uploadAddUsePay(uploadBean);
        }
    }

    // Computes seats × base price ÷ 365 × days left until the order ends. The base price is read
    // back from the text that initOrderInfo set. For example, 3 seats at 365.00 with 30 days left
    // gives 3 × 365 / 365 × 30 = 90, which is then formatted as money.
    private String totalMoney() {
        double productPrice = FormatUtil.parseDouble(mTvBasePrice.getText().toString());
        int dayDiffer = TimeUtil.getDayDiffer(TimeUtil.getCurrentTimeYMD(), mOrder.proEndDate);
        String totalMoney = FormatUtil.formatMoney(mBuyCount * productPrice / 365 * dayDiffer);
        return totalMoney;
    }

    @Override
    public void initCompanyInfo(MyCompanyDetailBean data) {
        // Shows how many seats the company already has.
        mTvNowBuynum.setText(String.valueOf(data.clientNum));
    }

    @Override
    public void uploadeAddUsePaySuccess(BaseResponse<String> data) {
        // The server's reply data goes to the confirmation screen as "sn", together with the flag
        // "added" set to true.
        Intent intent = new Intent(this, SureBuyInfoActivity.class);
        intent.putExtra("sn", data.data);
        intent.putExtra("added", true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initOrderInfo(PayOrderInfoBean data) {
        // Only the first order item is used; its price id is the one sent with the new order.
        PayOrderInfoBean.OrderItemsBean orderItemsBean = data.orderItems.get(0);
        mProductPriceId = orderItemsBean.productPriceId;
        mTvNowService.setText(orderItemsBean.productPriceTitle);
        mTvAddService.setText(orderItemsBean.productPriceTitle);
        double productPrice = FormatUtil.parseDouble(orderItemsBean.productPrice);
        mTvBasePrice.setText(FormatUtil.formatMoney(productPrice));
        mOrder = data.order;
        mTvServiceTime.setText(mOrder.proEndDate);
        mTvAddbuyTime.setText(String.format("今日至%s", mOrder.proEndDate));
        // The number of days from today to the end date is shown as a count and also drives the
        // per-person cost. For example, a price of 365 with 100 days left gives 100.0 per person.
        int dayDiffer = TimeUtil.getDayDiffer(TimeUtil.getCurrentTimeYMD(), mOrder.proEndDate);
        mTvAllDayCount.setText(String.format("(共%s天)", dayDiffer));
        mAveragePrice = FormatUtil.round(productPrice / 365 * dayDiffer, 2);
        mTvAddprice.setText(String.format("%s元/365天*%s天=%s元/人", productPrice, dayDiffer, mAveragePrice));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful confirmation for REQUEST_CODE is passed back to the caller and closes
        // this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    // The reload hook from the base class fetches only the last order again, not the company info.
    @Override
    public void initLoadData() {
        mPresenter.getLastOrder();
    }
}
