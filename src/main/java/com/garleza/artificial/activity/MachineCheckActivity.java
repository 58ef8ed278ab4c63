/*
 * Shows a machine check form passed in through the launching Intent, lets the user enter working
 * hours, unit price, other fees and a usage remark, and forwards the completed form to the signing
 * screen. init builds a list whose header shows read-only form details and whose footer holds the
 * input rows. One text watcher on the footer inputs keeps the hours-times-price subtotal and the
 * overall fee in sync, storing the parsed numbers in fields. On the generate click, validate
 * checks those stored numbers, and generateTable copies them, formatted, back into the form before
 * starting ApplySignActivity.
 */
package com.garleza.artificial.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.artificial.presenter.MachineCheckPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.ApplySignActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.overview.util.Util;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

/**
 * @describe　机械核对单
 */

public class MachineCheckActivity extends BaseLoadActivity<MachineCheckPresenter> {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_total_fee)
    TextView mTvTotalFee;

    private ExpandAdapter mAdapter;

    /**
     * Footer input rows, which stay null until initFootView runs; the text watcher and
     * generateTable read them.
     */
    private TableLinearLayout mTllMachineNum, mTllMachinePrice, mTllMachineTotal,mTllUseRemark, mTllOtherMoney;

    private boolean mIsCloud;

    /**
     * Values last parsed by the text watcher; mTotalMoney is the overall fee (subtotal plus other
     * money) and is only set through setTotalFee.
     */
    private double mMachineNum, mMachinePrice, mTotalMoney,mOtherMoney;

    private MachineCheckFormConvertBean mMachineCheckFormConvertBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_artificial_check;
    }

    @Override
    protected void init() {
        mTitleView.setMiddleText("核对机械单");
        // With no form in the Intent, nothing below runs and the list is never set up.
        mMachineCheckFormConvertBean = (MachineCheckFormConvertBean) getIntent().getSerializableExtra("bean");
        if (mMachineCheckFormConvertBean != null) {
            if (mMachineCheckFormConvertBean.list != null) {
                // Collapse every item so the list opens folded, whatever expand state the form
                // carried.
                for (ExpandConvertBean listBean : mMachineCheckFormConvertBean.list) {
                    listBean.setExpand(false);
                }
            }
            mIsCloud = getIntent().getBooleanExtra("is_cloud_secretary", false);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mAdapter = new ExpandAdapter(mMachineCheckFormConvertBean.list, R.layout.cost_base_item_expand, 2, false);
            mRecyclerView.setAdapter(mAdapter);

            // The footer must be built before the header, because initHeardView hands the footer
            // rows to addTextWatch; swapping the calls would pass null rows.
            setTotalFee(0);
            initFootView();
            initHeardView();

        }
    }

    private void initHeardView() {
        View heardView = View.inflate(this, R.layout.cost_art_artificial_check_heard, null);

        TableLinearLayout mTvProjectName = (TableLinearLayout) heardView.findViewById(R.id.tll_project_name);
        TableLinearLayout mTvOrderName = (TableLinearLayout) heardView.findViewById(R.id.tll_order_name);
        TableLinearLayout mTvProviderUser = (TableLinearLayout) heardView.findViewById(R.id.tll_provider_user);
        TableLinearLayout mTvUseType = (TableLinearLayout) heardView.findViewById(R.id.tll_use_type);
        TableLinearLayout mTvUseName = (TableLinearLayout) heardView.findViewById(R.id.tll_use_name);

        Util.setText(mTvProjectName, getString(R.string.cost_art_project_name), mMachineCheckFormConvertBean.projectName);
        Util.setText(mTvOrderName, "所属清单项", mMachineCheckFormConvertBean.rootScheduleName);
        Util.setText(mTvProviderUser, getString(R.string.cost_art_provider_user), mMachineCheckFormConvertBean.supplierName);
        // A work mode of "1" shows the timed label; any other value, null included, shows the
        // contract label.
        Util.setText(mTvUseType, getString(R.string.cost_art_use_type), TextUtils.equals(mMachineCheckFormConvertBean.machineWorkMode, "1") ? "计时" : "包工");
        Util.setText(mTvUseName, getString(R.string.cost_art_use_name), mMachineCheckFormConvertBean.machineName);

        mAdapter.addHeaderView(heardView);

        // Only the hours, price and subtotal rows are passed in; the watcher reads the other-money
        // row straight from its field.
        addTextWatch(mTllMachineNum, mTllMachinePrice, mTllMachineTotal);
    }

    private void initFootView() {
        View footView = LayoutInflater.from(this).inflate(R.layout.cost_art_machine_check_foot, mRecyclerView, false);
        mTllMachineNum = (TableLinearLayout) footView.findViewById(R.id.tbl_machine_num);
        mTllMachinePrice = (TableLinearLayout) footView.findViewById(R.id.tbl_machine_price);
        mTllMachineTotal = (TableLinearLayout) footView.findViewById(R.id.tbl_machine_total);
        mTllUseRemark = (TableLinearLayout) footView.findViewById(R.id.tbl_use_remark);

        // Hours are capped both by numeric value and at ten characters.
        mTllMachineNum.setNumberFilters(1E10);
        mTllMachineNum.addFilters(new InputFilter.LengthFilter(10));
        mTllMachinePrice.setCashInputType();


        mTllOtherMoney = (TableLinearLayout) footView.findViewById(R.id.tbl_other_money);

        // Other money gets the same limits as hours, plus cash input.
        mTllOtherMoney.setNumberFilters(1E10);
        mTllOtherMoney.addFilters(new InputFilter.LengthFilter(10));
        mTllOtherMoney.setCashInputType();

        mAdapter.addFooterView(footView);
    }

    @Override
    protected MachineCheckPresenter createPresenter() {
        return new MachineCheckPresenter();
    }

    @OnClick(R.id.tv_generate)
    void generateTable() {
        // Nothing is written into the form unless validation passes, so a rejected entry leaves
        // the form unchanged.
        if (validate()) {
            mMachineCheckFormConvertBean.machineNumber = FormatUtil.formatDoubleNumber(mMachineNum);
            mMachineCheckFormConvertBean.machinePrice = FormatUtil.formatDoubleNumber(mMachinePrice);
            mMachineCheckFormConvertBean.machineSumCost = FormatUtil.formatDoubleNumber(mTotalMoney);
            mMachineCheckFormConvertBean.useRemark = mTllUseRemark.getRightText();
            mMachineCheckFormConvertBean.otherFee = FormatUtil.formatDoubleNumber(mOtherMoney);
            // The form object is handed on together with the fixed code 3020102 and the cloud flag
            // read in init.
            ApplySignActivity.startActivity(this, mMachineCheckFormConvertBean, 3020102, mIsCloud);
        }
    }

    /**
     * Checks run in order and only the first failure is shown. Emptiness is tested on the field
     * text, while the zero and range checks use the numbers last stored by the watcher. The total
     * includes other money: hours 2, price 100 and other 30 give 230 and pass.
     */
    private boolean validate() {
        boolean validate = false;
        String num = mTllMachineNum.getRightText();
        if (TextUtils.isEmpty(num)) {
            showErrorInfo("请输入工作时长(H)");
        } else if (mMachineNum == 0) {
            showErrorInfo("工作时长不能为0");
        } else {
            String price = mTllMachinePrice.getRightText();
            if (TextUtils.isEmpty(price)) {
                showErrorInfo("请输入单价");
            } else if (mMachinePrice == 0) {
                showErrorInfo("单价不能为0");
            } else if (mTotalMoney < 0.01) {
                showErrorInfo("总计费用不能为0");
            } else if (mTotalMoney > 1E10) {
                showErrorInfo(R.string.cost_excessive_amount);
            }else {
                validate = true;
            }
        }
        return validate;
    }

    private void addTextWatch(final TableLinearLayout numberView, final TableLinearLayout priceView, final TableLinearLayout totalView) {
        // One watcher is shared by all three inputs. Whichever field changes, it re-reads all of
        // them, so the order of edits does not matter.
        TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mMachineNum = FormatUtil.parseDouble(numberView.getRightText());
                mMachinePrice = FormatUtil.parseDouble(priceView.getRightText());
                mOtherMoney = FormatUtil.parseDouble(mTllOtherMoney.getRightText());
                // The subtotal is computed only when both hours and price have text. Example:
                // hours 2.5, price 100 and other 30 give a subtotal of 250 and an overall fee of
                // 280.
                if (!priceView.getRightText().isEmpty() && !numberView.getRightText().isEmpty()) {
                    double total = mMachineNum * mMachinePrice;
                    totalView.setRightText(FormatUtil.formatMoney(total));
                    setTotalFee(mOtherMoney + total);
                } else {
                    // Missing hours or price puts the placeholder text in the subtotal row, and
                    // only other money counts toward the fee.
                    totalView.setRightText(getString(R.string.cost_add_automate));
                    setTotalFee(0.0 + mOtherMoney);
                }
            }
        };
        numberView.addTextWatcher(watcher);
        priceView.addTextWatcher(watcher);
        mTllOtherMoney.addTextWatcher(watcher);
    }

    /**
     * Keeps the value that validate checks in step with the fee text shown with its unit in the
     * bottom bar.
     */
    private void setTotalFee(double fee) {
        mTotalMoney = fee;
        mTvTotalFee.setText(String.format(getString(R.string.cost_fee_total), FormatUtil.formatMoneyUnit(fee)));
    }

    /**
     * These extra keys must match the ones init reads; init gets the form back through
     * getSerializableExtra.
     */
    public static void startActivity(Context context, MachineCheckFormConvertBean machineCheckFormConvertBean, boolean isCloud) {
        Intent intent = new Intent(context, MachineCheckActivity.class);
        intent.putExtra("bean", machineCheckFormConvertBean);
        intent.putExtra("is_cloud_secretary", isCloud);
        context.startActivity(intent);
    }
}
