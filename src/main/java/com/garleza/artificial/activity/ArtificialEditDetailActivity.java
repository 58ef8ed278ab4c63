/*
 * Shows a form for correcting an existing labour cost record, in timed mode when the "flag" extra
 * is 1 and contracted-work mode otherwise. init starts location updates, sets up the inputs, asks
 * the presenter for the record named by the "ID" extra and queries the approval workflow for a
 * menu id chosen by mode. onGetFormDataSuccess fills the read-only fields, the detail list and the
 * scheduling-type picker, and keeps the response in mBean. uploadFileSuccess builds the modify
 * bean from mBean, the current inputs and the workflow's rule and nodes, then hands it to the
 * presenter. uploadSuccess then runs submitFormDataSuccess, which posts a refresh event and
 * disables submit.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.PersonnelCostDetailListBean;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.artificial.contract.ArtificialEditDetailContract;
import com.garleza.artificial.presenter.ArtificialEditDetailPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.overview.util.Util;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;
import com.garleza.workflow.WorkFlowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 人工单详情
 */
@Deprecated
public class ArtificialEditDetailActivity extends BaseLoadActivity<ArtificialEditDetailPresenter> implements ArtificialEditDetailContract.View, LocationUtil.LocationListener {


    /**
     * Made visible in onGetFormDataSuccess once the record has loaded, together with mLlBottom.
     */
    @BindView(com.garleza.mq.R.id.ll_content)
    View mLlContent;

    @BindView(R.id.ll_bottom)
    View mLlBottom;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    /**
     * Contract-work section, shown only when the flag is not 1.
     */
    @BindView(com.garleza.cost.R.id.ll_include_byworker)
    LinearLayout mLlIncludeByWorker;

    @BindView(com.garleza.home.R.id.tll_order_name)
    TableLinearLayout mTvOrderName;

    @BindView(com.garleza.mq.R.id.tll_use_type)
    TableLinearLayout mTvUseType;
    @BindView(R.id.tll_use_name)
    TableLinearLayout mTvUseName;

    @BindView(com.garleza.cost.R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tll_edit_remark)
    TableLinearLayout mTllEditRemark;

    @BindView(com.garleza.mq.R.id.tll_provider_user)
    TableLinearLayout mTvProviderUser;

    @BindView(com.garleza.cost.R.id.tll_arrangetype)
    TableLinearLayout mTllArrangeType;

    /**
     * Normal and technical work-day inputs; the watcher from addTextWatch writes their sum into
     * mTblGenerateWorkTime.
     */
    @BindView(R.id.tbl_nomal_worktime)
    TableLinearLayout mTblNomalWorkTime;

    /**
     * Estimated fee; in mode 2 validate requires it to be non-empty and non-zero.
     */
    @BindView(R.id.tbl_fee_total)
    TableLinearLayout mTblFeeTotal;

    @BindView(R.id.tbl_technology_worktime)
    TableLinearLayout mTblTechnologyWorktime;

    @BindView(R.id.tbl_generate_worktime)
    TableLinearLayout mTblGenerateWorkTime;

    /**
     * Worker count, limited by a numeric filter capped at 1e10 and a 10-character length filter.
     */
    @BindView(R.id.tll_count)
    TableLinearLayout mTllCount;

    @BindView(R.id.take_photo_view)
    TakePhotoView mTakePhotoView;


    /**
     * Hidden in both branches of init.
     */
    @BindView(R.id.tv_generate_workform)
    TextView mTvGenerateWorkForm;

    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(com.garleza.mq.R.id.tll_project_name)
    TableLinearLayout mTvProjectName;
    /**
     * Index of the last scheduling type picked in the popup, used to mark it when the popup
     * reopens; 0 matches the first entry preselected on load.
     */
    private int mChooseTypePosition;
    /**
     * Dictionary value of the chosen scheduling type, sent as schedulingType on submit.
     */
    private String mArrangeValue;
    //1人工计时单  2人工包工单
    private int mByTimeByWorker;

    /**
     * Menu id used for the workflow query and the submit bean: 3020109 for flag 1, 3020106
     * otherwise.
     */
    private int mMenuId ;
    //是否是转包  true：转包 false 非转包
    private boolean mIsTransfer;
    private boolean mIsCloud;

    /**
     * Request code given to the photo view and matched in onActivityResult.
     */
    private final static int CAMERA_REQUEST_CODE = 262;
    private ExpandAdapter mAdapter;
    /**
     * Latest location fix, attached to camera results; null until LocationUtil reports success.
     */
    private PoiItem mPoiItem;
    private LocationUtil mLocationUtil;
    private UIChooseListPopupWindow mPpwTypes;
    /**
     * Empty bean until the loaded record replaces it; supplies the unchanged fields copied into
     * the submit bean.
     */
    private ArtificialByTimeBean mBean;
    private WorkFlowManager manager;
    /**
     * Record id from the "ID" extra, used to load, save and open the contractor detail.
     */
    private String costPersonnelId;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_art_activity_edit_type_worker;
    }

    @Override
    protected ArtificialEditDetailPresenter createPresenter() {
        return new ArtificialEditDetailPresenter();
    }

    /**
     * The adapter must be set before getFormData, because the response path calls replaceData on
     * it.
     */
    @Override
    protected void init() {
        // Started first so mPoiItem can be filled before a camera result needs it.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.setListener(this);
        mLocationUtil.startLocation();
        mTakePhotoView.setRequestCode(CAMERA_REQUEST_CODE);
        mTllCount.setLeftText("用工数量");
        mTllCount.setRightHint("请输入用工数量（必填）");

        mBean = new ArtificialByTimeBean();
        Intent intent = getIntent();
        costPersonnelId = intent.getStringExtra("ID");
        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);
        // Missing flag defaults to 1, the timed mode.
        mByTimeByWorker = intent.getIntExtra("flag", 1);
        if (mByTimeByWorker == 1) {
            mTitleView.setMiddleText("修正数据");
        } else {
            mTitleView.setMiddleText("修正包工单");
        }

        mIsTransfer = intent.getBooleanExtra("transfer", false);
        // Matches validate, which demands a photo only when the flag is 1.
        mTakePhotoView.setRightHint(getString(mByTimeByWorker == 1 ? com.garleza.cost.R.string.cost_photo_must : com.garleza.cost.R.string.cost_photo_notmust));
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        mAdapter = new ExpandAdapter(null, com.garleza.cost.R.layout.cost_base_item_expand, 3, true);
        mRecyclerView.setAdapter(mAdapter);

        // Default for timed mode; the else branch below overrides it for contract work.
        mMenuId = 3020109;
        if (mByTimeByWorker == 1) {
            mLlIncludeByWorker.setVisibility(View.GONE);
            mTvGenerateWorkForm.setVisibility(View.GONE);
        } else {
            mLlIncludeByWorker.setVisibility(View.VISIBLE);

            mTvGenerateWorkForm.setVisibility(View.GONE);
            mMenuId = 3020106;
        }
        addTextWatch();
        // The record comes back through onGetFormDataSuccess.
        mPresenter.getFormData(costPersonnelId);

        manager = new WorkFlowManager(this);
        // mMenuId must be final here, since the workflow is looked up by it.
        manager.getFlowQuery(0.0, mMenuId);
    }


    @Override
    public void onGetFormDataSuccess(ArtificialByTimeBean response) {
        initListData(response);
        UIUtil.setVisibility(mLlContent, View.VISIBLE);
        UIUtil.setVisibility(mLlBottom, View.VISIBLE);
        mBean = response;
        // In timed mode a record whose finish flag is 1 loses its submit button.
        if (mByTimeByWorker == 1) {
            if(response.getFinishFlag() == 1){
                mTvSubmit.setVisibility(View.GONE);
            }
        }

        Util.setText(mTvProjectName, getString(com.garleza.cost.R.string.cost_art_project_name), response.getProjectName());
        Util.setText(mTvOrderName, "所属清单项", response.rootScheduleName);
        Util.setText(mTvProviderUser, getString(com.garleza.cost.R.string.cost_art_provider_user), response.getSupplierName());
        // Work mode "1" displays as timed (计时); any other value displays as contract (包工).
        Util.setText(mTvUseType, getString(com.garleza.cost.R.string.cost_art_use_type), TextUtils.equals(response.getWorkMode(), "1") ? "计时" : "包工");
        Util.setText(mTvUseName, getString(com.garleza.cost.R.string.cost_art_use_name), response.getWorkTypeName());

        mTvUseType.setEnabled(false);
        mTvUseName.setEnabled(false);


        //获取排班类型
        final List<SchedulingTypeListBean> schedulingTypeList = response.getSchedulingTypeList();
        // With no scheduling types nothing is preselected, and validate then rejects an empty
        // scheduling-type field.
        boolean isNotEmpty = UIUtil.isListNotEmpty(schedulingTypeList);
        if (isNotEmpty) {
            // The first type is preselected, matching mChooseTypePosition's starting value of 0.
            SchedulingTypeListBean b = schedulingTypeList.get(0);
            mTllArrangeType.setRightText(b.dictItemName);
            mArrangeValue = b.dictItemValue;
            // A single option gets no arrow and no click listener, so the popup can't open.
            if (schedulingTypeList.size() == 1) {
                mTllArrangeType.setRightIconVisible(false);
            } else {
                mTllArrangeType.setRightIconVisible(true);
                mTllArrangeType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showChooseType(schedulingTypeList);
                    }
                });
            }
        }
    }

    /**
     * The popup is built once, from the list passed on the first call; later calls reuse it and
     * only move the checked row.
     */
    private void showChooseType(final List<SchedulingTypeListBean> schedulingTypeList) {
        if (mPpwTypes == null) {
            ArrayList<String> types = new ArrayList<>();
            if (schedulingTypeList != null) {
                for (SchedulingTypeListBean b : schedulingTypeList) {
                    types.add(b.dictItemName);
                }
            }
            mPpwTypes = new UIChooseListPopupWindow.Builder(this).setTitle("排班类型")
                    .setCheckIconRes(com.garleza.cost.R.drawable.icon_xuanzhong)
                    .addItemAll(types).setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            mChooseTypePosition = position;
                            // Names were added in list order, so the clicked position indexes the
                            // same entry; for example position 1 takes the second type's
                            // dictItemValue.
                            mArrangeValue = schedulingTypeList.get(position).dictItemValue;
                            mTllArrangeType.setRightText(text);
                            popupWindow.dismiss();
                        }
                    }).build();
        }
        mPpwTypes.show(mChooseTypePosition);
    }


    //initListData 初始化展开项信息
    private void initListData(ArtificialByTimeBean response) {
        List<PersonnelCostDetailListBean> personnelCostDetailList = response.getPersonnelCostDetailList();
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        if (UIUtil.isListNotEmpty(personnelCostDetailList)) {
            for (PersonnelCostDetailListBean b : personnelCostDetailList) {
                ExpandConvertBean bean = new ExpandConvertBean();
                // Creation time is reformatted through TimeUtil.getHHMMByCreateTime.
                bean.setCreateTime(TimeUtil.getHHMMByCreateTime(b.getCreateTime()));
                bean.setTitleRight(b.getSchedulingName());
                bean.setCount(b.getWorkNumber());
                bean.setRemak(b.getRemarks());
                bean.setCostAttachList(b.getCostAttachList());
                convertBeanList.add(bean);
            }
        }
        mAdapter.replaceData(convertBeanList);
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        if (validate(false)) {
        }

    }

    /**
     * Reached from uploadSuccess after the presenter accepts the upload. In mode 2 it also opens
     * the contractor detail. Disabling the button stops a second submit of the same correction.
     */
    @Override
    public void submitFormDataSuccess() {
        mPresenter.saveTransferSubmitData(costPersonnelId, mByTimeByWorker, mIsTransfer);
        if (mByTimeByWorker == 2) {
            ContractorDetailActivity.startActivity(this,costPersonnelId,3020101);
        }
        EventBusUtil.post(new RefreshEventBean());
        showErrorInfo(com.garleza.cost.R.string.cost_submit_success_artificial);
        mTvSubmit.setClickable(false);
    }

    /**
     * Only successful results carrying data are handled; camera results are shown with the current
     * location, and each such result is also passed to the workflow manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
            }
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * One watcher serves both work-day fields, recomputing their sum on every change.
     */
    private void addTextWatch() {
        mTblNomalWorkTime.setNumberFilters();
        mTblTechnologyWorktime.setNumberFilters();
        mTllCount.setNumberFilters(1e10);
        mTllCount.addFilters(new InputFilter.LengthFilter(10));
        TextWatcher t = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields rather than s, so the same watcher works for either one; an
                // empty field counts as 0, e.g. normal "1.5" and technical "" give 1.5 + 0.00 =
                // 1.5, formatted by FormatUtil.
                mTblGenerateWorkTime.setRightText(FormatUtil.formatDoubleNumber(Double.parseDouble(mTblNomalWorkTime.getRightText().isEmpty() ?
                        "0.00" : mTblNomalWorkTime.getRightText()) + Double.parseDouble(mTblTechnologyWorktime.getRightText().isEmpty() ?
                        "0.00" : mTblTechnologyWorktime.getRightText())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mTblNomalWorkTime.addTextWatcher(t);
        mTblTechnologyWorktime.addTextWatcher(t);
    }


    /**
     * Checks run in order and only the first failure is shown. It returns true only when every
     * check passes and the workflow manager reports no empty approver. Passing true skips the
     * scheduling-type, count and photo checks. Timed mode also skips the work-day and fee checks,
     * e.g. mode 2 with both work-day fields at 0 stops at the zero-total message.
     */
    private boolean validate(boolean isEvenNumber) {
        if (!isEvenNumber && TextUtils.isEmpty(mTllArrangeType.getRightText())) {
            showErrorInfo(com.garleza.cost.R.string.cost_choose_worktype);
        } else if (!isEvenNumber && TextUtils.isEmpty(mTllCount.getRightText())) {
            showErrorInfo(com.garleza.cost.R.string.cost_input_num);
        } else if (mByTimeByWorker == 2 && FormatUtil.parseDouble(mTblNomalWorkTime.getRightText()) + FormatUtil.parseDouble(mTblTechnologyWorktime.getRightText()) <= 0) {
            showErrorInfo("合计（工日）不能为0");
        } else if (!isEvenNumber && mByTimeByWorker == 1 && mTakePhotoView.getValue().isEmpty()) {
            showErrorInfo("请拍摄工作状态照片");
        } else if (mByTimeByWorker == 2 && TextUtils.isEmpty(mTblFeeTotal.getRightText())) {
            showErrorInfo("请输入估算费用");
        } else if (mByTimeByWorker == 2 && FormatUtil.parseDouble(mTblFeeTotal.getRightText()) == 0) {
            showErrorInfo("估算费用不能为0");
        } else if (TextUtils.isEmpty(mTllEditRemark.getRightText())) {
            showErrorInfo("请输入修正原因");
        } else if (!manager.checkApproveEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The first fix is kept and updates stop, so mPoiItem holds that fix.
     */
    @Override
    public void onSuccess(PoiItem poiItem) {
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    /**
     * Each failure restarts location, so it keeps retrying until a fix arrives.
     */
    @Override
    public void onFailed() {
        mLocationUtil.startLocation();
    }

    /**
     * The popup is dismissed so its window isn't left attached after the activity ends; location
     * is released after super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (mPpwTypes != null) {
            mPpwTypes.dismiss();
            mPpwTypes = null;
        }
        super.onDestroy();
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
    }

    @Override
    public void uploadError() {

    }

    /**
     * Builds the correction bean once attachments are uploaded; the first file list becomes the
     * attachments, an empty list when none was passed.
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... files) {
        ArtificialByWorkerModifySubmitBean bean = new ArtificialByWorkerModifySubmitBean();
        bean.setBusinessDate(mBean.getBusinessDate());//业务日期
        bean.setCompanySchedulingType(mBean.getCompanySchedulingType());//公司排班类型
        bean.setCostAttachList(files == null || files.length == 0 ? new ArrayList<>() : files[0]);//附件
        bean.setCostPersonnelId(mBean.getCostPersonnelId());
        bean.setProjectId(mBean.getProjectId());//项目id
        bean.setProjectName(mBean.getProjectName());//项目名称
        bean.setRemarks(mTllRemark.getRightText());
        bean.setSchedulingType(mArrangeValue);
        bean.setSchedulingTypeName(mTllArrangeType.getRightText());//排班类型
        bean.setSupplierId(mBean.getSupplierId());//供应商id
        bean.setSupplierName(mBean.getSupplierName());//供应商名称
        bean.setWorkMode(mBean.getWorkMode()); //用工方式
        bean.setWorkType(mBean.getWorkType());//用工类型
        bean.setWorkTypeName(mBean.getWorkTypeName());//用工名称
        // Count is re-formatted through FormatUtil before sending.
        bean.setWorkNumber(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));
        bean.menuId = mMenuId + "";
        // Contract mode adds finish flag "1", the work days, their sum and the estimate; e.g.
        // normal "2" and an empty technical field give "0" for mechanic and a sum of 2.0 + 0.0,
        // formatted.
        if (mByTimeByWorker == 2) {
            bean.setFinishFlag("1");
            String generalNumber = TextUtils.isEmpty(mTblNomalWorkTime.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblNomalWorkTime.getRightText())
                    , mechanicNumber = TextUtils.isEmpty(mTblTechnologyWorktime.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText()),
                    sumCost = FormatUtil.formatDoubleNumber(Double.parseDouble(generalNumber) + Double.parseDouble(mechanicNumber));

            bean.setGeneralNumber(generalNumber);
            bean.setMechanicNumber(mechanicNumber);
            bean.setSumCost(sumCost);
            bean.estimateMoney = FormatUtil.formatDoubleNumber(mTblFeeTotal.getRightText());
        }
        // Rule id and the JSON node list come from the workflow manager queried in init.
        bean.ruleId = manager.getFlowId();
        bean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
        mPresenter.uploadTable(bean, manager, "");
    }

    @Override
    public void uploadSuccess(Object o) {
        submitFormDataSuccess();
    }
}
