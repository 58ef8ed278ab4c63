/*
 * Screen for buying or renewing a service plan, where the user picks a plan and a number of users
 * and the total is price × years × users. For a new purchase, init loads the plan list through
 * getBuyFormInfo and selects the first plan, starting today. For a renewal, when the isRenew extra
 * parses as true, it loads the last order first, and that order's first item fixes the plan. The
 * form info is then loaded to set the company's minimum user count. Submit checks the count
 * against that minimum, sends an order of type 1 or 3 and opens the confirmation screen, whose
 * RESULT_OK closes this screen too.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.companyapproval.bean.InitBuyServiceBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.PayOrderUploadBean;
import com.garleza.my.companyapproval.bean.ProProductPriceListBean;
import com.garleza.my.companyapproval.contract.BuyServiceContract;
import com.garleza.my.companyapproval.presenter.BuyServicePresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.OptionsPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 购买服务
 */
@Router(value = {"mineServiceBuy"})
public class BuyServiceActivity extends BaseErrorActivity<BuyServicePresenter> implements BuyServiceContract.View {
    @BindView(R.id.iv_ico_buytype)
    ImageView mIvIcoBuyType;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tv_versiontype)
    TextView mTvVersiontype;
    @BindView(R.id.tv_moneydeclar)
    TextView mTvMoneydeclar;
    @BindView(R.id.tv_buytype)
    TextView mTvBuytype;
    @BindView(R.id.tv_starttime)
    TextView mTvStarttime;
    @BindView(R.id.tv_endtime)
    TextView mTvEndtime;
    @BindView(R.id.tv_employee_count)
    TextView mTvEmployeeCount;
    @BindView(R.id.et_buy_num)
    EditText mEtBuyNum;
    @BindView(R.id.tv_allmoney)
    TextView mTvAllmoney;

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    //是否续费
    public static final String IS_RENEW = "isRenew";
    // Renewal start date, read as a string; when it is empty, today is used instead.
    public static final String SERVICE_DATE = "serviceDate";
    //当前选择的套餐价格
    private double mChoosePrice;
    //当前选择的 购买时间
    private int mChooseYearNum;
    //当前选择的 产品id
    private String mChooseProductId;
    private boolean mIsReNew;
    //公司最小人数
    private int mCompanyMinUserCount;

    // Plan titles in the same order as mProProductPriceList, so the index picked in the dialog is
    // also an index into that list.
    private ArrayList<String> mStrBuyType = new ArrayList<>();
    // Plan list from the form info; it stays null until that data arrives, and initChooseBuyType
    // returns early while it is null or empty.
    private List<ProProductPriceListBean> mProProductPriceList;
    //购买人数
    private int mBuyCount = 0;
    //支付总金额
    private double mPayMoney = 0.00;
    //上次订单失效时间
    private String mLastServiceEndTime;

    private static final int REQUEST_CODE = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_buyservice;
    }

    @Override
    protected BuyServicePresenter createPresenter() {
        return new BuyServicePresenter();
    }

    @Override
    protected void init() {
        mIsReNew = FormatUtil.parseBoolean(getIntent().getStringExtra(IS_RENEW), false);
        mEtBuyNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                mBuyCount = FormatUtil.parseInt(number);
                // The total is recomputed on every edit; for example, a price of 120.00 for 2
                // years with 5 users gives 1200.00.
                mPayMoney = mChoosePrice * mChooseYearNum * mBuyCount;
                mTvAllmoney.setText(FormatUtil.formatMoneyUnit(mPayMoney));
            }
        });
        if (mIsReNew) {
            // A renewal starts on the paid service's end date (serviceDate), or today where none is given.
            String serviceDate = getIntent().getStringExtra(SERVICE_DATE);
            initRenewService(TextUtils.isEmpty(serviceDate) ? TimeUtil.getCurrentTimeYMD() : serviceDate);
        } else {
            mPresenter.getBuyFormInfo();
        }
    }

    // Sets the renewal title and icon and stores the start date before requesting the last order,
    // because initOrderInfo uses mLastServiceEndTime as the start date when the order arrives.
    private void initRenewService(String endTime) {
        mTitleView.setMiddleTextRes(R.string.my_buy_service);
        mIvIcoBuyType.setImageResource(R.mipmap.my_ico_renew);
        mLastServiceEndTime = endTime;
        mPresenter.getLastOrder();
    }

    @Override
    public void onGetBuyFormInfoSuccess(InitBuyServiceBean data) {
        mProProductPriceList = data.getProProductPriceList();
        for (int i = 0; i < mProProductPriceList.size(); i++) {
            mStrBuyType.add(mProProductPriceList.get(i).productPriceTitle);
        }
        // The company's current staff count is both the figure shown on screen and the lowest user
        // count that submit accepts.
        mCompanyMinUserCount = data.getCompanyMinUserCount();
        mTvEmployeeCount.setText(String.format("当前公司已有%s名员工", mCompanyMinUserCount));
        // For a new purchase, the start date has to be set before initChooseBuyType, because the
        // end date is derived from the start date text.
        if (!mIsReNew) {
            //续费不用初始开始日期和默认选择的产品
            mTvStarttime.setText(TimeUtil.getCurrentTime(DATE_PATTERN));
            initChooseBuyType(0);
        } else {
            mBuyCount = mCompanyMinUserCount;
            // Prefills the renewal count with the minimum; setText also fires the watcher, which
            // recomputes the total.
            mEtBuyNum.setText(String.valueOf(mCompanyMinUserCount));
        }
    }

    @Override
    public void initOrderList(String endTime) {
        // An end time taken from the order list restarts the renewal flow with that date as the
        // new start.
        initRenewService(endTime);
    }

    //初始化订单详情
    @Override
    public void initOrderInfo(PayOrderInfoBean data) {
        PayOrderInfoBean.OrderBean orderBean = data.order;
        mTvVersiontype.setText(orderBean.orderName);
        //上个订单的套餐详情
        PayOrderInfoBean.OrderItemsBean itemsBean = data.orderItems.get(0);
        mChoosePrice = FormatUtil.parseDouble(itemsBean.productPrice);
        mChooseYearNum = itemsBean.productPricePeriod;
        mChooseProductId = itemsBean.productPriceId;
        mTvMoneydeclar.setText(String.format("年费:%s元/人/年", FormatUtil.formatMoney(itemsBean.productPrice)));
        mTvBuytype.setText(itemsBean.productPriceTitle);
        mTvStarttime.setText(mLastServiceEndTime);
        // The end date is the start date plus the plan's period in years.
        mTvEndtime.setText(getDayByYearDay(mTvStarttime.getText().toString(), itemsBean.productPricePeriod));
        mPayMoney = mChoosePrice * mChooseYearNum * mBuyCount;
        mTvAllmoney.setText(FormatUtil.formatMoneyUnit(mPayMoney));
        // In the renewal path the form info, with the minimum count and the plan titles, is
        // requested only after the last order has been applied.
        mPresenter.getBuyFormInfo();
    }

    //提交订单信息成功后跳转支付
    @Override
    public void submitSuccess(BaseResponse<String> data) {
        Intent intent = new Intent(this, SureBuyInfoActivity.class);
        intent.putExtra("sn", data.data);
        intent.putExtra(IS_RENEW, mIsReNew);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.tv_buysubmit)
    void buySubmitClick() {
        String num = mEtBuyNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            showErrorInfo(R.string.my_buynum_input);
        } else if (mBuyCount < mCompanyMinUserCount) {
            showErrorInfo(R.string.my_buynum_compare_nownum);
        } else {
            PayOrderUploadBean uploadeBean = new PayOrderUploadBean();
            uploadeBean.clientNum = mBuyCount;
            uploadeBean.orderName = mTvBuytype.getText().toString();
            // The total is formatted from mPayMoney, which is the same value shown on screen.
            uploadeBean.orderTotal = FormatUtil.formatMoney(mPayMoney);
            //用户购买服务订单
            int orderType = 1;
            if (mIsReNew) {
                //续费
                orderType = 3;
            }
            uploadeBean.orderType = orderType;
            // The start and end dates are taken from the text shown on screen.
            String startDate = UIUtil.getTextViewStr(mTvStarttime);
            uploadeBean.proStartDate = startDate;
            String endDate = UIUtil.getTextViewStr(mTvEndtime);
            uploadeBean.proEndDate = endDate;
            //支付渠道
            uploadeBean.orderRes = 1;
            uploadeBean.productPriceId = mChooseProductId;
            mPresenter.submitBuy(uploadeBean);
        }
    }

    @OnClick(R.id.tv_buytype)
    void onBuyTypeClick() {
        // The picker lists the plan titles, does not wrap around and can be cancelled; picking an
        // entry runs initChooseBuyType with the index from the first column.
        OptionsPickerView typePickerView = new OptionsPickerView(this);
        typePickerView.setPicker(mStrBuyType);
        typePickerView.setCyclic(false);
        typePickerView.setCancelable(true);
        typePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                initChooseBuyType(options1);
            }
        });
        typePickerView.show();
    }

    //选择套餐
    private void initChooseBuyType(int postion) {
        // When no plans have loaded yet, nothing on screen changes.
        if (mProProductPriceList == null || mProProductPriceList.isEmpty()) {
            return;
        }
        ProProductPriceListBean b = mProProductPriceList.get(postion);
        //选择套餐的价格
        mChoosePrice = FormatUtil.parseDouble(b.productPrice);
        //选择套餐的年限
        mChooseYearNum = b.productPricePeriod;
        //套餐价格id（下单时作 productPriceId）
        mChooseProductId = b.productPriceId;
        //重新计算所需支付的费用
        mPayMoney = mChoosePrice * mChooseYearNum * mBuyCount;
        mTvAllmoney.setText(FormatUtil.formatMoneyUnit(mPayMoney));
        String buyType = b.productPriceTitle;
        mTvBuytype.setText(buyType);
        mTvVersiontype.setText(buyType);
        mTvMoneydeclar.setText(String.format("年费:%s元/人/年", FormatUtil.formatDoubleNumber(mChoosePrice)));
        mTvEndtime.setText(getDayByYearDay(mTvStarttime.getText().toString(), b.productPricePeriod));
    }

    // Parses a yyyy-MM-dd date, adds the given number of years with Calendar and formats the
    // result in the same pattern. The month and day stay the same, unless that day does not exist
    // in the target year, in which case Calendar moves to the last day of the month.
    public String getDayByYearDay(String strdate, int yearadd) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day);
        c.add(Calendar.YEAR, yearadd);
        String dayBefore = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dayBefore;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful confirmation passes RESULT_OK back to the caller and closes this screen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initLoadData() {
        // The reload follows the same branch as init: a renewal fetches the last order again, and
        // a new purchase fetches the form info again.
        if (mIsReNew) {
            mPresenter.getLastOrder();
        } else {
            mPresenter.getBuyFormInfo();
        }
    }

    @Override
    public void paymentSuccess(int payChannel, String orderId) {

    }
}
