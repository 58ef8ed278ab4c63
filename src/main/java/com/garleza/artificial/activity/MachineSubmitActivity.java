/*
 * Collects a machine forecast form and submits it in two phases. Picker rows open other screens
 * with startActivityForResult, and onActivityResult copies each returned pick into mBean and into
 * that row's right text. The machine name, count and remark are read from their rows only at
 * submit time. Submitting runs validate, then asks the presenter to upload the photos;
 * uploadFileSuccess fills the remaining bean fields and calls submitFormData, and uploadSuccess
 * disables the submit button and posts a refresh event. A location fix is requested in init, and
 * its PoiItem is handed over with each camera result.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.garleza.artificial.ArtificialValue;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.MachineFormSubmitBean;
import com.garleza.artificial.contract.MachineSubmitContract;
import com.garleza.artificial.presenter.MachineSubmitPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.qdtect.project.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：提交机械预报. The machine twin of ArtificialSubmitActivity on the same layout: the
 * machine name is typed in place of the work type, and the picks are kept in the submit bean.
 */
public class MachineSubmitActivity extends BaseLoadActivity<MachineSubmitPresenter>
        implements MachineSubmitContract.View, LocationUtil.LocationListener, View.OnClickListener {

    /**
     * Each picker has its own request code so onActivityResult can tell the results apart; the
     * values only need to differ from one another.
     */
    private static final int PROGRAM_REQUEST_CODE = 1;    //项目请求码
    private static final int SUPPLIER_REQUEST_CODE = 2;   //选择供应商页面返回碼
    private static final int MACHINE_USE_REQUEST_CODE = 4; //用机方式页面返回碼
    private static final int ARRANGE_TYPE_REQUEST_CODE = 5;   //排班类型返回码
    private static final int CAMERA_REQUEST_CODE = 6;
    private static final int CHOOSE_PROGRAM_REQUEST_CODE = 7; //计划选择

    /**
     * Rows passed true to find open pickers on click. The machine name, count and remark rows are
     * typed into, and the non-time arrange row is filled by queryContracterSuccess.
     */
    private TableLinearLayout mTllProjectName, mTllProgramList, mTllProvider, mTllUseType, mTllMachineName,
            mTllTypeArrange, mTllTypeArrangeWorker, mTllCount, mTllRemark;
    private TakePhotoView mTakePhotoView;
    /**
     * Last location fix. It stays null until onSuccess runs and is passed to TakePhotoViewUtil
     * with each camera result.
     */
    private PoiItem mPoiItem;
    private LocationUtil mLocationUtil;
    /**
     * Holds every pick as it is made. After uploadFileSuccess it also holds the typed values and
     * is the payload passed to submitFormData.
     */
    private MachineFormSubmitBean mBean = new MachineFormSubmitBean();

    @Override
    protected int getContentViewLayoutID() {
        // Shares the artificial form layout; init hides the use-name row and shows the
        // machine-name row to adapt it.
        return R.layout.cost_art_activity_artficial_submit;
    }

    @Override
    protected MachineSubmitPresenter createPresenter() {
        return new MachineSubmitPresenter();
    }

    @Override
    protected void init() {
        ((TitleView) findViewById(R.id.titleView)).setMiddleText(ArtificialValue.COST_MECHINE);
        // find sets this activity as click listener only for rows passed true, so the typed rows
        // stay plain inputs.
        mTllProjectName = find(R.id.tll_paroject_name, true);
        mTllProgramList = find(R.id.tll_program_list, true);
        mTllProvider = find(R.id.tll_provider, true);
        mTllUseType = find(R.id.tll_usetype, true);
        mTllTypeArrange = find(R.id.tll_type_arrange, true);
        mTllTypeArrangeWorker = find(R.id.tll_type_arrange_worker, false);
        mTllMachineName = find(R.id.tll_machine_name, false);
        mTllCount = find(R.id.tll_count, false);
        mTllRemark = find(R.id.tll_remark, false);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.tll_use_name).setVisibility(View.GONE);
        mTllMachineName.setVisibility(View.VISIBLE);
        mTllCount.setLeftText("机械数量");
        mTllCount.setNumberFilters(10000000000.00);
        // The 10-character length filter limits the typed count on top of the numeric filter set
        // above.
        mTllCount.addFilters(new InputFilter.LengthFilter(10));
        mTakePhotoView = (TakePhotoView) findViewById(R.id.take_photo_view);
        // Camera results come back through onActivityResult under CAMERA_REQUEST_CODE.
        mTakePhotoView.setRequestCode(CAMERA_REQUEST_CODE, -1);

        // Location starts as soon as the form opens, so a fix can arrive before photos are taken.
        // onSuccess stops it after the first fix, and onDestroy releases it.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.startLocation();
        mLocationUtil.setListener(this);
    }

    private TableLinearLayout find(int id, boolean clickable) {
        TableLinearLayout view = (TableLinearLayout) findViewById(id);
        if (clickable) view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id. The submit button also lands here because init sets this
        // activity as its listener.
        int id = v.getId();
        if (id == R.id.tll_paroject_name) {
            // Passes the current projectId, which is null before the first pick.
            ProjectUtil.start(this, mBean.projectId, PROGRAM_REQUEST_CODE);
        } else if (id == R.id.tll_program_list) {
            // The plan list is scoped by project, so it cannot open before a project is chosen.
            if (TextUtils.isEmpty(mBean.projectId)) {
                ToastUtil.showToast("请先选择项目名称!");
                return;
            }
            // The project id, project name and current scheduleId are sent in the route query to
            // the plan list.
            RouterUtil.startActivityForResult(this, String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mBean.projectId, mBean.projectName, mBean.scheduleId), CHOOSE_PROGRAM_REQUEST_CODE);
        } else if (id == R.id.tll_provider) {
            SupplierSelectActivity.startActivity(this, 2, mBean.supplierId, SUPPLIER_REQUEST_CODE);
        } else if (id == R.id.tll_usetype) {
            Intent intent = new Intent(this, WorkerAndMachineUseSelectActivity.class);
            // Passes the row's current text to the selector.
            intent.putExtra(ArtificialValue.SELECT_TYPE_WORKER_AND_MACHINE_USE, mTllUseType.getRightText());
            startActivityForResult(intent, MACHINE_USE_REQUEST_CODE);
        } else if (id == R.id.tll_type_arrange) {
            // 计时才可选择, ArrangeSelectActivity queries the machine types by default
            if (mBean.machineWorkMode == null) {
                // The arrange type depends on the billing mode, because that mode decides which
                // arrange row is shown.
                showErrorInfo("请先选择计费方式");
                return;
            }
            Intent intent = new Intent(this, ArrangeSelectActivity.class);
            intent.putExtra(ArtificialValue.NAME_ARRANGE_TYPE, mTllTypeArrange.getRightText());
            startActivityForResult(intent, ARRANGE_TYPE_REQUEST_CODE);
        } else if (id == R.id.tv_submit && validate()) {
            // Submitting has two steps: the photos upload first, and uploadFileSuccess then
            // continues with the form data.
            mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return here, so earlier picks stay unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case PROGRAM_REQUEST_CODE:
                mBean.projectId = data.getStringExtra("projectId");
                mBean.projectName = data.getStringExtra("projectName");
                mTllProjectName.setRightText(mBean.projectName);
                // A new project invalidates the chosen plan, so the root schedule id, schedule id
                // and name are cleared along with the plan row.
                mBean.rootScheduleId = mBean.scheduleId = mBean.rootScheduleName = null;
                mTllProgramList.setRightText(null);
                break;
            case SUPPLIER_REQUEST_CODE:
                mBean.supplierId = data.getStringExtra("supplierId");
                mTllProvider.setRightText(data.getStringExtra("supplierName"));
                break;
            case MACHINE_USE_REQUEST_CODE:
                // "1" 计时: 选择排班类型, 照片必填; "2" 包工: 排班类型取第一项
                mBean.machineWorkMode = data.getStringExtra(ArtificialValue.VALUE_WORKER_AND_MACHINE_USE);
                mTllUseType.setRightText(data.getStringExtra(ArtificialValue.NAME_WORKER_AND_MACHINE_USE));
                // Example: mode "1" shows the arrange row, hides the worker row and marks photos
                // as required. Any other value, including "2" or null, does the reverse.
                boolean byTime = "1".equals(mBean.machineWorkMode);
                mTllTypeArrange.setVisibility(byTime ? View.VISIBLE : View.GONE);
                mTllTypeArrangeWorker.setVisibility(byTime ? View.GONE : View.VISIBLE);
                mTakePhotoView.setRightHint(getString(byTime ? R.string.cost_photo_must : R.string.cost_photo_notmust));
                // Fetches the arrange types for the new mode; queryContracterSuccess stores the
                // first one as the default.
                mPresenter.queryContracter(mBean.machineWorkMode);
                break;
            case ARRANGE_TYPE_REQUEST_CODE:
                mBean.schedulingType = data.getStringExtra(ArtificialValue.VALUE_ARRANGE_TYPE);
                mBean.schedulingTypeName = data.getStringExtra(ArtificialValue.NAME_ARRANGE_TYPE);
                mTllTypeArrange.setRightText(mBean.schedulingTypeName);
                break;
            case CAMERA_REQUEST_CODE:
                // mPoiItem is passed along and is still null if no location fix has arrived.
                TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
                break;
            case CHOOSE_PROGRAM_REQUEST_CODE:
                mBean.rootScheduleId = data.getStringExtra("rootScheduleId");
                mBean.scheduleId = data.getStringExtra("scheduleId");
                // The scheduleName extra is stored as rootScheduleName and shown in the plan row.
                mBean.rootScheduleName = data.getStringExtra("scheduleName");
                mTllProgramList.setRightText(mBean.rootScheduleName);
                break;
            default:
                break;
        }
    }

    @Override
    public void queryContracterSuccess(List<ArrangeTypeListItemBean> list) {
        // A null or empty list leaves the bean and both arrange rows unchanged.
        if (list == null || list.isEmpty()) return;
        // The first item becomes the default. For example, in mode "2" its name goes to the worker
        // row, which is the row visible in that mode.
        ArrangeTypeListItemBean bean = list.get(0);
        mBean.schedulingType = bean.dictItemValue;
        mBean.schedulingTypeName = bean.dictItemName;
        ("1".equals(mBean.machineWorkMode) ? mTllTypeArrange : mTllTypeArrangeWorker).setRightText(bean.dictItemName);
    }

    /**
     * @return true 可以上传, false 填写未完成 (the first missing field is shown)
     */
    private boolean validate() {
        // Checks run in form order and stop at the first gap, so only one message is shown. For
        // example, with a project chosen but no supplier, only the choose-provider message
        // appears. The arrange-type and photo checks apply only in mode "1".
        boolean byTime = "1".equals(mBean.machineWorkMode);
        String count = mTllCount.getRightText();
        String error = null;
        if (TextUtils.isEmpty(mTllProjectName.getRightText())) {
            error = getString(R.string.cost_choose_projectname);
        } else if (TextUtils.isEmpty(mTllProvider.getRightText())) {
            error = getString(R.string.cost_choose_provider);
        } else if (mBean.machineWorkMode == null) {
            error = "请选择计费方式";
        } else if (TextUtils.isEmpty(mTllMachineName.getRightText())) {
            error = "请输入机械名称";
        } else if (byTime && TextUtils.isEmpty(mTllTypeArrange.getRightText())) {
            error = getString(R.string.cost_choose_worktype);
        } else if (FormatUtil.parseDouble(count) == 0) {
            error = TextUtils.isEmpty(count) ? "请输入机械数量" : "机械数量不能为0";
        } else if (byTime && mTakePhotoView.getValue().isEmpty()) {
            error = "请拍摄工作状态照片";
        }
        if (error != null) showErrorInfo(error);
        return error == null;
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> posArray, List... lists) {
        // Only the first uploaded list becomes the attachments; no lists yields an empty list
        // rather than null.
        mBean.costAttachList = lists != null && lists.length != 0 ? lists[0] : new ArrayList();
        // The business date comes from the launching intent's selectDate extra, not from this
        // form.
        mBean.businessDate = getIntent().getStringExtra("selectDate");
        mBean.companyId = SpUtil.getCompanyId();
        mBean.supplierName = mTllProvider.getRightText();
        mBean.machineName = mTllMachineName.getRightText();
        // The count is converted from the row text by FormatUtil.formatDoubleNumber at submit
        // time.
        mBean.workNumber = FormatUtil.formatDoubleNumber(mTllCount.getRightText());
        mBean.remarks = mTllRemark.getRightText();
        mBean.menuId = 3020102;
        mBean.menuName = ArtificialValue.COST_MECHINE;
        // Sending waits until every field above is set on the bean.
        mPresenter.submitFormData(mBean);
    }

    @Override
    public void uploadSuccess() {
        showErrorInfo("机械预报提交成功");
        // Disabling the button keeps another tap from submitting the same forecast again.
        // RefreshEventBean is posted for any subscribers.
        findViewById(R.id.tv_submit).setClickable(false);
        EventBusUtil.post(new RefreshEventBean());
    }

    @Override
    public void uploadError() {
    }

    @Override
    public void checkAddPermissionSuccess(String data) {
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onSuccess(PoiItem item) {
        mPoiItem = item;
        // Only the first fix is kept, so location stops once one arrives.
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client; the null check covers a destroy that happens before init
        // ran.
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
            mLocationUtil = null;
        }
    }
}
