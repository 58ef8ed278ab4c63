/*
 * Collects a labour cost declaration through a form. The user picks a project, supplier, work
 * mode, job type and an optional schedule on separate pages started for results. onActivityResult
 * writes each returned name into its row and keeps the matching id or value in a field. Picking a
 * work mode switches which scheduling row is shown and asks the presenter for scheduling options,
 * and queryContracterSuccess fills in the first of them. Submitting runs validate, then has the
 * presenter upload the photos; uploadFileSuccess builds the form bean from the fields and rows and
 * hands it back to the presenter.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.ArtificialFormSubmitDataBean;
import com.garleza.artificial.contract.ArtificialSubmitContract;
import com.garleza.artificial.presenter.ArtificialSubmitPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.qdtect.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：提交费用申报
 */
public class ArtificialSubmitActivity extends BaseLoadActivity<ArtificialSubmitPresenter>
        implements ArtificialSubmitContract.View, LocationUtil.LocationListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tll_paroject_name)
    TableLinearLayout mTllParojectName;

    @BindView(R.id.tll_provider)
    TableLinearLayout mTllProvider;

    @BindView(R.id.tll_usetype)
    TableLinearLayout mTllUsetype;

    @BindView(R.id.tll_use_name)
    TableLinearLayout mTllUseName;

    @BindView(R.id.tll_type_arrange)
    TableLinearLayout mTllTypeArrange;

    @BindView(R.id.tll_type_arrange_worker)
    TableLinearLayout mTllTypeArrangeWorker;

    @BindView(R.id.tll_count)
    TableLinearLayout mTllCount;

    @BindView(R.id.take_photo_view)
    TakePhotoView mTakePhotoView;

    @BindView(R.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(R.id.tll_program_list)
    TableLinearLayout mTllProgramList;

    /**
     * Each picker page replies under its own code, and the switch in onActivityResult routes
     * replies by these values, so they must stay distinct.
     */
    private static final int PROGRAM_REQUEST_CODE = 1;    //项目请求码
    private static final int SUPPLIER_REQUEST_CODE = 2;   //选择供应商页面返回碼
    private static final int WORKTYPE_REQUEST_CODE = 3;   //工种类别页面返回碼
    private static final int WORKER_USE_REQUEST_CODE = 4; //用工方式页面返回碼
    private static final int ARRANGE_TYPE_REQUEST_CODE = 5;   //分配方式返回码
    private static final int CAMERA_REQUEST_CODE = 6;

    /**
     * Position from the location listener. It is null until the first fix arrives and is passed as
     * is with every camera result.
     */
    private PoiItem mPoiItem;
    private LocationUtil mLocationUtil;

    /**
     * These keep the machine values behind the names shown in the rows: a row displays the name
     * while the submitted bean takes these values.
     */
    private String mArrangeValue;//选择分配方式值
    private String mWorkTypeValue;//返回的工种类别值
    private String mWorkerUsetypeValue;//返回的用工方式值

    private String mProjectName;//项目名称
    /**
     * Starts empty rather than null, so the isEmpty check in programListClick blocks schedule
     * picking until a project has been returned.
     */
    private String mProjectId = "";// 项目ID
    private String mSupplierId;//供应商ID
    /**
     * Set to "1" for timed work or "2" for piecework before queryContracter is called, so the
     * asynchronous reply knows which scheduling row to fill.
     */
    private String mSelectType;    //选择评判方式
    /**
     * All three schedule fields are reset when a new project returns, so a schedule from the
     * previous project is never submitted with the new one.
     */
    private String mScheduleId; //进程子项id
    private String mRootScheduleId; //根进程id
    private String mRootScheduleName; // 进程子项名称
    private static final int CHOOSE_PROGRAM_REQUEST_CODE = 7; //计划选择

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_artficial_submit;
    }

    @Override
    protected ArtificialSubmitPresenter createPresenter() {
        return new ArtificialSubmitPresenter();
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        //提交
        if (validate()) {
            // Only the photos are sent here; the form itself goes out later, from
            // uploadFileSuccess, once the presenter reports the upload result.
            mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());
        }
    }

    @Override
    protected void init() {
        // Location starts as soon as the form opens, so a position may already be known when the
        // first photo is taken.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.startLocation();
        mLocationUtil.setListener(this);

        mTllCount.setNumberFilters(10000000000.00);
        // Caps the count input at 10 characters, on top of the numeric filter set just above.
        mTllCount.addFilters(new InputFilter.LengthFilter(10));
        // Camera results come back under CAMERA_REQUEST_CODE, which onActivityResult hands to
        // TakePhotoViewUtil.
        mTakePhotoView.setRequestCode(CAMERA_REQUEST_CODE, -1);
    }

    @OnClick(R.id.tll_paroject_name)
    void parojectNameClick() {
        //项目名称
        ProjectUtil.start(this, mProjectId, 1);
    }

    @OnClick(R.id.tll_provider)
    void providerClick() {
        //供应商
        SupplierSelectActivity.startActivity(this, 1, mSupplierId, SUPPLIER_REQUEST_CODE);
    }

    @OnClick(R.id.tll_use_name)
    void useNameClick() {
        //工种类别
        Intent intent = new Intent(this, WorkTypeListActivity.class);
        // The current row text is passed so the picker receives the existing choice.
        intent.putExtra("workType", mTllUseName.getRightText());
        startActivityForResult(intent, WORKTYPE_REQUEST_CODE);
    }

    @OnClick(R.id.tll_usetype)
    void useTypeClick() {
        //用工方式
        Intent intent = new Intent(this, WorkerAndMachineUseSelectActivity.class);
        intent.putExtra("select_type_worker_and_machine_use", mTllUsetype.getRightText());
        startActivityForResult(intent, WORKER_USE_REQUEST_CODE);
    }

    @OnClick(R.id.tll_program_list)
    void programListClick() {
        // Schedules belong to a project, so the route string carries the project id and name along
        // with the currently chosen schedule id.
        if (TextUtils.isEmpty(mProjectId)) {
            ToastUtil.showToast("请先选择项目名称!");
            return;
        }
        // 选择项目计划
        RouterUtil.startActivityForResult(this, String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId, mProjectName, mScheduleId), CHOOSE_PROGRAM_REQUEST_CODE);
    }

    @OnClick(R.id.tll_type_arrange)
    void typeArrangeClick() {
        //计时
        if (mTllUsetype.getRightText().equals(getString(R.string.cost_art_bytime))) {
            Intent intent = new Intent(this, ArrangeSelectActivity.class);
            intent.putExtra("name_arrange_type", mTllTypeArrange.getRightText());
            intent.putExtra("work_mode", 1);
            intent.putExtra("isMachine", false);
            startActivityForResult(intent, ARRANGE_TYPE_REQUEST_CODE);
        } else if (mTllUsetype.getRightText().equals(getString(R.string.cost_art_byworker))) {
            //计件
        } else {
            showErrorInfo("请先选择用工方式");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed replies are ignored, so earlier selections stay as they were.
        if (resultCode == RESULT_OK) {
            String showName;
            switch (requestCode) {
                case PROGRAM_REQUEST_CODE:/*项目名称返回*/
                    mProjectName = data.getStringExtra("projectName");
                    mProjectId = data.getStringExtra("projectId");
                    mTllParojectName.setRightText(mProjectName);
                    // A new project invalidates any chosen schedule, so the root id, id and name
                    // are all cleared.
                    mRootScheduleId = "";
                    mScheduleId = "";
                    mRootScheduleName = "";
                    mTllProgramList.setRightText(data.getStringExtra(""));
                    break;
                case SUPPLIER_REQUEST_CODE:/*供应商返回*/
                    showName = data.getStringExtra("supplierName");
                    mSupplierId = data.getStringExtra("supplierId");
                    mTllProvider.setRightText(showName);
                    break;
                case WORKTYPE_REQUEST_CODE:/*工种类别返回*/
                    showName = data.getStringExtra("name_work_type");
                    mWorkTypeValue = data.getStringExtra("value_work_type");
                    mTllUseName.setRightText(showName);
                    break;
                case WORKER_USE_REQUEST_CODE:/*用工方式返回*/
                    showName = data.getStringExtra("name_worker_and_machine_use");
                    mWorkerUsetypeValue = data.getStringExtra("value_worker_and_machine_use");
                    mTllUsetype.setRightText(showName);
                    // Timed work shows the arrangement row, hides the worker row and marks photos
                    // as required; piecework does the reverse and marks photos as optional. Any
                    // other mode leaves both rows and mSelectType unchanged.
                    if (showName.equals(getString(R.string.cost_art_bytime))) {
                    //计时
                        mTllTypeArrange.setVisibility(View.VISIBLE);
                        mTllTypeArrangeWorker.setVisibility(View.GONE);
                        mTakePhotoView.setRightHint(getString(R.string.cost_photo_must));
                        mSelectType = "1";
                        mPresenter.queryContracter(mSelectType);
                    } else if (showName.equals(getString(R.string.cost_art_byworker))) {
                    //计件
                        mSelectType = "2";
                        mPresenter.queryContracter(mSelectType);
                        mTllTypeArrange.setVisibility(View.GONE);
                        mTllTypeArrangeWorker.setVisibility(View.VISIBLE);
                        mTakePhotoView.setRightHint(getString(R.string.cost_photo_notmust));
                    } else {
                        //点工,零工
                    }
                    break;
                case ARRANGE_TYPE_REQUEST_CODE:
                    showName = data.getStringExtra("name_arrange_type");
                    mArrangeValue = data.getStringExtra("value_arrange_type");
                    mTllTypeArrange.setRightText(showName);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The photo is added together with mPoiItem, which is still null if no
                    // location fix has arrived yet.
                    TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
                    break;
                case CHOOSE_PROGRAM_REQUEST_CODE:
                    mRootScheduleId = data.getStringExtra("rootScheduleId");
                    mScheduleId = data.getStringExtra("scheduleId");
                    mRootScheduleName = data.getStringExtra("scheduleName");
                    mTllProgramList.setRightText(data.getStringExtra("scheduleName"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void uploadSuccess() {
        // The submit button is made unclickable so the same form cannot be sent twice.
        // RefreshEventBean is then posted so that listening screens can reload.
        showErrorInfo(R.string.cost_submit_success_artificial);
        mTvSubmit.setClickable(false);
        EventBusUtil.post(new RefreshEventBean());
    }

    @Override
    public void queryContracterSuccess(List<ArrangeTypeListItemBean> value) {
        // Only the first entry is used as a default. For example, if the reply is [A, B] and
        // mSelectType is "2", the worker row shows A's name and mArrangeValue takes A's value. A
        // null or empty reply keeps the previous values.
        if (value == null || value.isEmpty()) return;
        ArrangeTypeListItemBean bean = value.get(0);
        if (TextUtils.equals("2", mSelectType)) {
        //计件数据
            mTllTypeArrangeWorker.setRightText(bean.dictItemName);
            mArrangeValue = bean.dictItemValue;
        } else if (TextUtils.equals("1", mSelectType)) {
        //计时数据
            mArrangeValue = bean.dictItemValue;
            mTllTypeArrange.setRightText(bean.dictItemName);
        }
    }

    @Override
    public void checkAddPermissionSuccess(String result) {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 验证数据是都填写完毕
     *
     * @return true 可以进行后续操作, false 填写未完成不能进行后续操作
     */
    private boolean validate() {
        // Checks run in order and only the first unmet one shows a message. For example, with a
        // project and supplier chosen but no work mode, only the work-mode prompt appears. Timed
        // mode additionally requires an arrangement and at least one photo. The count must be
        // non-empty and must not parse to zero, so "0.00" is rejected.
        boolean result = false;
        if (TextUtils.isEmpty(mTllParojectName.getRightText())) {
            showErrorInfo(R.string.cost_choose_projectname);
        } else if (TextUtils.isEmpty(mTllProvider.getRightText())) {
            showErrorInfo(R.string.cost_choose_provider);
        } else if (TextUtils.isEmpty(mTllUsetype.getRightText())) {
            showErrorInfo("请选择用工类型");
        } else if (TextUtils.isEmpty(mTllUseName.getRightText())) {
            showErrorInfo("请选择工种");
        } else if (TextUtils.equals(mTllUsetype.getRightText(), "计时") && TextUtils.isEmpty(mTllTypeArrange.getRightText())) {
            showErrorInfo(R.string.cost_choose_worktype);
        } else {
            String count = mTllCount.getRightText();
            if (TextUtils.isEmpty(count)) {
                showErrorInfo("请填写用工数量");
            } else if (FormatUtil.parseDouble(count) == 0) {
                showErrorInfo("用工数量不能为0");
            } else if (TextUtils.equals(mTllUsetype.getRightText(), "计时") && mTakePhotoView.getValue().isEmpty()) {
                showErrorInfo("请拍摄工作状态照片");
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset release the location helper at most once.
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
    }

    @Override
    public void onSuccess(PoiItem item) {
        mPoiItem = item;
        // Location stops after the first fix, so mPoiItem keeps that first position for all later
        // photos.
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void uploadError() {
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> posArray, List... lists) {
        //成功上传图片配配返回图片信息集合
        List<ArtificialFormSubmitDataBean.CostAttachListEntity> photoResult = null;
        // The first list holds the uploaded photo attachments. When no lists come back, an empty
        // list is used so the bean never carries a null attachment list.
        if (lists != null && lists.length != 0) {
            photoResult = lists[0];
        } else {
            photoResult = new ArrayList<>();
        }
        ArtificialFormSubmitDataBean submitBean = new ArtificialFormSubmitDataBean();
        // The business date comes from the "selectDate" extra of the launching intent, not from
        // any form row.
        submitBean.setBusinessDate(getIntent().getStringExtra("selectDate"));
        submitBean.setProjectId(mProjectId);
        submitBean.setProjectName(mTllParojectName.getRightText());
        submitBean.setRemark(mTllRemark.getRightText());
        submitBean.setRootScheduleId(mRootScheduleId);
        submitBean.setScheduleId(mScheduleId);
        submitBean.setRootScheduleName(mRootScheduleName);
        submitBean.setSchedulingType(mArrangeValue);
        // The scheduling name is read from whichever row the current mode shows. Other modes leave
        // the name unset while mArrangeValue is still sent.
        if (mTllUsetype.getRightText().equals(getString(R.string.cost_art_bytime))) {
            submitBean.setSchedulingTypeName(mTllTypeArrange.getRightText());
        } else if (mTllUsetype.getRightText().equals(getString(R.string.cost_art_byworker))) {
            submitBean.setSchedulingTypeName(mTllTypeArrangeWorker.getRightText());
        }
        submitBean.setSupplierId(mSupplierId);
        submitBean.setSupplierName(mTllProvider.getRightText());
        submitBean.setWorkMode(mWorkerUsetypeValue);
        // The count text is normalised by FormatUtil before it goes into the bean.
        submitBean.setWorkNumber(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));
        submitBean.setWorkType(mWorkTypeValue);
        submitBean.setWorkTypeName(mTllUseName.getRightText());
        submitBean.setCostAttachList(photoResult);

        submitBean.setMenuId(String.valueOf(3020101));
        submitBean.setMenuName("人工预报");

        // The presenter sends the assembled form; the outcome returns through uploadSuccess or
        // uploadError.
        mPresenter.submitFormData(submitBean);
    }
}
