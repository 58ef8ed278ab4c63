/*
 * Shows one labour or machine forecast record. The intent's "menuId" selects the kind: 3020101
 * labour, 3020102 machine. init reads the extras and asks ShareFormPresenter to load the record.
 * The presenter answers through setTableDetail with the matching bean, which fills the table rows
 * and the schedule list and wires a title-bar menu. That menu opens a summary screen. For users
 * who created the record or are assigned to it, the menu also offers a data-correction entry: it
 * asks the presenter for the approval status, and noApprove then opens the matching edit screen.
 */
package com.garleza.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.activity.ArtificialWorkUpdateActivity;
import com.garleza.artificial.activity.ContractorSummaryActivity;
import com.garleza.artificial.activity.MachineWorkUpdateActivity;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.adapter.ScheduleTypeAdapter;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.cost.contract.ShareFormContract;
import com.garleza.cost.presenter.ShareFormPresenter;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 人工/机械预报详情
 */
@Router("costContractorDetail")
public class ContractorDetailActivity extends BaseLoadActivity<ShareFormPresenter> implements ShareFormContract.View {
    @BindView(R.id.titleView)
    TitleView mTitleView;

    //工程名称
    @BindView(R.id.tll_project_name)
    TableLinearLayout mTllProjectName;
    //工单名称
    @BindView(R.id.tll_order_name)
    TableLinearLayout mTllOrderName;
    //供应商
    @BindView(R.id.tll_provider_user)
    TableLinearLayout mTllProviderUser;
    //计时或包工
    @BindView(R.id.tll_use_type)
    TableLinearLayout mTllUseType;
    //工种或机械名称
    @BindView(R.id.tll_use_name)
    TableLinearLayout mTllUseName;
    /**
     * Lists the bean's per-schedule detail rows through ScheduleTypeAdapter.
     */
    @BindView(R.id.rv_schedule_type)
    RecyclerView mRvScheduleType;
    //技术工
    @BindView(R.id.tll_skilled_day)
    TableLinearLayout mTllSkilledDay;
    @BindView(R.id.tll_skilled_price)
    TableLinearLayout mTllSkilledPrice;
    @BindView(R.id.tll_skilled_total)
    TableLinearLayout mTllSkilledTotal;
    //普工
    @BindView(R.id.tll_general_day)
    TableLinearLayout mTllGeneralDay;
    @BindView(R.id.tll_general_price)
    TableLinearLayout mTllGeneralPrice;
    @BindView(R.id.tll_general_total)
    TableLinearLayout mTllGeneralTotal;
    //合计总工日
    @BindView(R.id.tll_total_day)
    TableLinearLayout mTllTotalDay;
    //预估费用
    @BindView(R.id.tll_fee)
    TableLinearLayout mTllFee;

    /**
     * Record kind read from "menuId". It picks the bean cast and branch in setTableDetail and the
     * edit screen in noApprove.
     */
    private int mType;
    /**
     * Record id from the "ID" extra. It is used to load the record and for the approval-status
     * check.
     */
    private String mId;
    /**
     * Built on the first menu tap and reused afterwards, so the menu items are fixed at that first
     * tap.
     */
    private CostMenuPopupWindow mMenuPopupWindow;
    /**
     * Starts from the "hasPermission" extra. Both known branches of setTableDetail overwrite it
     * from the record's user ids.
     */
    private boolean isHavePermissionEdit;
    /**
     * 0 loads the current record. Any other value is passed on to load a historical version.
     */
    private int dateType;


    @Override
    protected ShareFormPresenter createPresenter() {
        return new ShareFormPresenter();
    }

    /**
     * data must be the bean type that matches mType, otherwise the cast throws ClassCastException.
     */
    @Override
    public void setTableDetail(Object data) {

        BaseLoadAdapter adapter = null;
        switch (mType){
            case 3020101:
                ArtificialForecastDetailBean artBean = (ArtificialForecastDetailBean)data;
                adapter = new ScheduleTypeAdapter(artBean.personnelCostDetailList, mType);

                // The provider row's label is set per kind, because the machine branch reuses the
                // same row with a different label.
                mTllProviderUser.setLeftText("人工供应商");//包工的显示名称不一样
                mTllProviderUser.setRightText(artBean.supplierName);
                mTllProjectName.setRightText(artBean.projectName);
                mTllOrderName.setRightText(artBean.rootScheduleName);
                // workMode 1 shows as timed work, and every other value as contract work.
                mTllUseType.setRightText(artBean.workMode==1? "计时": "包工");
                mTllUseName.setRightText(artBean.workTypeName);//工种
                mTllSkilledDay.setRightText(FormatUtil.formatDoubleNumber(artBean.mechanicNumber));
                mTllSkilledPrice.setRightText(FormatUtil.formatMinusMoneyUnit(artBean.mechanicPrice));

                // Empty or malformed strings become 0, so the multiplication cannot throw.
                // Example: mechanicNumber "2.5" and mechanicPrice "300" give 750.0, which is then
                // formatted as money.
                BigDecimal mechanicNumber = parseBigDecimal(artBean.mechanicNumber, "0");
                BigDecimal mechanicPrice = parseBigDecimal(artBean.mechanicPrice, "0");
                mTllSkilledTotal.setRightText(FormatUtil.formatMinusMoneyUnit(mechanicNumber.multiply(mechanicPrice).toString()));
                //          普工
                mTllGeneralDay.setRightText(FormatUtil.formatDoubleNumber(artBean.generalNumber));
                mTllGeneralPrice.setRightText(FormatUtil.formatMinusMoneyUnit(artBean.generalPrice));

                BigDecimal generalNumber = parseBigDecimal(artBean.generalNumber, "0");
                BigDecimal generalPrice = parseBigDecimal(artBean.generalPrice, "0");
                mTllGeneralTotal.setRightText(FormatUtil.formatMinusMoneyUnit(generalNumber.multiply(generalPrice).toString()));

                //          总工日
                BigDecimal sunCost = mechanicNumber.add(generalNumber);
                mTllTotalDay.setRightText(FormatUtil.formatDoubleNumber(sunCost.toString()));
                //          预估费用
                mTllFee.setRightText(FormatUtil.formatDoubleNumber(artBean.estimateMoney));

                mTitleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_more);
                String createUserId = artBean.createUserId;//创建人Id
                String assignUserId = artBean.assignUserId;//执行人Id
                String currentUserId = SpUtil.getUserId();
                // Edit permission holds when the current user id equals either the creator id or
                // the assignee id.
                isHavePermissionEdit = currentUserId.equals(createUserId) || currentUserId.equals(assignUserId);
                mTitleView.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only while no popup exists. Without permission, the shared menus
                        // field is replaced by a single summary entry before the popup is built.
                        if (mMenuPopupWindow == null){
                            if (!isHavePermissionEdit){
                                menus = new String[]{"包工汇总单"};
                            }
                            mMenuPopupWindow = CostMenuPopupWindow.newCostPopupWindow(ContractorDetailActivity.this, menus,
                                    new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                            mMenuPopupWindow.dismiss();
                                            // Position 0 is the summary entry in both menu
                                            // variants. Any other position exists only in the full
                                            // menu and starts the approval-status check, whose
                                            // noApprove callback opens the editor.
                                            if (position == 0){
                                                Intent intent = new Intent(ContractorDetailActivity.this, ContractorSummaryActivity.class);
                                                intent.putExtra("workerType", String.valueOf(artBean.workType));
                                                intent.putExtra("projectName", artBean.projectName);
                                                intent.putExtra("projectId", artBean.projectId);
                                                intent.putExtra("workTypeName", artBean.workTypeName);
                                                intent.putExtra("supplierId", artBean.supplierId);
                                                intent.putExtra("workMode", artBean.workMode);
                                                // summaryType "1" marks a labour summary. The
                                                // machine branch sends "2" and fewer extras.
                                                intent.putExtra("summaryType", "1");
                                                intent.putExtra("supplierName", artBean.supplierName);
                                                intent.putExtra("showSure", false);
                                                startActivity(intent);
                                            } else {
                                                mPresenter.isApproveStatus(mId);
                                            }
                                        }
                                    });
                        }
                        mMenuPopupWindow.showAsDropDown(mTitleView.getRightImageView(), 0, 0);
                    }

                });

                break;
            // The machine branch hides the general-worker rows, total days and fee. It reuses the
            // skilled rows for working hours, machine unit price and total amount.
            case 3020102:
                mTitleView.setMiddleText("机械预报");
                MechanicalForecastDetailBean matBean = (MechanicalForecastDetailBean)data;
                adapter = new ScheduleTypeAdapter(matBean.mcCostMachineDetailList, mType);

                mTllProviderUser.setLeftText("机械供应商");//机械的显示名称不一样
                mTllUseName.setLeftText("机械名称");
                mTllProviderUser.setRightText(matBean.supplierName);
                mTllProjectName.setRightText(matBean.projectName);
                mTllOrderName.setRightText(matBean.rootScheduleName);
                mTllUseType.setRightText(matBean.machineWorkMode == 1? "计时": "包工");
                mTllUseName.setRightText(matBean.machineName);//机械
                mTllTotalDay.setVisibility(View.GONE);
                mTllGeneralDay.setVisibility(View.GONE);
                mTllGeneralPrice.setVisibility(View.GONE);
                mTllGeneralTotal.setVisibility(View.GONE);
                mTllFee.setVisibility(View.GONE);

                mTllSkilledDay.setLeftText("工作时长(H)");
                mTllSkilledDay.setRightText(FormatUtil.formatDoubleNumber(matBean.machineNumber));
                mTllSkilledPrice.setRightText(FormatUtil.formatMinusMoneyUnit(matBean.machinePrice));//机械单价
                // The total is shown from estimateMoney directly, not computed as hours times
                // price as in the labour branch.
                mTllSkilledTotal.setRightText(FormatUtil.formatMinusMoneyUnit(matBean.estimateMoney));//合计金额

                mTitleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_more);
                String mCreateUserId = matBean.createUserId;//创建人Id
                String mAssignUserId = matBean.assignUserId;//执行人Id
                String mCurrentUserId = SpUtil.getUserId();
                isHavePermissionEdit = mCurrentUserId.equals(mCreateUserId) || mCurrentUserId.equals(mAssignUserId);
                mTitleView.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMenuPopupWindow == null){
                            if (!isHavePermissionEdit){
                                menus = new String[]{"包工汇总单"};
                            }
                            mMenuPopupWindow = CostMenuPopupWindow.newCostPopupWindow(ContractorDetailActivity.this, menus,
                                    new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                            mMenuPopupWindow.dismiss();
                                            if (position == 0){
                                                Intent intent = new Intent(ContractorDetailActivity.this, ContractorSummaryActivity.class);
                                                intent.putExtra("projectName", matBean.projectName);
                                                intent.putExtra("projectId", matBean.projectId);
                                                intent.putExtra("supplierId", matBean.supplierId);
                                                intent.putExtra("summaryType", "2");
                                                intent.putExtra("supplierName", matBean.supplierName);
                                                intent.putExtra("showSure", false);
                                                startActivity(intent);
                                            } else {
                                                mPresenter.isApproveStatus(mId);
                                            }
                                        }
                                    });
                        }
                        mMenuPopupWindow.showAsDropDown(mTitleView.getRightImageView(), 0, 0);
                    }

                });

                break;

            default:
        }
        // adapter stays null for any menuId other than the two handled, so the schedule list is
        // left without an adapter.
        if (adapter!=null) {
            mRvScheduleType.setAdapter(adapter);
        }

        // The caller can hide the menu icon with "showRightButton" = false. The click listener is
        // still attached, but the icon is not visible. The default is to show it.
        boolean showRightButton = getIntent().getBooleanExtra("showRightButton", true);
        if (!showRightButton)
            mTitleView.getRightImageView().setVisibility(View.GONE);
    }

    /**
     * Returns defaultValue as a BigDecimal when str is null, empty or unparseable, e.g. "abc"
     * gives 0. defaultValue itself must be a valid number, or the fallback throws.
     */
    private BigDecimal parseBigDecimal(String str, String defaultValue){
        BigDecimal bigDecimal;
        try {
            bigDecimal = new BigDecimal(TextUtils.isEmpty(str) ? defaultValue : str);
        } catch (NumberFormatException e) {
            bigDecimal = new BigDecimal(defaultValue);
        }
        return bigDecimal;
    }

    /**
     * Upload, send and delete callbacks of ShareFormContract.View are left empty on this screen.
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... data) {

    }

    @Override
    public void uploadError() {

    }

    @Override
    public void sendWorkSheetSuccess() {

    }

    @Override
    public void delWorkSheetSuccess() {

    }

    /**
     * Reached through the approval-status check started from the menu. It opens the labour editor
     * for 3020101 and the machine editor for every other type.
     */
    @Override
    public void noApprove() {
        if (mType == 3020101){
            ArtificialWorkUpdateActivity.startActivity(this, mId);
        } else {
            MachineWorkUpdateActivity.startActivity(this, mId);
        }
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");
        // Without "menuId" the screen treats the record as labour.
        mType = intent.getIntExtra("menuId", 3020101);//单据类型
        dateType = intent.getIntExtra("dateType", 0);
        isHavePermissionEdit = intent.getBooleanExtra("hasPermission", true);

        UIUtil.setDefaultRecyclerView(mRvScheduleType);

        // Chooses between the two presenter overloads: the current record when dateType is 0,
        // otherwise the version for that dateType.
        if(dateType == 0){
            mPresenter.queryTableDetailById(mId, mType);//获取单据信息
        } else{
            mPresenter.queryTableDetailById(mId, mType, dateType);//获取历史单据信息
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_base_activity_contractor_detail;
    }

    /**
     * No "hasPermission" extra is set, so init defaults it to true until setTableDetail recomputes
     * it.
     */
    public static void startActivity(Context context, String id, int menuId) {
        Intent intent = new Intent(context, ContractorDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("menuId", menuId);
        context.startActivity(intent);
    }

    /**
     * Same as above, but the caller also sets the initial permission flag.
     */
    public static void startActivity(Context context, String id, boolean hasPermission, int menuId) {
        Intent intent = new Intent(context, ContractorDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("menuId", menuId);
        intent.putExtra("hasPermission", hasPermission);
        context.startActivity(intent);
    }

    /**
     * Full menu shown to permitted users. The click listeners may replace it with a shorter array.
     * It is an instance field, so it is set before init or any listener runs.
     */
    private String[] menus = {"包工汇总单", "数据修正"};
}
