/*
 * Shows a check screen for a labour cost form passed in by intent: a header with project, list
 * item, supplier, work mode and work type, the form's expandable items, and a footer where
 * machinery and general quantity and unit price plus an other fee are entered. One text watcher on
 * the five input rows recomputes both subtotals and the grand total after each edit and keeps them
 * in fields. When validate accepts that total, generateTable copies these fields and the form's
 * own data into a submit bean for the signing screen. init must run first, since the adapter it
 * creates receives the header and footer views.
 */
package com.garleza.artificial.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.artificial.bean.CheckFormConvertBean;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.GenerateFormSubmitBean;
import com.garleza.artificial.presenter.ArtificialCheckPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.ApplySignActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.model.util.StringUtil;
import com.garleza.overview.util.Util;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.util.List;

public class ArtificialCheckActivity extends BaseLoadActivity<ArtificialCheckPresenter> {

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(com.garleza.home.R.id.tv_total_fee)
    TextView mTvTotalFee;

    /**
     * Footer rows, assigned in initFootView and read by the watcher, validate and generateTable,
     * so they stay null until the footer is built.
     */
    private TableLinearLayout mTllMechanicNumber;
    private TableLinearLayout mTllMechanicPrice;
    private TableLinearLayout mTllMechanicSumCost;
    private TableLinearLayout mTllGeneralNumber;
    private TableLinearLayout mTllGeneralPrice;
    private TableLinearLayout mTllGeneralSumCost;
    private TableLinearLayout mTllUseRemark;
    private TableLinearLayout mTllOtherMoney;

    /**
     * Form handed over under the "bean" extra; its item list feeds the adapter and its other
     * fields are copied into the submit bean.
     */
    private CheckFormConvertBean mCheckFormConvertBean;

    private ExpandAdapter mAdapter;

    //机械数量 单价
    private double mMechanicNumber;
    private double mMechanicPrice;
    /**
     * Quantity times unit price from the latest edit; it is 0 while either side parses to zero,
     * and that keeps the group out of the submit bean.
     */
    private double mMechanicSumCost1;
    // 综合数量 单价
    private double mGeneralNumber;
    private double mGeneralPrice;
    private double mGeneralSumCost1;

    /**
     * Other fee last parsed from its footer row; it is added to the total as it stands.
     */
    private double mOtherMoney;
    //总费用
    private double mSumCost;
    /**
     * Read from the "is_cloud_secretary" extra and passed unchanged to ApplySignActivity.
     */
    private boolean mIsCloud;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_artificial_check;
    }

    @Override
    protected ArtificialCheckPresenter createPresenter() {
        return new ArtificialCheckPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mCheckFormConvertBean = (CheckFormConvertBean) intent.getSerializableExtra("bean");
        // Without a form the method stops here, so no adapter, header, footer or watcher is set
        // up.
        if (mCheckFormConvertBean == null)
            return;

        List<ExpandConvertBean> list = mCheckFormConvertBean.list;
        if (list != null) {
            // Every item starts collapsed, whatever expand state it carried in the extra.
            for (ExpandConvertBean b : list) {
                b.setExpand(false);
            }
        }

        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);

        UIUtil.setDefaultRecyclerView(mRecyclerView);
        // The adapter must exist before initHeardView and initFootView run, because both attach
        // their views to it.
        mAdapter = new ExpandAdapter(mCheckFormConvertBean.list, R.layout.cost_base_item_expand, 2, true);
        mRecyclerView.setAdapter(mAdapter);
        // Shows a zero total until the first edit fires the watcher.
        setTotalFee(0);
        initHeardView();
        initFootView();
    }

    private void initHeardView() {
        View heardView = View.inflate(this, R.layout.cost_art_artificial_check_heard, null);
        TableLinearLayout mTvProjectName = heardView.findViewById(R.id.tll_project_name);
        TableLinearLayout mTvOrderName = heardView.findViewById(R.id.tll_order_name);
        TableLinearLayout mTvProviderUser = heardView.findViewById(R.id.tll_provider_user);
        TableLinearLayout mTvUseType = heardView.findViewById(R.id.tll_use_type);
        TableLinearLayout mTvUseName = heardView.findViewById(R.id.tll_use_name);

        Util.setText(mTvProjectName, getString(R.string.cost_art_project_name), mCheckFormConvertBean.projectName);
        Util.setText(mTvOrderName, "所属清单项", mCheckFormConvertBean.rootScheduleName);
        Util.setText(mTvProviderUser, getString(R.string.cost_art_provider_user), mCheckFormConvertBean.supplierName);
        // A work mode of "1" shows the timed label; any other value, null included, shows the
        // contract label.
        Util.setText(mTvUseType, getString(R.string.cost_art_use_type),
                TextUtils.equals(mCheckFormConvertBean.workMode, "1") ? "计时" : "包工");
        Util.setText(mTvUseName, getString(R.string.cost_art_use_name), mCheckFormConvertBean.workTypeName);

        mAdapter.addHeaderView(heardView);
    }

    private void initFootView() {
        View footView = View.inflate(this, R.layout.cost_art_artificial_check_foot, null);

        mTllMechanicNumber = footView.findViewById(R.id.tbl_mechanicNumber);
        mTllMechanicPrice = footView.findViewById(R.id.tbl_mechanicPrice);
        mTllMechanicSumCost = footView.findViewById(R.id.tbl_mechanicSumCost);
        mTllGeneralNumber = footView.findViewById(R.id.tbl_generalNumber);
        mTllGeneralPrice = footView.findViewById(R.id.tbl_generalPrice);
        mTllGeneralSumCost = footView.findViewById(R.id.tbl_generalSumCost);
        mTllUseRemark = footView.findViewById(R.id.tbl_use_remark);

        mTllOtherMoney = footView.findViewById(R.id.tbl_other_money);
        // Quantities and the other fee are capped by value at 1E10 and by length at 10 characters;
        // the price rows only get the cash input type.
        mTllMechanicNumber.setNumberFilters(1E10);
        mTllMechanicNumber.addFilters(new InputFilter.LengthFilter(10));
        mTllMechanicPrice.setCashInputType();

        mTllGeneralNumber.setNumberFilters(1E10);
        mTllGeneralNumber.addFilters(new InputFilter.LengthFilter(10));
        mTllGeneralPrice.setCashInputType();

        mTllOtherMoney.setNumberFilters(1E10);
        mTllOtherMoney.addFilters(new InputFilter.LengthFilter(10));
        mTllOtherMoney.setCashInputType();

        mAdapter.addFooterView(footView);
        // The watcher reads the rows found above, so it must be attached after they are looked up.
        totalAddtextWatch();
    }

    @OnClick(R.id.tv_generate)
    void generateTable() {
        if (validate()) {
            GenerateFormSubmitBean submitBean = new GenerateFormSubmitBean();
            submitBean.businessDate = mCheckFormConvertBean.businessDate;
            submitBean.costAttachList = mCheckFormConvertBean.picList;
            submitBean.finishFlag = mCheckFormConvertBean.finishFlag;
            submitBean.costPersonnelId = mCheckFormConvertBean.costPersonnelId;
            submitBean.menuId = mCheckFormConvertBean.menuId;
            submitBean.menuName = mCheckFormConvertBean.menuName;
            submitBean.projectId = mCheckFormConvertBean.projectId;
            submitBean.projectName = mCheckFormConvertBean.projectName;
            submitBean.remarks = mCheckFormConvertBean.remarks;
            submitBean.schedulingType = mCheckFormConvertBean.schedulingType;
            submitBean.schedulingTypeName = mCheckFormConvertBean.schedulingTypeName;
            submitBean.workNumber = FormatUtil.formatDoubleNumber(mCheckFormConvertBean.workNumber);
            submitBean.workType = mCheckFormConvertBean.workType;
            submitBean.workMode = mCheckFormConvertBean.workMode;
            submitBean.workTypeName = mCheckFormConvertBean.workTypeName;
            submitBean.supplierId = mCheckFormConvertBean.supplierId;
            submitBean.supplierName = mCheckFormConvertBean.supplierName;

            // Quantities and the other fee default to "0", while price and subtotal fields stay
            // unset unless their group has a positive subtotal.
            submitBean.mechanicNumber = "0";
            submitBean.generalNumber = "0";
            submitBean.otherFee = "0";
            // A group counts only if its subtotal is above zero: quantity 3 with an empty price
            // gives 3 × 0 = 0, so the bean still sends "0" as that quantity.
            if (mMechanicSumCost1 > 0) {
                submitBean.mechanicNumber = FormatUtil.formatDoubleNumber(mMechanicNumber);
                submitBean.mechanicPrice = FormatUtil.formatDoubleNumber(mMechanicPrice);
                submitBean.mechanicSumCost = FormatUtil.formatDoubleNumber(mMechanicSumCost1);
            }
            if (mGeneralSumCost1 > 0) {
                submitBean.generalNumber = FormatUtil.formatDoubleNumber(mGeneralNumber);
                submitBean.generalPrice = FormatUtil.formatDoubleNumber(mGeneralPrice);
                submitBean.generalSumCost = FormatUtil.formatDoubleNumber(mGeneralSumCost1);
            }
            if (mOtherMoney > 0) {
                submitBean.otherFee = FormatUtil.formatDoubleNumber(mOtherMoney);
            }
            // The total is the one last computed by the watcher, not recomputed from the values
            // placed in the bean.
            submitBean.sumCost = FormatUtil.formatDoubleNumber(mSumCost);

            // The remark is read at click time, since no watcher tracks it.
            submitBean.useRemark = mTllUseRemark.getRightText();
            ApplySignActivity.startActivity(this, submitBean, 3020101, mIsCloud);
        }
    }

    /**
     * 验证信息
     */
    private boolean validate() {
        boolean isTrue = false;

        String mechanicNumber = mTllMechanicNumber.getRightText();
        String mechanicPrice = mTllMechanicPrice.getRightText();

        String generaNumber = mTllGeneralNumber.getRightText();
        String generaPrice = mTllGeneralPrice.getRightText();

        // Only totals from 0.01 to 1E10 inclusive pass: 0.004 fails the first check, 2E10 the
        // second, 150 passes; each failure shows its message and returns false.
        if (mSumCost < 0.01) {
            showErrorInfo("总计费用不能为0");
        } else if (mSumCost > 1E10) {
            showErrorInfo("金额数目过大");
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 数目变化
     */
    private void totalAddtextWatch() {
        // Placeholder shown in a subtotal row while either of its two inputs is empty.
        String autoMate = StringUtil.getResStr(R.string.cost_add_automate);

        // One watcher serves all five inputs, so editing any of them recomputes every value from
        // the current texts of all rows.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String generalNumber = mTllGeneralNumber.getRightText();
                String generalPrice = mTllGeneralPrice.getRightText();
                String mechanicNumber = mTllMechanicNumber.getRightText();
                String mechanicPrice = mTllMechanicPrice.getRightText();
                String otherMoney = mTllOtherMoney.getRightText();


                mMechanicNumber = FormatUtil.parseDouble(mechanicNumber);
                mMechanicPrice = FormatUtil.parseDouble(mechanicPrice);
                // For example, quantity 2 and price 150 give a machinery subtotal of 300.
                mMechanicSumCost1 = mMechanicNumber * mMechanicPrice;
                mTllMechanicSumCost.setRightText(
                        TextUtils.isEmpty(mechanicNumber) || TextUtils.isEmpty(mechanicPrice) ? autoMate
                                : FormatUtil.formatMoney(mMechanicSumCost1));

                mGeneralNumber = FormatUtil.parseDouble(generalNumber);
                mGeneralPrice = FormatUtil.parseDouble(generalPrice);
                mGeneralSumCost1 = mGeneralNumber * mGeneralPrice;
                mTllGeneralSumCost.setRightText(
                        TextUtils.isEmpty(generalNumber) || TextUtils.isEmpty(generalPrice) ? autoMate
                                : FormatUtil.formatMoney(mGeneralSumCost1));

                mOtherMoney = FormatUtil.parseDouble(otherMoney);
                // The total re-parses the subtotal rows' displayed text rather than the stored
                // products, then adds the other fee: with 300 and 80 shown and 20 other, mSumCost
                // becomes 400.
                mSumCost = FormatUtil.parseDouble(mTllGeneralSumCost.getRightText())
                        + FormatUtil.parseDouble(mTllMechanicSumCost.getRightText()) + mOtherMoney;
                setTotalFee(mSumCost);
            }
        };
        // Attaching the same instance to each row keeps the shared fields consistent whichever row
        // changed.
        mTllGeneralNumber.addTextWatcher(watcher);
        mTllGeneralPrice.addTextWatcher(watcher);
        mTllMechanicNumber.addTextWatcher(watcher);
        mTllMechanicPrice.addTextWatcher(watcher);
        mTllOtherMoney.addTextWatcher(watcher);
    }

    private void setTotalFee(double sumCost) {
        // Formats the amount with formatMoneyUnit and fills it into the cost_fee_total string
        // resource.
        mTvTotalFee.setText(String.format(getString(R.string.cost_fee_total), FormatUtil.formatMoneyUnit(sumCost)));
    }


    /**
     * The extra keys here must match the ones init reads back.
     */
    public static void startActivity(Context context, CheckFormConvertBean bean, boolean isCloudSecretary) {
        Intent intent = new Intent(context, ArtificialCheckActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("is_cloud_secretary", isCloudSecretary);
        context.startActivity(intent);
    }
}
