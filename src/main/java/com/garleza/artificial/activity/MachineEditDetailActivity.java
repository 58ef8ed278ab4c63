/*
 * Drives the screen for correcting one machine forecast record. init reads the record id, the mode
 * "flag" (1 or 2), "is_cloud_secretary" and "transfer" extras, lays out the screen for that mode,
 * starts location, and asks the presenter for the form and WorkFlowManager for the approval flow.
 * onGetFormDataSuccess stores the loaded bean in mBean and fills the read-only rows, the
 * scheduling type and the log list. On submit, validate checks the inputs. uploadFileSuccess
 * builds the submit bean from mBean, the inputs and the flow data and hands it to the presenter.
 * uploadSuccess then finishes through submitFormDataSuccess.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.artificial.bean.MachineDetailListBean;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.artificial.contract.MachineEditDetailContract;
import com.garleza.artificial.presenter.MachineEditDetailPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.R2;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.overview.util.Util;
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
 * 机械预报明细修改
 */
@Deprecated
public class MachineEditDetailActivity extends BaseLoadActivity<MachineEditDetailPresenter> implements MachineEditDetailContract.View, LocationUtil.LocationListener {

    /**
     * Passed to mTakePhotoView; onActivityResult hands results with this code to the photo view,
     * together with the location held in mPoiItem.
     */
    private static final int CAREMA_REQUEST_CODE = 0x106;

    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tll_project_name)
    TableLinearLayout mTvProjectName;
    @BindView(R2.id.tll_order_name)
    TableLinearLayout mTvOrderName;
    @BindView(R2.id.tll_provider_user)
    TableLinearLayout mTvProviderUser;
    @BindView(R2.id.tll_use_type)
    TableLinearLayout mTvUseType;
    @BindView(R2.id.tll_use_name)
    TableLinearLayout mTvUseName;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tll_count)
    TableLinearLayout mTllCount;
    @BindView(R2.id.tll_arrangetype)
    TableLinearLayout mTllArrangeType;
    @BindView(R2.id.take_photo_view)
    TakePhotoView mTakePhotoView;
    @BindView(R2.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(R2.id.tbl_technology_worktime)
    TableLinearLayout mTblTechnologyWorktime;
    @BindView(R2.id.tbl_nomal_worktime)
    TableLinearLayout mTblNomalWorktime;
    @BindView(R2.id.tbl_generate_worktime)
    TableLinearLayout mTblGenerateWorktime;
    @BindView(R2.id.tbl_fee_total)
    TableLinearLayout mTblFeeTotal;
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.tv_generate_workform)
    TextView mTvGenerateWorkform;
    @BindView(R2.id.ll_include_byworker)
    LinearLayout mLlIncludeByWorker;
    @BindView(R2.id.ll_content)
    View mLlContent;
    @BindView(R2.id.ll_bottom)
    View mLlBottom;
    @BindView(R2.id.tll_edit_remark)
    TableLinearLayout mTllEditRemark;

    /**
     * Record id from the "ID" extra; used to load the form, to save transfer data and to open
     * ContractorDetailActivity.
     */
    private String costPersonnelId;
    private ExpandAdapter mAdapter;
    /**
     * Starts as an empty bean in init and is replaced by the loaded form in onGetFormDataSuccess;
     * uploadFileSuccess copies most header fields from it.
     */
    private MachineAddDetailResponseBean mBean;
    /**
     * Built on the first showChooseType call and then reused, so its items come from the list
     * passed that first time.
     */
    private UIChooseListPopupWindow mPpwTypes;
    /**
     * Index of the last picked scheduling type, used to mark that item when the popup reopens; 0
     * matches the first type, which is preselected on load.
     */
    private int mChooseTypePosition = 0;
    /**
     * dictItemValue of the selected scheduling type, sent as schedulingType; stays null when the
     * form has no scheduling types.
     */
    private String mArrangeValue;
    /**
     * From the "flag" extra, default 1. Value 1 requires a photo and hides the by-worker section;
     * 2 shows it, adds the work-time and fee checks, and adds extra submit fields.
     */
    private int mByTimeByWorker;
    /**
     * Set by onSuccess; null until a location arrives, and passed as-is to showCameraResult.
     */
    private PoiItem mPoiItem;
    private LocationUtil mLocationUtil;
    private boolean mIsCloud;
    /**
     * From the "transfer" extra; only passed through to saveTransferSubmitData.
     */
    private boolean mIsTransfer;
    /**
     * Created in init; supplies the flow id and node list for submission, and validate checks its
     * approval selection.
     */
    private WorkFlowManager manager;
    private int mMenuId;

    @Override
    protected void init() {
        // Location starts first so a position may be ready by the time a photo is taken; onSuccess
        // stops it after the first result.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.setListener(this);
        mLocationUtil.startLocation();
        // Replaced a few lines below by a title chosen from the flag.
        mTitleView.setMiddleText("机械预报");
        mBean = new MachineAddDetailResponseBean();
        mTblNomalWorktime.setNumberFilters();
        mTblTechnologyWorktime.setNumberFilters();
        // The count accepts values up to 10000000000 and at most 10 characters.
        mTllCount.setNumberFilters(10000000000d);
        mTllCount.addFilters(new InputFilter.LengthFilter(10));
        Intent intent = getIntent();
        costPersonnelId = intent.getStringExtra("ID");
        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);
        mByTimeByWorker = intent.getIntExtra("flag", 1);
        if (mByTimeByWorker == 1) {
            mTitleView.setMiddleText("修正数据");
        } else {
            mTitleView.setMiddleText("修正包工单");
        }
        mIsTransfer = intent.getBooleanExtra("transfer", false);

        if (mByTimeByWorker == 1) {
            mTakePhotoView.setRightHint(getString(R.string.cost_photo_must));
        } else {
            mTakePhotoView.setRightHint(getString(R.string.cost_photo_notmust));
        }
        mTakePhotoView.setRequestCode(CAREMA_REQUEST_CODE);
        // Asynchronous; the result lands in onGetFormDataSuccess, which also makes mLlContent and
        // mLlBottom visible.
        mPresenter.getFormData(costPersonnelId);
        manager = new WorkFlowManager(this);
        manager.getFlowQuery(0.0, mMenuId);
        if (mByTimeByWorker == 1) {
            mLlIncludeByWorker.setVisibility(View.GONE);
            mTvGenerateWorkform.setVisibility(View.GONE);
        } else {
            mLlIncludeByWorker.setVisibility(View.VISIBLE);
            mTblNomalWorktime.setVisibility(View.GONE);
            mTblGenerateWorktime.setVisibility(View.GONE);
            mTblTechnologyWorktime.setLeftText("工作时长(H)");
            mTblTechnologyWorktime.setRightHint("请输入工作时长(必填)");
            mTvGenerateWorkform.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_edit_type_worker;
    }

    @Override
    public void onGetFormDataSuccess(MachineAddDetailResponseBean dBean) {
        UIUtil.setVisibility(mLlContent, View.VISIBLE);
        UIUtil.setVisibility(mLlBottom, View.VISIBLE);
        mBean = dBean;
        // In mode 1, a record with finish flag 1 cannot be resubmitted, so the submit button is
        // hidden.
        if (mByTimeByWorker == 1 && dBean.getFinishFlag() == 1)
            mTvSubmit.setVisibility(View.GONE);
        // The adapter is created here, before the log list below is filled, and a new one is made
        // on every call.
        initRecycleView();
        UIUtil.getColor(R.color.ui_black_3f);
        Util.setText(mTvProjectName, getString(R.string.cost_art_project_name), dBean.getProjectName());
        Util.setText(mTvOrderName, "所属清单项", dBean.rootScheduleName);
        Util.setText(mTvProviderUser, getString(R.string.cost_art_provider_user), dBean.getSupplierName());
        // machineWorkMode "1" shows the timed label; any other value, including null, shows the
        // contract label.
        Util.setText(mTvUseType, getString(R.string.cost_art_use_type), TextUtils.equals(dBean.getMachineWorkMode(), "1") ? "计时" : "包工");
        Util.setText(mTvUseName, getString(R.string.cost_art_use_name), dBean.getMachineName());
        mTvUseType.setEnabled(false);
        mTvUseName.setEnabled(false);
        List<SchedulingTypeListBean> schedulingTypeList = dBean.getSchedulingTypeList();
        boolean hasSchedulingTypes = UIUtil.isListNotEmpty(schedulingTypeList);
        // The first type is preselected. With exactly one type there is no chooser icon or click
        // handler; with more, tapping opens showChooseType. With an empty or null list the row
        // stays blank, which validate reports.
        if (hasSchedulingTypes) {
            SchedulingTypeListBean bean = dBean.getSchedulingTypeList().get(0);
            mTllArrangeType.setRightText(bean.dictItemName);
            mArrangeValue = bean.dictItemValue;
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

        //加载填写日志
        List<MachineDetailListBean> machineDetailList = dBean.getMcCostMachineDetailList();
        if (UIUtil.isListNotEmpty(machineDetailList)) {
            // Each detail entry becomes an ExpandConvertBean: the create time is cut to hour and
            // minute, the work number is formatted, and remarks and images are carried over. With
            // an empty list the adapter keeps no data.
            ArrayList<ExpandConvertBean> convertBeanList = new ArrayList<>();
            for (int i = 0; i < machineDetailList.size(); i++) {
                MachineDetailListBean dBean1 = machineDetailList.get(i);
                ExpandConvertBean bean = new ExpandConvertBean();
                bean.setCreateTime(TimeUtil.getHHMMByCreateTime(dBean1.getCreateTime()));
                bean.setTitleRight(dBean1.getSchedulingName());
                bean.setCount(FormatUtil.formatDoubleNumber(dBean1.getWorkNumber()));
                bean.setRemak(dBean1.getRemarks());
                bean.setCostAttachList(dBean1.getCostMachineImg());
                convertBeanList.add(bean);
            }
            mAdapter.setNewData(convertBeanList);
        }
    }

    private void showChooseType(final List<SchedulingTypeListBean> schedulingTypeList) {
        if (mPpwTypes == null) {
            ArrayList<String> types = new ArrayList<>();
            if (schedulingTypeList != null) {
                for (SchedulingTypeListBean typeBean : schedulingTypeList) {
                    types.add(typeBean.dictItemName);
                }
            }
            mPpwTypes = new UIChooseListPopupWindow.Builder(this)
                    .setTitle("排班类型")
                    .setCheckIconRes(R.drawable.icon_xuanzhong)
                    .addItemAll(types)
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            // position indexes both the popup items and schedulingTypeList,
                            // because the items were added in list order.
                            mChooseTypePosition = position;
                            mArrangeValue = schedulingTypeList.get(position).dictItemValue;
                            mTllArrangeType.setRightText(text);
                            popupWindow.dismiss();
                        }
                    })
                    .build();
        }
        mPpwTypes.show(mChooseTypePosition);
    }

    /**
     * Runs the full validation with isEvenNumber false; the click itself arrives through the
     * binding's debounced listener.
     */
    @OnClick(R2.id.tv_submit)
    void onViewClicked() {
        if (validate(false)) {
        }
    }

    /**
     * Reached from uploadSuccess. Saves transfer data, opens ContractorDetailActivity in mode 2,
     * posts RefreshEventBean so other screens reload, and makes submit unclickable so the record
     * is not sent twice.
     */
    @Override
    public void submitFormDataSuccess() {
        mPresenter.saveTransferSubmitData(costPersonnelId, mByTimeByWorker, mIsTransfer);
        if (mByTimeByWorker == 2) {
            ContractorDetailActivity.startActivity(this, costPersonnelId, 3020102);
        }
        EventBusUtil.post(new RefreshEventBean());
        showErrorInfo("机械预报提交成功");
        mTvSubmit.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are dropped before either the photo view or the manager sees
        // them.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == CAREMA_REQUEST_CODE) {
            TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
        }

        // Every accepted result, the camera one included, is also offered to the manager.
        manager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected MachineEditDetailPresenter createPresenter() {
        return new MachineEditDetailPresenter();
    }

    private void initRecycleView() {
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        // Starts with null data; onGetFormDataSuccess fills it with setNewData.
        mAdapter = new ExpandAdapter(null, R.layout.cost_base_item_expand, 3, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Returns true only when every check passes and manager.checkApproveEmpty() is false. Each
     * failure shows one message and returns false. Check order is type, count, zero count, work
     * time, photo, fee, edit reason, approval. Example: flag 2 with count "0" and empty work time
     * shows the zero-count message. Count "3" with work time "0" passes that check and fails on
     * the zero work time. With isEvenNumber true, only the edit-reason and approval checks remain.
     */
    private boolean validate(boolean isEvenNumber) {
        if (!isEvenNumber && TextUtils.isEmpty(mTllArrangeType.getRightText())) {
            showErrorInfo(R.string.cost_choose_worktype);
        } else {
            String count = mTllCount.getRightText();
            if (!isEvenNumber && TextUtils.isEmpty(count)) {
                showErrorInfo("请输入机械数量");
            } else if (!isEvenNumber && FormatUtil.parseDouble(count) == 0 && mByTimeByWorker == 2
                    && TextUtils.isEmpty(mTblTechnologyWorktime.getRightText())) {
                showErrorInfo("机械数量不能为0");
            } else {
                if (!isEvenNumber && mByTimeByWorker == 2) {
                    if (TextUtils.isEmpty(mTblTechnologyWorktime.getRightText())) {
                        showErrorInfo("请输入工作时长");
                        return false;
                    }
                    if (FormatUtil.parseDouble(mTblTechnologyWorktime.getRightText()) == 0) {
                        showErrorInfo("工作时长不能为0");
                        return false;
                    }
                }
                if (!isEvenNumber && mByTimeByWorker == 1 && mTakePhotoView.getValue().isEmpty()) {
                    showErrorInfo("请拍摄工作状态照片");
                } else {
                    if (!isEvenNumber && mByTimeByWorker == 2) {
                        if (TextUtils.isEmpty(mTblFeeTotal.getRightText())) {
                            showErrorInfo("请输入估算费用");
                            return false;
                        }
                        if (FormatUtil.parseDouble(mTblFeeTotal.getRightText()) == 0) {
                            showErrorInfo("费用估算不能为0");
                            return false;
                        }
                    }
                    if (TextUtils.isEmpty(mTllEditRemark.getRightText())) {
                        showErrorInfo("请输入修正原因");
                    } else if (!manager.checkApproveEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Keeps the first location and stops updates.
     */
    @Override
    public void onSuccess(PoiItem poiItem) {
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {

    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy; the location client is released after it.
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


    //上传回调
    @Override
    public void uploadError() {

    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... array) {
        // Header fields come from mBean; count, remark and scheduling type come from the inputs.
        // The first uploaded list becomes the attachments, or an empty list when none is given.
        MachineAddDetailSubmitBean bean = new MachineAddDetailSubmitBean();
        bean.setBusinessDate(mBean.getBusinessDate());
        bean.setCompanyId(SpUtil.getCompanyId());
        bean.setCompanySchedulingType(mBean.getCompanySchedulingType());
        bean.setMachineName(mBean.getMachineName());
        bean.setMachinePrice(mBean.getMachinePrice());
        bean.setMachineWorkMode(mBean.getMachineWorkMode());
        bean.setMenuId(3020102);
        bean.setMenuName("机械预报");
        bean.setProjectId(mBean.getProjectId());
        bean.setProjectName(mBean.getProjectName());
        bean.setRemarks(mTllRemark.getRightText());
        bean.setSchedulingType(mArrangeValue);
        bean.setSchedulingTypeName(mTllArrangeType.getRightText());
        // Count text is normalised by formatDoubleNumber before sending.
        bean.setWorkNumber(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));
        bean.menuId = 3020102;
        bean.setCostMachineId(mBean.getCostMachineId());
        bean.setCostAttachList(array == null || array.length == 0 ? new ArrayList<>() : array[0]);
        bean.setSupplierId(mBean.getSupplierId());
        bean.setSupplierName(mBean.getSupplierName());
        // Mode 2 adds finish flag "1" and fills machineNumber and machineSumCost from the
        // work-time field. estimateMoney is taken from the fee field.
        if (mByTimeByWorker == 2) {
            bean.setFinishFlag("1");
            bean.setMachineNumber(FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText()));
            bean.setMachineSumCost(FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText()));
            bean.estimateMoney = FormatUtil.formatDoubleNumber(mTblFeeTotal.getRightText());
        }

        //流程添加
        bean.ruleId = manager.getFlowId();
        bean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());

        // The result comes back through uploadSuccess.
        mPresenter.uploadTable(bean, manager,"");
    }

    /**
     * The returned object is ignored; completion is handled by submitFormDataSuccess.
     */
    @Override
    public void uploadSuccess(Object o) {
        submitFormDataSuccess();
    }
}
