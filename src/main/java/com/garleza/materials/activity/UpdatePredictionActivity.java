/*
 * Edits an existing material pre-expense form, in one of three modes chosen by intent extras:
 * correction for approval (isApprove), editing a saved draft (editType 1), or a plain edit. init
 * reads the extras, wires the quantity/price watcher and asks the presenter for the record by ID,
 * and initDetails then fills the fields and the shared state (project, schedule, supplier,
 * material type, photos). The picker screens write their results back through onActivityResult
 * into the same fields. submitClick validates and then branches by mode: a sign screen, a workflow
 * correction upload, or presenter.updateMaterial. The draft button uploads images first, and
 * uploadFileSuccess then sends the stored uploadBean.
 */
package com.garleza.materials.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.cost.activity.ApplySignActivity;
import com.garleza.cost.activity.SupplierSelectActivity;
import com.garleza.cost.contract.ApplySignContract;
import com.garleza.cost.presenter.ApplySignPresenter;
import com.garleza.map.LocationUtil;
import com.garleza.materials.contract.UpdatePredictionContract;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.materials.model.bean.Refresh;
import com.garleza.materials.model.bean.UpdateCostBean;
import com.garleza.materials.model.bean.UpdatePredictionBean;
import com.garleza.materials.presenter.UpdatePredictionPresenter;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:修改预报销单
 */
public class UpdatePredictionActivity extends BaseLoadActivity<UpdatePredictionPresenter> implements UpdatePredictionContract.View, ApplySignContract.View {


    /**
     * Bound view fields whose ids come from several modules' R classes; every id must exist in the
     * layout returned by getContentViewLayoutID.
     */
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    @BindView(com.garleza.home.R.id.tll_program_name)
    TableLinearLayout mTllProgramName;
    @BindView(R.id.tll_program_list)
    TableLinearLayout mTllProgramList;
    @BindView(R.id.tll_number)
    TableLinearLayout mTllNumber;
    @BindView(R.id.tll_price)
    TableLinearLayout mTllPrice;
    @BindView(R.id.tll_total)
    TableLinearLayout mTllTotal;
    @BindView(R.id.tll_model)
    TableLinearLayout mTllModel;
    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(com.garleza.home.R.id.tll_supplier_name)
    TableLinearLayout mTllSupplierName;
    @BindView(R.id.tll_material_type)
    TableLinearLayout mTllMaterialType;
    @BindView(com.garleza.home.R.id.tll_material_name)
    TableLinearLayout mTllMaterialName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_draft)
    TextView mTvDraft;
    @BindView(R.id.cee_remark)
    EditText ceeRemark;
    @BindView(R.id.ll_image)
    LinearLayout mllImage;
    @BindView(R.id.ll_gv_image)
    LinearLayout mllGvImage;
    @BindView(R.id.ll_parent)
    LinearLayout mllParent;
    @BindView(R.id.ll_bottom)
    LinearLayout mllBottom;
    @BindView(R.id.ll_approve)
    LinearLayout llApprove;

    @BindView(R.id.tll_unit)
    TableLinearLayout mTllUnit;
    @BindView(com.garleza.mq.R.id.gv_entity_photo)
    ExpandGridView mGvEntityPhotoView;
    @BindView(com.garleza.mq.R.id.gv_bill_upload)
    ExpandGridView mGvBillPhotoView;
    @BindView(R.id.tpv_invoice_upload)
    TakePhotoView mTpvBillPhotoView;
    @BindView(R.id.tpv_entity_upload)
    TakePhotoView mTpvEntityPhotoView;

    /**
     * Request codes for onActivityResult. Every value must stay distinct, and codes 4 and 5 are
     * also given to the two photo views in init so their camera results come back here. Every OK
     * result is also forwarded to the workflow manager, so its own request codes must not collide
     * with these.
     */
    private static final int PROGRAM_REQUEST_CODE = 1;//选择项目  请求码
    private static final int SUPPLIER_REQUEST_CODE = 2; //供应商的请求码
    private static final int TYPE_REQUEST_CODE = 3; //材料类型的请求码
    private static final int ENTITY_CAMERA_REQUEST_CODE = 5;//从相机获取实物照片  请求码
    private static final int BILL_CAMERA_REQUEST_CODE = 4;//从相机获取单据照片 请求码
    private static final int CHOOSE_PROGRAM_REQUEST_CODE = 7;//选择物料编单 请求码
    /**
     * Set only by the watcher in addTextWatch, and 0 until it first fires. submitClick and tvDraft
     * send these parsed values rather than re-reading the field text.
     */
    private double mMachineNum; // 数量
    private double mMachinePrice;//单价
    /**
     * Product of quantity and unit price, clamped to at most 10000000000.0 by the watcher.
     */
    private double mTotalPrice;//总价
    private LocationUtil mLocationUtil;
    private PoiItem mPoiItem;
    private ApplySignPresenter mApplySignPresenter;//电子签名

    /**
     * Created in init. Only in approve mode does initDetails load an approval flow into it, and
     * submitClick reads that flow and its node list. It is nulled in onDestroy so later results
     * skip the forward in onActivityResult.
     */
    private WorkFlowManager manager;
    /**
     * Set only in approve mode, from the record's cost type. It is used for the flow query,
     * UpdateCostBean.menuId and the approve screen opened in uploadSuccess, and stays 0 otherwise.
     */
    private int menuId;

    /**
     * Both are null until initDetails runs. The photo loops in submitClick and tvDraft,
     * setEnableView and the plain-edit branch all dereference them.
     */
    private PredictionDetailsBean predictionDetailsBean;
    private PredictionDetailsBean.DetailVoBean detailVoBean;

    /**
     * Kept in a field because the draft flow spans two callbacks: tvDraft builds it, and
     * uploadFileSuccess sends it after the images are uploaded. The editType 1 submit path uses
     * its own local bean instead.
     */
    private PredictionUploadBean uploadBean;

    private String mProjectId;//项目编码
    private String mProjectName;//项目名称
    private String mRootScheduleId;//任务id
    private String mRootScheduleName;
    private String mScheduleId;
    private String mSupplierName;
    /**
     * Contact name returned by the supplier picker. The submit and draft paths use it as
     * supplierUser only when the supplier name has no parentheses.
     */
    public String mSupplierUser;
    private String mMaterialType;

    /**
     * Starts from the "type" extra (default 0) and is replaced by bean.costType once the details
     * load.
     */
    private int mCosType;//预报类型
    private String mDetailId;//传过来的itemID
    private String mCostCode;//传过来的code
    /**
     * When 1, the photo pickers and draft button are shown, and submit goes to the sign screen
     * instead of updating directly.
     */
    private int mEditType;//修改类型，1为暂存后修改
    private String mSupplierId;
    private boolean isApprove = false;
    /**
     * True only when the logged-in user id equals the record's creator id. When false, initDetails
     * hides the buttons and locks the form.
     */
    private boolean isHavePermissionEdit;//判断是否有修改权限，创建者可以修改

    /**
     * Extra key written by startActivityApprove and read back in init.
     */
    private static final String IS_APPROVE = "isApprove";

    @Override
    protected UpdatePredictionPresenter createPresenter() {
        return new UpdatePredictionPresenter();
    }

    @Override
    public void updateMaterialSucceed() {
        // Closes the loading shown by the plain-edit branch of submitClick. RESULT_OK tells the
        // caller that the record changed.
        hideLoading();
        //强制关闭软键盘
        InputMethodUtil.hideSoftInputMethod(this);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateMaterialDraftSucceed() {

    }

    /**
     * Passes only the ID, so editType reads as 0 and isApprove as false, which opens the plain
     * edit mode.
     */
    public static void startActivity(Activity activity, String detailId, int resultId) {
        Intent intent = new Intent(activity, UpdatePredictionActivity.class);
        intent.putExtra("ID", detailId);
        activity.startActivityForResult(intent, resultId);
    }

    /**
     * Callers pass editType 1 to open the draft-editing mode; costCode is stored in mCostCode.
     */
    public static void startActivity(Activity activity, String detailId, String costCode, int editType, int resultId) {
        Intent intent = new Intent(activity, UpdatePredictionActivity.class);
        intent.putExtra("ID", detailId);
        intent.putExtra("costCode", costCode);
        intent.putExtra("editType", editType);
        activity.startActivityForResult(intent, resultId);
    }

    /**
     * 变更审批
     */
    public static void startActivityApprove(Activity activity, String detailId, int resultId) {
        // Sets the approve flag, which switches the title, shows the correction-reason block and
        // routes submit to the workflow correction upload.
        Intent intent = new Intent(activity, UpdatePredictionActivity.class);
        intent.putExtra("ID", detailId);
        intent.putExtra(IS_APPROVE, true);
        activity.startActivityForResult(intent, resultId);
    }

    @Override
    protected void init() {
        // Read first because the title, the approval block and the submit label below all depend
        // on it.
        isApprove = getIntent().getBooleanExtra(IS_APPROVE, false);
        mTitleView.setMiddleText(isApprove ? "修正材料预报销单" : "修改");
        llApprove.setVisibility(isApprove ? View.VISIBLE : View.GONE);
        manager = new WorkFlowManager(this);
        manager.setFilterCurrentUser(true);

        mTllNumber.setNumberFilters(); //限制输入框只能输入小数点和数字
        mTllPrice.setCashInputType();

        // Argument order matters: the watcher reads the first two fields and writes only the
        // third.
        addTextWatch(mTllNumber, mTllPrice, mTllTotal);

        // In approve mode the button keeps the label from the layout.
        if (!isApprove) mTvSubmit.setText("提交");

        // Extras are read after the views are configured. The detail query needs only mDetailId,
        // and mCosType may be replaced when the details arrive.
        mDetailId = getIntent().getStringExtra("ID");
        mCostCode = getIntent().getStringExtra("costCode");
        mEditType = getIntent().getIntExtra("editType", 0);
        mCosType = getIntent().getIntExtra("type", 0);//新增时的预报类型，修改时由详情覆盖

        // Without an ID no details are loaded, so predictionDetailsBean and detailVoBean stay
        // null.
        if (mDetailId != null) mPresenter.queryCostExpensePayById(mDetailId);

        // Draft mode swaps the read-only photo grids for editable TakePhotoViews and shows the
        // draft button.
        if (mEditType == 1) {
            mTvSubmit.setText("提交");
            mTvDraft.setVisibility(View.VISIBLE);
            mllImage.setVisibility(View.VISIBLE);
            mllGvImage.setVisibility(View.GONE);
        }
        // Each view's camera result returns under its own code and is routed to the matching view
        // in onActivityResult.
        mTpvBillPhotoView.setRequestCode(BILL_CAMERA_REQUEST_CODE);
        mTpvEntityPhotoView.setRequestCode(ENTITY_CAMERA_REQUEST_CODE);
        // A second presenter attached with this activity as its view. It serves the draft image
        // upload and the callbacks overridden below.
        mApplySignPresenter = new ApplySignPresenter();
        mApplySignPresenter.attach(this);

    }

    //监听器 负责输入数量和单价时自动计算总额
    private void addTextWatch(final TableLinearLayout tb, final TableLinearLayout tb1, final TableLinearLayout tb2) {
        /**
         * 当数量或单价任意更改时自动计算总额
         */
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both fields are re-parsed on every change, so editing either one recomputes the
            // total. For example, quantity 2.5 and price 40 give 100, shown through formatMoney.
            @Override
            public void afterTextChanged(Editable s) {
                mMachineNum = FormatUtil.parseDouble(tb.getRightText());
                mMachinePrice = FormatUtil.parseDouble(tb1.getRightText());

                // Computes only when both texts are non-empty; otherwise the total field shows the
                // hint text. For example, 200000 × 100000 = 2e10 is clamped to 1e10.
                if (!tb1.getRightText().isEmpty() && !tb.getRightText().isEmpty()) {
                    mTotalPrice = mMachineNum * mMachinePrice;
                    //max
                    if (mTotalPrice > 10000000000.0) {
                        mTotalPrice = 10000000000.0;
                    }
                    tb2.setRightText(FormatUtil.formatMoney(mTotalPrice));
                } else {
                    tb2.setRightText("自动根据数量*单价计算");
                }
            }
        };

        // The same watcher instance listens on both inputs; the total field gets no watcher, so
        // writing to it cannot retrigger this.
        tb.addTextWatcher(textWatcher);
        tb1.addTextWatcher(textWatcher);
    }


    /**
     * 点击事件 --选择项目
     */
    @OnClick(R.id.tll_program_name)
    void programClick() {
        // Passes the current project id; the choice returns under PROGRAM_REQUEST_CODE.
        ProjectUtil.start(this, mProjectId, PROGRAM_REQUEST_CODE);
    }


    /**
     * 点击 --供应商
     */
    @OnClick(R.id.tll_supplier_name)
    void supplierClick() {
        // Passes the current supplier id; the picked id, name and contact return under
        // SUPPLIER_REQUEST_CODE.
        SupplierSelectActivity.startActivity(this, 3, mSupplierId, SUPPLIER_REQUEST_CODE);
    }


    /**
     * 点击 -- 材料类型
     */
    @OnClick(R.id.tll_material_type)
    void typeClick() {

        Intent intent = new Intent(this, MaterialsSelectActivity.class);
        // Sends the current type name under the same "materials_type" key that the result case
        // reads back.
        intent.putExtra("materials_type", mTllMaterialType.getRightText());
        startActivityForResult(intent, TYPE_REQUEST_CODE);
    }

    /**
     * 点击 -- 物料编单
     */
    @OnClick(R.id.tll_program_list)
    void programListClick() {
        // Builds a route query from the current project id, project name and schedule id. These
        // come from initDetails or an earlier project pick, and the choice returns under
        // CHOOSE_PROGRAM_REQUEST_CODE.
        RouterUtil.startActivityForResult(this, String.format("scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s", mProjectId, mProjectName, mScheduleId), CHOOSE_PROGRAM_REQUEST_CODE);
    }


    /**
     * 选择结果及拍照回调 回调区分 实物 单据照 图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, so a cancelled picker leaves every field and value
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PROGRAM_REQUEST_CODE: {   //选择项目id计划
                    // The root schedule id and name are what submit sends as
                    // rootScheduleId/rootScheduleName; scheduleId is what the next plan-list pick
                    // passes.
                    mRootScheduleId = data.getStringExtra("rootScheduleId");
                    mScheduleId = data.getStringExtra("scheduleId");
                    mRootScheduleName = data.getStringExtra("scheduleName");
                    mTllProgramList.setRightText(data.getStringExtra("scheduleName"));
                }
                break;

                // Updates both the shown name and the mProjectId/mProjectName values used by
                // submit and the plan-list route.
                case PROGRAM_REQUEST_CODE: {//选择项目
                    String projectName = data.getStringExtra("projectName");
                    mTllProgramName.setRightText(projectName);
                    mProjectName = projectName;
                    mProjectId = data.getStringExtra("projectId");
                }
                break;

                case SUPPLIER_REQUEST_CODE: {
                    //获取到供应商id
                    mSupplierId = data.getStringExtra("supplierId");
                    mSupplierName = data.getStringExtra("supplierName");
                    mSupplierUser = data.getStringExtra("supplierContacts");
                    mTllSupplierName.setRightText(mSupplierName);
                }
                break;

                // Only the display name goes into the field; the id stored in mMaterialType is
                // what submit and draft send.
                case TYPE_REQUEST_CODE: {
                    //获取到类型id
                    String type = data.getStringExtra("materials_type");
                    mTllMaterialType.setRightText(type);
                    mMaterialType = data.getStringExtra("materials_id");

                }
                break;

                // Camera results are handed to the matching photo view along with mPoiItem.
                case BILL_CAMERA_REQUEST_CODE:
                    TakePhotoViewUtil.showCameraResult(mTpvBillPhotoView, data, mPoiItem);
                    break;

                case ENTITY_CAMERA_REQUEST_CODE:
                    TakePhotoViewUtil.showCameraResult(mTpvEntityPhotoView, data, mPoiItem);
                    break;
            }
            // Runs after the local switch for every OK result, so the workflow manager also
            // receives its own request codes.
            if (manager != null) manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the manager makes onActivityResult skip the forward for any late result.
        if (manager != null) {
            manager.onDestroy();
            manager = null;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_activity_update_prediction;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initDetails(PredictionDetailsBean bean) {
        // In approve mode a cost type of 1 selects menu 3020105 and any other value selects
        // 3020108. The flow is then queried with an amount of 0.0.
        if (isApprove) {
            menuId = bean.costType == 1 ? 3020105 : 3020108;
            //审批流程
            manager.getFlowQuery(0.0, menuId);
        }


        // Kept for submitClick, which reads costMaterialId and costType from it.
        predictionDetailsBean = bean;

        String createUserId = bean.createUserId;//创建者ID
        String currentUserId = SpUtil.getUserId();
        // Decides below whether the bottom buttons stay and the pickers remain usable.
        isHavePermissionEdit = currentUserId.equals(createUserId) ? true : false;

        mRootScheduleId = bean.rootScheduleId;
        mRootScheduleName = bean.rootScheduleName;
        mProjectId = predictionDetailsBean.projectId;//项目编码
        mProjectName = predictionDetailsBean.projectName;
        mScheduleId = predictionDetailsBean.scheduleId;//计划ID

        // detailVo provides the supplier, material fields and both image lists; the loops below
        // iterate those lists directly.
        detailVoBean = bean.detailVo;
        mCosType = bean.costType;
        mSupplierName = detailVoBean.supplierName;
        mSupplierId = detailVoBean.supplierId;

        // The grids and the TakePhotoViews get the same loaded URLs; init's draft-mode switch
        // decides which pair is visible.
        mGvEntityPhotoView.setAdapter(new StatisticsPhotoAdapter(this, detailVoBean.materialPracticalImg));
        mGvBillPhotoView.setAdapter(new StatisticsPhotoAdapter(this, detailVoBean.materialBillImg));

        for (FileBean fileBean : detailVoBean.materialBillImg) {
            mTpvBillPhotoView.addImageData(fileBean.getFileUrl());
        }
        for (FileBean fileBean : detailVoBean.materialPracticalImg) {
            mTpvEntityPhotoView.addImageData(fileBean.getFileUrl());
        }

        // Non-creators lose the submit/draft bar, and setEnableView locks the pickers and photos.
        if (!isHavePermissionEdit) {

            mllBottom.setVisibility(View.GONE);
            setEnableView();
        }
        mTllProgramName.setRightText(bean.projectName);  //项目名称
        mTllProgramList.setRightText(bean.rootScheduleName); //物料编单
        mTllSupplierName.setRightText(detailVoBean.supplierName);  //供应商
        mTllMaterialType.setRightText(detailVoBean.materialTypeName);    //材料类型
        // The numeric type id becomes a string, the same form the type picker returns through
        // "materials_id".
        mMaterialType = detailVoBean.materialType + "";
        mTllMaterialName.setRightText(detailVoBean.materialName);  //材料名称
        mTllModel.setRightText(detailVoBean.materialNorm);             //规格
        // Quantity is formatted and total carries a unit, while price is shown as the raw stored
        // string.
        mTllNumber.setRightText(FormatUtil.formatDoubleNumber(detailVoBean.materialNumber));        //数量
        mTllUnit.setRightText(detailVoBean.materialUnit);                 //单位
        mTllPrice.setRightText(detailVoBean.materialPrice);               //单价
        mTllTotal.setRightText(FormatUtil.formatMoneyUnit(detailVoBean.feeTotal));         //总额
        mTllRemark.setRightText(bean.remarks);                       //备注
    }


    /**
     * 点击 提交，暂存后修改时跳转 ApplySignActivity 电子签名界面
     */
    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Checks stop at the first failure. The zero checks read the parsed values, so a quantity
        // typed as "0.0" passes the empty check but then fails the mMachineNum == 0 test.
        if (TextUtils.isEmpty(mTllProgramName.getRightText())) {
            showErrorInfo("请选择项目");
        } else if (TextUtils.isEmpty(mTllSupplierName.getRightText())) {
            showErrorInfo("请选择供应商");
        } else if (TextUtils.isEmpty(mTllMaterialType.getRightText())) {
            showErrorInfo("请选择材料类型");
        } else if (TextUtils.isEmpty(mTllMaterialName.getRightText())) {
            showErrorInfo("请填写材料名称");
        } else if (TextUtils.isEmpty(mTllModel.getRightText())) {
            showErrorInfo("请填写材料规格");
        } else if (TextUtils.isEmpty(mTllNumber.getRightText())) {
            showErrorInfo("请填写数量");
        } else if (mMachineNum == 0) {
            showErrorInfo("数量不能为0");
        } else if (TextUtils.isEmpty(mTllPrice.getRightText())) {
            showErrorInfo("请输入单价");
        } else if (mMachinePrice == 0) {
            showErrorInfo("单价不能为0");
        }
        else if (mEditType == 1) {
            List<String> entityPhotos = mTpvEntityPhotoView.getValue();

            if (entityPhotos == null || entityPhotos.size() == 0) {
                showErrorInfo("请上传实物照片");
            } else {
                long currentTimeMillis = System.currentTimeMillis();//系统当前时间
                // The business date is the chosen day (selectDate, when creating), else today in the
                // device's default time zone, as yyyy-MM-dd.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(currentTimeMillis);
                String formattedDate = getIntent().hasExtra("selectDate") ? getIntent().getStringExtra("selectDate") : sdf.format(date);

                // This local shadows the uploadBean field, so the draft callback in
                // uploadFileSuccess never sees it.
                PredictionUploadBean uploadBean = new PredictionUploadBean();

                PredictionUploadBean.DetailListBean detailListBean = new PredictionUploadBean.DetailListBean();
                List<PredictionUploadBean.DetailListBean> mListBean = new ArrayList<PredictionUploadBean.DetailListBean>();
                uploadBean.projectName = mTllProgramName.getRightText();
                uploadBean.state = "1";
                // requestType is set only when editing an existing record; otherwise it stays
                // unset.
                if (mDetailId != null) uploadBean.requestType = "draft";//是草稿，新增时走新建
                uploadBean.costType = mCosType;
                uploadBean.projectId = mProjectId;
                uploadBean.menuId = 3020103;
                uploadBean.remarks = mTllRemark.getRightText();
                uploadBean.businessDate = formattedDate;
                uploadBean.costMaterialId = mDetailId;//编辑itemID
                uploadBean.rootScheduleId = mRootScheduleId;
                uploadBean.rootScheduleName = mRootScheduleName;
                uploadBean.scheduleId = mScheduleId;
                // The supplier name is split on the first parentheses: "Li(Steel)" gives user "Li"
                // and name "Steel". Without both brackets the whole text is the name, and the user
                // falls back to mSupplierUser or "".
                int leftParenIndex = mSupplierName.indexOf('(');
                int rightParenIndex = mSupplierName.indexOf(')');
                String user = "";
                String name = "";
                if (leftParenIndex == -1 || rightParenIndex == -1) {
                    name = mSupplierName;
                    if (!(mSupplierUser == null || mSupplierUser.isEmpty())) {
                        user = mSupplierUser;
                    }
                } else {
                    user = mSupplierName.substring(0, leftParenIndex);
                    name = mSupplierName.substring(leftParenIndex + 1, rightParenIndex);
                }

                detailListBean.supplierId = mSupplierId;
                detailListBean.supplierName = name;
                detailListBean.supplierUser = user;
                detailListBean.materialType = mMaterialType;
                detailListBean.materialName = mTllMaterialName.getRightText();
                detailListBean.materialNorm = mTllModel.getRightText();
                detailListBean.materialNumber = String.valueOf(mMachineNum);
                detailListBean.materialUnit = mTllUnit.getRightText();
                detailListBean.materialPrice = String.valueOf(mMachinePrice);
                detailListBean.feeTotal = String.valueOf(mTotalPrice);
                // Both lists start as everything the photo views hold.
                detailListBean.materialBillImg = mTpvBillPhotoView.getValue();
                detailListBean.materialPracticalImg = mTpvEntityPhotoView.getValue();
                // 已上传的网络图片单独放入 Http 列表
                if (mTpvBillPhotoView.getValue().size() > 0) {
                    detailListBean.materialBillImgHttp = new ArrayList<>();
                    for (String bean : mTpvBillPhotoView.getValue()) {
                        if (bean.contains("http")) {
                            detailListBean.materialBillImg.remove(bean);
                            for (FileBean fileBean : detailVoBean.materialBillImg) {
                                if (fileBean.getFileUrl() == bean) {
                                    detailListBean.materialBillImgHttp.add(fileBean);
                                }
                            }
                        }
                    }
                }

                if (mTpvEntityPhotoView.getValue().size() > 0) {
                    detailListBean.materialPracticalImgHttp = new ArrayList<>();
                    for (String bean : mTpvEntityPhotoView.getValue()) {
                        if (bean.contains("http")) {
                            detailListBean.materialPracticalImg.remove(bean);
                            for (FileBean fileBean : detailVoBean.materialPracticalImg) {
                                if (fileBean.getFileUrl() == bean) {
                                    detailListBean.materialPracticalImgHttp.add(fileBean);
                                }
                            }
                        }
                    }
                }

                mListBean.add(detailListBean);
                uploadBean.detailList = mListBean;
                // The sign screen receives the assembled bean with menu 3020103.
                ApplySignActivity.startActivity(this, uploadBean, 3020103, false);
            }
        } else if (isApprove) {
            // Approve mode needs a correction reason, and it proceeds only when
            // manager.checkApproveEmpty() returns false.
            if (ceeRemark.getText().toString().isEmpty()) {
                showErrorInfo("请输入修正原因");
            } else if (!manager.checkApproveEmpty()) {
                UpdateCostBean updateCostBean = new UpdateCostBean();
                updateCostBean.costId =  predictionDetailsBean.costMaterialId;
                updateCostBean.materialSumCost =  mTotalPrice;
                updateCostBean.materialName =  mTllMaterialName.getRightText();
                updateCostBean.materialNorm =  mTllModel.getRightText();
                updateCostBean.materialNumber =  mMachineNum;
                updateCostBean.materialPrice =  mTllPrice.getRightText();
                updateCostBean.materialType =  mMaterialType;
                updateCostBean.materialUnit =  mTllUnit.getRightText();
                updateCostBean.projectId =  mProjectId;
                updateCostBean.projectName =  mTllProgramName.getRightText();
                updateCostBean.useRemark =  mTllRemark.getRightText();
                updateCostBean.rootScheduleId =  mRootScheduleId;
                updateCostBean.rootScheduleName =  mRootScheduleName;
                updateCostBean.scheduleId =  mScheduleId;
                updateCostBean.supplierId =  mSupplierId;
                updateCostBean.supplierName =  mSupplierName;
                updateCostBean.correctReason = ceeRemark.getText().toString();
                // A cost type of 1 maps to source 3, and every other type maps to 6, the same
                // split used for menuId in initDetails.
                updateCostBean.fromSource = predictionDetailsBean.costType == 1?3:6;
                updateCostBean.menuId = menuId;
                // The flow id and node list come from the flow loaded in initDetails; the nodes
                // are sent as a JSON string.
                updateCostBean.ruleId = manager.getFlowId();
                updateCostBean.nodeList = GsonUtil.getJson(manager.getmNodeListUploadBeenList());
                mPresenter.uploadTable(updateCostBean, manager,"/mc/constructManage/fourcost/costCorrect/updateCostCorrect");
                Log.e("sht222", GsonUtil.getJson(updateCostBean));
            }
        } else {
            //走修改流程
            UpdatePredictionBean updatePredictionBean = new UpdatePredictionBean();
            updatePredictionBean.costMaterialId = predictionDetailsBean.costMaterialId;//ID
            updatePredictionBean.feeTotal = mTotalPrice;
            updatePredictionBean.materialName = mTllMaterialName.getRightText();
            updatePredictionBean.materialNorm = mTllModel.getRightText();
            updatePredictionBean.materialNumber = mMachineNum;
            updatePredictionBean.materialPrice = mTllPrice.getRightText();
            updatePredictionBean.materialType = mMaterialType;
            updatePredictionBean.materialUnit = mTllUnit.getRightText();
            updatePredictionBean.projectId = mProjectId;
            updatePredictionBean.projectName = mTllProgramName.getRightText();
            updatePredictionBean.remarks = mTllRemark.getRightText();
            updatePredictionBean.rootScheduleId = mRootScheduleId;
            updatePredictionBean.rootScheduleName = mRootScheduleName;
            updatePredictionBean.scheduleId = mScheduleId;
            updatePredictionBean.supplierId = mSupplierId;
            updatePredictionBean.supplierName = mSupplierName;

            // This loading is closed in updateMaterialSucceed.
            showLoading();
            mPresenter.updateMaterial(updatePredictionBean);
            Log.e("sht333", GsonUtil.getJson(updatePredictionBean));
        }
    }

    /**
     * 点击 暂存  修改预报销
     */
    @OnClick(R.id.tv_draft)
    void tvDraft() {
        // A draft is refused only when all seven fields are empty; one filled field is enough. The
        // number and price values are still sent as their parsed doubles, 0 when unset.
        if (TextUtils.isEmpty(mTllProgramName.getRightText())
                && TextUtils.isEmpty(mTllSupplierName.getRightText())
                && TextUtils.isEmpty(mTllMaterialType.getRightText())
                && TextUtils.isEmpty(mTllMaterialName.getRightText())
                && TextUtils.isEmpty(mTllModel.getRightText())
                && TextUtils.isEmpty(mTllNumber.getRightText())
                && TextUtils.isEmpty(mTllPrice.getRightText())) {
            showErrorInfo("至少填写一项");
        } else {
            long currentTimeMillis = System.currentTimeMillis();//系统当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(currentTimeMillis);
            String formattedDate = getIntent().hasExtra("selectDate") ? getIntent().getStringExtra("selectDate") : sdf.format(date);
            uploadBean = new PredictionUploadBean();

            PredictionUploadBean.DetailListBean detailListBean = new PredictionUploadBean.DetailListBean();
            List<PredictionUploadBean.DetailListBean> mListBean = new ArrayList<PredictionUploadBean.DetailListBean>();

            // State "-1" marks the draft, against "1" in the submit path.
            uploadBean.state = "-1";
            uploadBean.businessDate = formattedDate;
            uploadBean.costType = mCosType;
            uploadBean.costMaterialId = mDetailId;//编辑itemID
            uploadBean.projectName = mTllProgramName.getRightText();
            uploadBean.projectId = mProjectId;
            uploadBean.menuId = 3020103;
            uploadBean.remarks = mTllRemark.getRightText();
            uploadBean.rootScheduleId = mRootScheduleId;
            uploadBean.rootScheduleName = mRootScheduleName;
            uploadBean.scheduleId = mScheduleId;

            // A draft may have no supplier picked, leaving mSupplierName null.
            int leftParenIndex = mSupplierName == null ? -1 : mSupplierName.indexOf('(');
            int rightParenIndex = mSupplierName == null ? -1 : mSupplierName.indexOf(')');
            String user = "";
            String name = "";
            if (leftParenIndex == -1 || rightParenIndex == -1) {
                name = mSupplierName;
                if (!(mSupplierUser == null || mSupplierUser.isEmpty())) {
                    user = mSupplierUser;
                }
            } else {
                user = mSupplierName.substring(0, leftParenIndex);
                name = mSupplierName.substring(leftParenIndex + 1, rightParenIndex);
            }

            detailListBean.supplierId = mSupplierId;
            detailListBean.supplierName = name;
            detailListBean.supplierUser = user;
            detailListBean.supplierId = mSupplierId;
            detailListBean.materialType = mMaterialType;
            detailListBean.materialName = mTllMaterialName.getRightText();
            detailListBean.materialNorm = mTllModel.getRightText();
            detailListBean.materialNumber = String.valueOf(mMachineNum);
            detailListBean.materialUnit = mTllUnit.getRightText();
            detailListBean.materialPrice = String.valueOf(mMachinePrice);
            detailListBean.feeTotal = String.valueOf(mTotalPrice);
            detailListBean.materialBillImg = mTpvBillPhotoView.getValue();
            // 已上传的网络图片单独放入 Http 列表
            if (mTpvBillPhotoView.getValue().size() > 0) {
                detailListBean.materialBillImgHttp = new ArrayList<>();
                for (String bean : mTpvBillPhotoView.getValue()) {
                    if (bean.contains("http")) {
                        detailListBean.materialBillImg.remove(bean);
                        for (FileBean fileBean : detailVoBean.materialBillImg) {
                            if (fileBean.getFileUrl() == bean) {
                                detailListBean.materialBillImgHttp.add(fileBean);
                            }
                        }
                    }
                }
            }
            detailListBean.materialPracticalImg = mTpvEntityPhotoView.getValue();
            if (mTpvEntityPhotoView.getValue().size() > 0) {
                detailListBean.materialPracticalImgHttp = new ArrayList<>();
                for (String bean : mTpvEntityPhotoView.getValue()) {
                    if (bean.contains("http")) {
                        detailListBean.materialPracticalImg.remove(bean);
                        for (FileBean fileBean : detailVoBean.materialPracticalImg) {
                            if (fileBean.getFileUrl() == bean) {
                                detailListBean.materialPracticalImgHttp.add(fileBean);
                            }
                        }
                    }
                }
            }
            mListBean.add(detailListBean);
            uploadBean.detailList = mListBean;
            // The flow continues asynchronously. uploadImg uploads the local images,
            // uploadFileSuccess sends the bean with the upload positions, and setTableDetailId
            // closes the screen.
            showLoading();
            mApplySignPresenter.uploadImg(uploadBean, null);
        }
    }

    @Override
    public void setTableDetailId(String id) {
        // A saved draft shows a toast. After a 100 ms delay on the main looper, it posts
        // Refresh(true) through EventBusUtil and finishes.
        hideLoading();
        ToastUtil.showToast("暂存成功!");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusUtil.post(new Refresh(true));
                finish();
            }
        }, 100);
    }

    /**
     * Opens the approve screen with the returned value as a string and the current menuId, then
     * finishes with RESULT_OK.
     */
    @Override
    public void uploadSuccess(Object o) {
        //强制关闭软键盘
        InputMethodUtil.hideSoftInputMethod(UpdatePredictionActivity.this);
        WorkflowUtil.startApproveActivity(this, CostUpdateApproveActivity.class, String.valueOf(o), menuId);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadError() {
    }

    /**
     * Continues the draft flow with the uploadBean field, so it relies on tvDraft having built
     * that bean first.
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... files) {
        mApplySignPresenter.predictionUpload(uploadBean, pos, files);
    }

    /**
     * Read-only view for non-creators: the pickers lose their arrows, price input is disabled, and
     * both photo views show only the loaded URLs with their right view hidden. It needs
     * detailVoBean, so it runs only from initDetails.
     */
    private void setEnableView() {
        mllParent.setEnabled(false);
        mllParent.setClickable(false);
        mTllProgramName.setRightIconVisible(false);
        mTllProgramName.isShow(false);
        mTllProgramList.setRightIconVisible(false);
        mTllProgramList.isShow(false);
        mTllSupplierName.setRightIconVisible(false);
        mTllSupplierName.isShow(false);
        mTllMaterialType.isShow(false);
        mTllMaterialType.setRightIconVisible(false);
        mTllPrice.setRightViewEnabled(false);
        List<String> list1 = new ArrayList<>();

        for (FileBean fileBean : detailVoBean.materialBillImg) {
            list1.add(fileBean.getFileUrl());
        }

        mTpvBillPhotoView.hideRightView();
        mTpvBillPhotoView.setImmutableData(list1);

        List<String> list2 = new ArrayList<>();
        for (FileBean fileBean : detailVoBean.materialPracticalImg) {
            list2.add(fileBean.getFileUrl());
        }
        mTpvEntityPhotoView.hideRightView();
        mTpvEntityPhotoView.setImmutableData(list2);
    }

}
