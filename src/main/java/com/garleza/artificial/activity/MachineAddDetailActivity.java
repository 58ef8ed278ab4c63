/*
 * Lets a user file a machine forecast entry against a cost record. It loads the record through the
 * presenter, shows its read-only fields and earlier entries, collects a scheduling type, count,
 * remark and photos, and submits them. The intent flag picks the mode: timed mode (1) requires
 * photos and offers a button that builds a check form, while any other flag shows work time and
 * unit price rows whose product is the estimated cost. Each upload-based submit goes through
 * presenter.uploadMultipleFile, then uploadFileSuccess builds the submit bean, then
 * submitFormDataSuccess navigates; isUserWorkFrom tells that last step which button started the
 * chain. A location fix is requested at start so camera results can be tagged with it.
 */
package com.garleza.artificial.activity;

import android.content.DialogInterface;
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
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.artificial.bean.MachineDetailListBean;
import com.garleza.artificial.bean.PicsResponseItemBean;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.artificial.contract.MachineAddDetailContract;
import com.garleza.artificial.presenter.MachineAddDetailPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.SpUtil;
import com.garleza.overview.util.Util;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoView;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the router name costMachineAddDetail; init reads the ID, flag,
 * is_cloud_secretary and transfer extras from the starting intent.
 */
@Router(value = "costMachineAddDetail")
public class MachineAddDetailActivity extends BaseLoadActivity<MachineAddDetailPresenter>
        implements MachineAddDetailContract.View, LocationUtil.LocationListener {

    @BindView(R.id.tbl_technology_total)
    TableLinearLayout mTblTechnologyTotal;
    @BindView(R.id.tbl_technology_worktime)
    TableLinearLayout mTblTechnologyWorktime;
    @BindView(R.id.tbl_technology_price)
    TableLinearLayout mTblTechnologyPrice;
    @BindView(R.id.tbl_nomal_worktime)
    TableLinearLayout mTblNomalWorktime;
    @BindView(R.id.tbl_normal_price)
    TableLinearLayout mTblNormalPrice;
    @BindView(R.id.tbl_generate_worktime)
    TableLinearLayout mTblGenerateWorktime;
    @BindView(R.id.tbl_work_time_total)
    TableLinearLayout mTblWorkTimeTotal;
    @BindView(R.id.tbl_fee_total)
    TableLinearLayout mTblFeeTotal;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_generate_workform)
    TextView mTvGenerateWorkform;
    @BindView(R.id.ll_bottom)
    View mLlBottom;
    @BindView(R.id.tll_count)
    TableLinearLayout mTllCount;
    @BindView(R.id.take_photo_view)
    TakePhotoView mTakePhotoView;
    @BindView(com.garleza.cost.R.id.tll_arrangetype)
    TableLinearLayout mTllArrangeType;

    @BindView(com.garleza.mq.R.id.tll_project_name)
    TableLinearLayout mTvProjectName;
    @BindView(com.garleza.mq.R.id.tll_use_type)
    TableLinearLayout mTvUseType;
    @BindView(com.garleza.home.R.id.tll_order_name)
    TableLinearLayout mTvOrderName;
    @BindView(R.id.tll_use_name)
    TableLinearLayout mTvUseName;
    @BindView(com.garleza.mq.R.id.ll_content)
    View mLlContent;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(com.garleza.mq.R.id.tll_provider_user)
    TableLinearLayout mTvProviderUser;
    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;

    @BindView(com.garleza.cost.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.garleza.cost.R.id.ll_include_byworker)
    LinearLayout mLlIncludeByWorker;
    /**
     * True when the current user id equals the record's creator or assignee; it only decides
     * whether the bottom bar is shown.
     */
    private boolean isHavePermissionEdit;
    /**
     * Created in initRecycleView once form data arrives; onGenerateClick reads its data, so the
     * generate button relies on the load having finished.
     */
    private ExpandAdapter mAdapter;
    /**
     * Starts as an empty bean in init and is replaced by the server response; every submit bean
     * copies its fixed fields from here.
     */
    private MachineAddDetailResponseBean mBean;
    /**
     * Read from the flag extra with a default of 1.
     */
    private int mByTimeByWorker; //1计时 2 按工
    private boolean mIsCloud;
    /**
     * Holds the dictItemValue of the chosen scheduling type, while the arrange row shows its
     * dictItemName; both are sent on submit.
     */
    private String mArrangeValue;
    /**
     * The ID extra; used to load the form, to save transfer data after submit and to open the
     * contractor detail screen.
     */
    private String costPersonnelId;
    private LocationUtil mLocationUtil;
    /**
     * Stays null until LocationUtil reports a fix; camera results are tagged with whatever it
     * holds at that moment.
     */
    private PoiItem mPoiItem;
    private boolean mIsTransfer;// 是否是转包
    private static final int CAREMA_REQUEST_CODE = 0x106;
    /**
     * Set true by the generate path and false by the submit button, so submitFormDataSuccess knows
     * whether to open the check screen.
     */
    private boolean isUserWorkFrom;
    /**
     * Built by onGenerateClick and read again in submitFormDataSuccess after the asynchronous
     * upload and submit complete.
     */
    private MachineCheckFormConvertBean machineCheckFormConvertBean;
    private UIChooseListPopupWindow mPpwTypes;
    /**
     * Index of the last picked scheduling type, passed to the popup so it reopens with that row
     * checked.
     */
    private int mChooseTypePosition = 0;

    @Override
    protected void init() {
        // Location starts before anything else so a fix may be ready by the time a photo is taken;
        // onSuccess stops it after the first fix.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.setListener(this);
        mLocationUtil.startLocation();

        mTitleView.setMiddleText("机械预报");
        // Placeholder so mBean is non-null before the form data arrives.
        mBean = new MachineAddDetailResponseBean();
        mTblNomalWorktime.setNumberFilters();
        mTblNormalPrice.setNumberFilters();
        mTblTechnologyWorktime.setNumberFilters();
        mTblTechnologyPrice.setNumberFilters();

        mTllCount.setNumberFilters(1E10);
        mTllCount.addFilters(new InputFilter.LengthFilter(10));     //设置最大长度

        Intent intent = getIntent();
        costPersonnelId = intent.getStringExtra("ID");
        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);
        // Missing extra means timed mode.
        mByTimeByWorker = intent.getIntExtra("flag", 1);
        mIsTransfer = intent.getBooleanExtra("transfer", false);

        // Only the hint differs here; whether a photo is actually required is enforced in
        // validate.
        if (mByTimeByWorker == 1) {
            mTakePhotoView.setRightHint(getString(R.string.cost_photo_must));
        } else {
            mTakePhotoView.setRightHint(getString(R.string.cost_photo_notmust));
        }

        mTakePhotoView.setRequestCode(CAREMA_REQUEST_CODE);
        // Asynchronous; the presenter answers through onGetFormDataSuccess, which fills the screen
        // and creates the adapter.
        mPresenter.getFormData(costPersonnelId);
        // Timed mode hides the work-time/price section and wires the generate button to
        // onGenerateClick.
        if (mByTimeByWorker == 1) {
            mLlIncludeByWorker.setVisibility(View.GONE);
            mTvGenerateWorkform.setText("生成机械单");
            mTvGenerateWorkform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGenerateClick();
                }
            });
        } else {
            // The other mode shows the work-time and price rows, hides the timed rows and the
            // generate button, and recomputes the estimate on every edit.
            mLlIncludeByWorker.setVisibility(View.VISIBLE);
            mTblNomalWorktime.setVisibility(View.GONE);
            mTblNormalPrice.setVisibility(View.GONE);
            mTblGenerateWorktime.setVisibility(View.GONE);
            mTblWorkTimeTotal.setVisibility(View.GONE);
            mTblFeeTotal.setVisibility(View.GONE);
            mTblTechnologyWorktime.setLeftText("工作时长(H)");
            mTblTechnologyWorktime.setRightHint("请输入工作时长(必填)");
            mTvGenerateWorkform.setVisibility(View.GONE);
            mTblTechnologyWorktime.addTextWatcher(new CustomTextWatcher(1));
            mTblTechnologyPrice.addTextWatcher(new CustomTextWatcher(1));
        }

    }

    /**
     * 预估费用
     */
    private void collectCompute(int type) {
        // Recomputes the estimate as work time times unit price, treating empty or unparseable
        // text as 0. Example: "2.5" and "40" give 100.0, which is formatted into the total row; an
        // empty price gives 0.
        String techWorkTimeStr = mTblTechnologyWorktime.getRightText(); //计时
        String techPriceStr = mTblTechnologyPrice.getRightText();       //计时单价
        BigDecimal contract = parseBigDecimal(techWorkTimeStr, "0");
        BigDecimal contractPrice = parseBigDecimal(techPriceStr, "0");
        BigDecimal multiplyResult = contract.multiply(contractPrice);
        mTblTechnologyTotal.setRightText(FormatUtil.formatMoneyUnit(multiplyResult.toString()));
    }

    /**
     * 解析大数字，为空或无法解析时使用默认值
     */
    private BigDecimal parseBigDecimal(String content, String defaultValue) {
        // Falls back to defaultValue for empty or unparseable text, so defaultValue must itself be
        // a valid number or the fallback throws.
        BigDecimal result;
        try {
            result = new BigDecimal(TextUtils.isEmpty(content) ? defaultValue : content);
        } catch (NumberFormatException e) {
            result = new BigDecimal(defaultValue);
        }
        return result;
    }

    private void onGenerateClick() {
        // Fills the check-form bean from the loaded record plus the current inputs; which branch
        // below runs depends on how many entries exist and whether scheduling types were returned.
        machineCheckFormConvertBean = new MachineCheckFormConvertBean();
        machineCheckFormConvertBean.companyId = SpUtil.getCompanyId();
        machineCheckFormConvertBean.companySchedulingType = mBean.getCompanySchedulingType();
        machineCheckFormConvertBean.picList = mTakePhotoView.getValue();
        machineCheckFormConvertBean.costMachineId = mBean.getCostMachineId();
        machineCheckFormConvertBean.machineName = mBean.getMachineName();
        machineCheckFormConvertBean.machineWorkMode = mBean.getMachineWorkMode();
        machineCheckFormConvertBean.rootScheduleName = mBean.rootScheduleName;
        machineCheckFormConvertBean.menuId = String.valueOf(3020102);
        machineCheckFormConvertBean.menuName = "机械预报";

        machineCheckFormConvertBean.projectName = mBean.getProjectName();
        machineCheckFormConvertBean.projectId = mBean.getProjectId();
        machineCheckFormConvertBean.remarks = mTllRemark.getRightText();
        machineCheckFormConvertBean.schedulingType = mArrangeValue;
        machineCheckFormConvertBean.schedulingTypeName = mTllArrangeType.getRightText();


        machineCheckFormConvertBean.supplierId = mBean.getSupplierId();
        machineCheckFormConvertBean.supplierName = mBean.getSupplierName();
        machineCheckFormConvertBean.workNumber = FormatUtil.formatDoubleNumber(mTllCount.getRightText());
        machineCheckFormConvertBean.businessDate = mBean.getBusinessDate();
        // A copy, so appending the current input below changes only what is sent to the check
        // screen, not the list the adapter shows.
        final List<ExpandConvertBean> convertBeanList = new ArrayList<>(mAdapter.getData());
        List<SchedulingTypeListBean> schedulingTypeList = mBean.getSchedulingTypeList();
        boolean isNotFinish = UIUtil.isListNotEmpty(schedulingTypeList);


        // With four entries already recorded the check screen opens at once with the existing
        // list, skipping validation and upload.
        if (mAdapter.getData().size() == 4) {
            machineCheckFormConvertBean.finishFlag = "3";
            machineCheckFormConvertBean.list = convertBeanList;
            MachineCheckActivity.startActivity(this, machineCheckFormConvertBean, mIsCloud);
            return;
        }

        /**
         * 取消后续排班类型操作，直接给出提示，按着最后一排班类型结束
         */
        if (isNotFinish && convertBeanList.size() % 2 == 0) {
            // An even entry count (0 or 2) with scheduling types present asks for confirmation
            // naming the first type; accepting opens the check screen with only the existing
            // entries, without uploading the current input.
            DialogBuilder.create(this)
                    .setMessage(String.format(getString(R.string.cost_reminder),
                            schedulingTypeList.get(0).dictItemName))
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // finishFlag and list are set only on confirm, so cancelling leaves
                            // the bean without them.
                            machineCheckFormConvertBean.finishFlag = "3";
                            machineCheckFormConvertBean.list = convertBeanList;
                            MachineCheckActivity.startActivity(MachineAddDetailActivity.this, machineCheckFormConvertBean, mIsCloud);
                        }
                    })
                    .build()
                    .show();
        } else {
            // Odd count with types present: the current input is validated and appended first.
            // Example: three stored entries plus the new one give a list of four.
            if (isNotFinish) {      //如果按着中间排班类型结束，一样的效果
                if (!validate(false)) return;
                addNewInputConvertBean(convertBeanList);
            }
            // Reached also when no scheduling types exist; then the list holds only the stored
            // entries.
            machineCheckFormConvertBean.list = convertBeanList;
            if (validate(false)) {
                machineCheckFormConvertBean.finishFlag = "3";
                // Marks the generate path before the upload so submitFormDataSuccess opens the
                // check screen after the save succeeds.
                isUserWorkFrom = true;
                mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());       //保存本次数据，提交成功后跳转机械单界面
            }
        }
    }

    /**
     * 将当前输入的数据加入列表
     */
    private void addNewInputConvertBean(List<ExpandConvertBean> list) {
        // Builds one list entry from the arrange row, count and remark, converting each attached
        // FileBean into a PicsResponseItemBean; no files gives an empty attachment list.
        ExpandConvertBean convertBean = new ExpandConvertBean();
        convertBean.setTitleRight(mTllArrangeType.getRightText());
        convertBean.setCount(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));
        convertBean.setRemak(mTllRemark.getRightText());
        List<PicsResponseItemBean> picList = new ArrayList<>();
        List<FileBean> fileBeanList = mTakePhotoView.getFileBeanList();
        if (UIUtil.isListNotEmpty(fileBeanList)) {
            for (FileBean fileBean : fileBeanList) {
                PicsResponseItemBean picBean = new PicsResponseItemBean();
                picBean.fileUrl = fileBean.getFileUrl();
                picBean.fileName = fileBean.getFileName();
                picBean.fileType = fileBean.getFileType();
                picBean.fileSize = fileBean.getFileSize();
                picList.add(picBean);
            }
        }
        convertBean.setCostAttachList(picList);
        list.add(convertBean);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_art_activity_type_worker;
    }

    @Override
    public void onGetFormDataSuccess(MachineAddDetailResponseBean response) {
        // Content stays hidden until the record loads.
        UIUtil.setVisibility(mLlContent, View.VISIBLE);

        String createUserId = response.getCreateUserId();
        String assignUserId = response.getAssignUserId();
        String currentUserId = SpUtil.getUserId();
        // Uses currentUserId.equals, so the stored user id is expected to be non-null; null
        // creator or assignee ids simply fail the match.
        isHavePermissionEdit = currentUserId.equals(createUserId) || currentUserId.equals(assignUserId);

        if (isHavePermissionEdit) UIUtil.setVisibility(mLlBottom, View.VISIBLE);

        // From here on every submit copies fixed fields from the server data.
        mBean = response;              //用于存放初始化的数据
        // Timed records already marked finished (finish flag 1) lose the submit button.
        if (mByTimeByWorker == 1 && response.getFinishFlag() == 1) {            //计时
            mTvSubmit.setVisibility(View.GONE);
        }
        // Must run before the entries are loaded below, since it creates the adapter they are set
        // on.
        initRecycleView();
        UIUtil.getColor(R.color.ui_black_3f);
        Util.setText(mTvProjectName, getString(R.string.cost_art_project_name), response.getProjectName());
        Util.setText(mTvOrderName, "所属清单项", response.rootScheduleName);
        Util.setText(mTvProviderUser, getString(R.string.cost_art_provider_user), response.getSupplierName());
        Util.setText(mTvUseType, getString(R.string.cost_art_use_type), TextUtils.equals(response.getMachineWorkMode(), "1") ? "计时" : "包工");
        Util.setText(mTvUseName, getString(R.string.cost_art_use_name), response.getMachineName());

        final List<SchedulingTypeListBean> schedulingTypeList = response.getSchedulingTypeList();
        boolean b = UIUtil.isListNotEmpty(schedulingTypeList);
        // The first scheduling type is preselected; the chooser is enabled only when there is more
        // than one to pick from.
        if (b) {
            final SchedulingTypeListBean bean = response.getSchedulingTypeList().get(0);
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

        List<MachineDetailListBean> machineDetailList = response.getMcCostMachineDetailList();
        // Four detail entries mean the record is full, so every input row and the submit button
        // are hidden. A missing list counts as no entries.
        if (machineDetailList != null && machineDetailList.size() == 4) {
            UIUtil.setVisibility(mTllArrangeType, View.GONE);
            UIUtil.setVisibility(mTllCount, View.GONE);
            UIUtil.setVisibility(mTakePhotoView, View.GONE);
            UIUtil.setVisibility(mTvSubmit, View.GONE);
            UIUtil.setVisibility(mTllRemark, View.GONE);

        }

        // Each stored detail becomes an adapter entry with its time formatted to hours and
        // minutes, its scheduling name, count, remark and images.
        if (UIUtil.isListNotEmpty(machineDetailList)) {
            ArrayList<ExpandConvertBean> convertBeanList = new ArrayList<>();
            for (int i = 0; i < machineDetailList.size(); i++) {
                MachineDetailListBean dBean = machineDetailList.get(i);
                ExpandConvertBean bean = new ExpandConvertBean();
                bean.setCreateTime(TimeUtil.getHHMMByCreateTime(dBean.getCreateTime()));
                bean.setTitleRight(dBean.getSchedulingName());
                bean.setCount(FormatUtil.formatDoubleNumber(dBean.getWorkNumber()));
                bean.setRemak(dBean.getRemarks());
                bean.setCostAttachList(dBean.getCostMachineImg());
                convertBeanList.add(bean);
            }
            mAdapter.setNewData(convertBeanList);
        }
    }

    /**
     * 选择类型
     */
    private void showChooseType(final List<SchedulingTypeListBean> schedulingTypeList) {
        // The popup is built once, with names taken from the list passed on the first call; later
        // calls reuse it and only reselect the last position.
        if (mPpwTypes == null) {
            final ArrayList<String> types = new ArrayList<>();
            if (schedulingTypeList != null) {
                for (SchedulingTypeListBean b : schedulingTypeList) {
                    types.add(b.dictItemName);
                }
            }
            mPpwTypes = new UIChooseListPopupWindow.Builder(this)
                    .setTitle("排班类型")
                    .setCheckIconRes(R.drawable.icon_xuanzhong)
                    .addItemAll(types)
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            // position indexes the same list the names came from, so it picks the
                            // matching dictItemValue.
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
     * 提交表单
     */
    @OnClick(2131820829)
    void onViewClicked() {
        // Direct submit: validate, then upload photos; the chain ends in submitFormDataSuccess
        // with isUserWorkFrom false.
        if (validate(false)) {
            isUserWorkFrom = false;
            mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());       //上传文件后提交表单
        }

    }

    @Override
    public void submitFormDataSuccess() {
        // Transfer data is saved on every success, before navigation.
        mPresenter.saveTransferSubmitData(costPersonnelId, mByTimeByWorker, mIsTransfer);
        // Generate path opens the check screen with the bean built in onGenerateClick; the submit
        // path opens contractor details only in mode 2, and timed mode stays on this screen.
        if (isUserWorkFrom) {
            MachineCheckActivity.startActivity(this, machineCheckFormConvertBean, mIsCloud);
        } else {
            if (mByTimeByWorker == 2) {
                ContractorDetailActivity.startActivity(this,
                        costPersonnelId, Integer.valueOf("3020102"));         //机械预报的menuID
            }//详情界面
        }

        // Other screens are told to refresh; submit is then made unclickable so the same entry is
        // not sent twice.
        EventBusUtil.post(new RefreshEventBean());
        showErrorInfo("机械预报提交成功");
        mTvSubmit.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful camera result with data is handled; the photo is added to the view
        // along with mPoiItem, which may still be null.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case CAREMA_REQUEST_CODE:
                    TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected MachineAddDetailPresenter createPresenter() {
        return new MachineAddDetailPresenter();
    }

    private void initRecycleView() {
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        // Starts with no data; onGetFormDataSuccess fills it through setNewData.
        mAdapter = new ExpandAdapter(null,
                R.layout.cost_base_item_expand,
                3, false);

        mRecyclerView.setAdapter(mAdapter);

    }


    private class CustomTextWatcher implements TextWatcher {
        private int type;

        public CustomTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke in work time or price reruns collectCompute, so the total row always
            // reflects the current inputs.
            collectCompute(type);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 表单验证
     */
    private boolean validate(boolean isEvenNumber) {

        // Returns false at the first failing rule after showing its message. All rules are skipped
        // when isEvenNumber is true. Scheduling type and count must be non-empty in both modes.
        if (!isEvenNumber && TextUtils.isEmpty(mTllArrangeType.getRightText())) {
            showErrorInfo(R.string.cost_choose_worktype);
            return false;
        }
        String count = mTllCount.getRightText();
        if (!isEvenNumber && TextUtils.isEmpty(count)) {
            showErrorInfo("请输入机械数量");
            return false;
        }

        // In mode 2 a zero count is reported only while work time is still empty; with work time
        // filled, a zero count passes.
        if (!isEvenNumber && FormatUtil.parseDouble(count) == 0 && mByTimeByWorker == 2) {
            if (TextUtils.isEmpty(mTblTechnologyWorktime.getRightText())) {
                showErrorInfo("机械数量不能为0");
                return false;
            }

        }

        // Mode 2 needs a work time that parses to a nonzero value.
        if (!isEvenNumber && mByTimeByWorker == 2) {
            if (TextUtils.isEmpty(mTblTechnologyWorktime.getRightText())) {
                showErrorInfo("请输入工作时长");
                return false;
            }
            double i = FormatUtil.parseDouble(mTblTechnologyWorktime.getRightText());
            if (i == 0) {
                showErrorInfo("工作时长不能为0");
                return false;
            }
        }

        // Timed mode needs at least one photo.
        if (!isEvenNumber && mByTimeByWorker == 1 && mTakePhotoView.getValue().isEmpty()) {
            showErrorInfo("请拍摄工作状态照片");
            return false;
        }

        if (!isEvenNumber && mByTimeByWorker == 2) {
            if (TextUtils.isEmpty(mTblTechnologyTotal.getRightText())) {
                showErrorInfo("请输入估算费用");
                return false;
            }

            // The currency sign is stripped before parsing; the estimate must be strictly
            // positive. Example: "¥0.00" parses to 0 and is rejected.
            double money = FormatUtil.parseDouble(mTblTechnologyTotal.getRightText().replace("¥", ""));
            BigDecimal bigDecimal = new BigDecimal(money);
            if (bigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                showErrorInfo("费用估算不能为0");
                return false;
            }
        }

        return true;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        // Only the first fix is kept, because location updates stop right after it.
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {

    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before super.onDestroy, and location is released after it; both
        // references are cleared.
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

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... files) {
        // Called after the upload finishes; builds the submit bean from mBean plus current inputs
        // and hands it to the presenter.
        MachineAddDetailSubmitBean bean = new MachineAddDetailSubmitBean();
        bean.setBusinessDate(mBean.getBusinessDate());      //清单时间
        bean.setCompanyId(SpUtil.getCompanyId());
        bean.setCompanySchedulingType(mBean.getCompanySchedulingType());
        bean.setMachineName(mBean.getMachineName());
        bean.setMachinePrice(mBean.getMachinePrice());
        bean.setMachineWorkMode(mBean.getMachineWorkMode());
        bean.setMenuId(Integer.valueOf("3020102"));
        bean.setMenuName("机械预报");
        bean.setProjectId(mBean.getProjectId());
        bean.setProjectName(mBean.getProjectName());
        bean.setRemarks(mTllRemark.getRightText());
        bean.setSchedulingType(mArrangeValue);
        bean.setSchedulingTypeName(mTllArrangeType.getRightText());
        bean.setWorkNumber(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));
        bean.setCostMachineId(mBean.getCostMachineId());
        // The first uploaded list becomes the attachment list; no lists gives an empty attachment
        // list.
        bean.setCostAttachList(files == null || files.length == 0 ? new ArrayList() : files[0]);//附件信息
        bean.setSupplierId(mBean.getSupplierId());
        bean.setSupplierName(mBean.getSupplierName());

        // Mode 2 marks the entry finished ("1") and replaces the record's price with the typed
        // unit price. Work time fills both the machine number and the billed sum, and the estimate
        // comes from the total row with the currency sign removed.
        if (mByTimeByWorker == 2) {

            bean.setFinishFlag("1");

            bean.setMachineNumber(new BigDecimal(FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText())).toString());//工作时长
            bean.setMachinePrice(new BigDecimal(FormatUtil.formatDoubleNumber(mTblTechnologyPrice.getRightText())).toString());//合同单价

            bean.setMachineSumCost(new BigDecimal(FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText())).toString());//计费小时
            bean.estimateMoney = new BigDecimal(FormatUtil.formatDoubleNumber(mTblTechnologyTotal.getRightText().replace("¥", ""))).toString();//费用合计
        }


        // The presenter reports back through submitFormDataSuccess.
        mPresenter.submitFormData(bean);
    }
}
