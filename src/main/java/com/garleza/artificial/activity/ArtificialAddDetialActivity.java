/*
 * Shows a labor forecast record that the presenter loads, and lets the user pick a scheduling
 * type, enter a worker count, remarks and photos. For piecework (flag 2) it also takes general and
 * skilled workdays and unit prices, and totals them live as the user types. init reads the intent
 * extras, starts location, sets up the inputs and requests the form data; onGetFormDataSuccess
 * fills the labels, the detail rows and the permission state. Both submitting and generating a
 * work-order form first validate and then upload the photos. uploadFileSuccess then builds the
 * submit bean from the loaded record plus the inputs, and submitFormDataSuccess chooses the next
 * screen.
 */
package com.garleza.artificial.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.artificial.bean.CheckFormConvertBean;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.artificial.bean.PersonnelCostDetailListBean;
import com.garleza.artificial.bean.PicsResponseItemBean;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.artificial.contract.ArtificialByWorkerModifyContract;
import com.garleza.artificial.presenter.ArtificialByWorkerModifyPresenter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.cost.adapter.ExpandAdapter;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.map.LocationUtil;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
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
 * @describe 人工预报 添加详情
 */
@Router("costArtificialAddDetail")
public class ArtificialAddDetialActivity extends BaseLoadActivity<ArtificialByWorkerModifyPresenter> implements ArtificialByWorkerModifyContract.View, LocationUtil.LocationListener {

    /**
     * Given to the photo view and checked in onActivityResult, so only results from that camera
     * request reach the photo view.
     */
    private static final int CAMERA_REQUEST_CODE = 0x106;

    /**
     * Record id from the "ID" extra; used to load the form data, to save transfer data after a
     * submit and to open the contractor detail screen.
     */
    private String costPersonnelId;
    /**
     * Read from the "flag" extra with default 1. A value of 1 hides the piecework inputs and makes
     * a photo required; 2 shows those inputs and adds their totals to the submit bean.
     */
    private int mByTimeByWorker;//1计时  2包工
    private boolean mIsTransfer;//是否转派的数据
    private boolean mIsCloud;//是否是云秘书
    /**
     * Starts as an empty bean in init and is replaced by the presenter's response, so any getter
     * called before the load finishes reads the empty bean.
     */
    private ArtificialByTimeBean mBean;
    /**
     * dictItemValue of the chosen scheduling type; set to the first type on load, changed by the
     * popup, and sent by both submit and form generation.
     */
    private String mArrangeValue;//排班类型
    /**
     * Last known location; null until onSuccess runs, and passed with each camera result.
     */
    private PoiItem mPoiItem;//当前地理位置Bean
    private LocationUtil mLocationUtil;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tbl_work_time_total)
    TableLinearLayout mTblWorkTimeTotal;//合计（工日）
    @BindView(R.id.tbl_technology_total)
    TableLinearLayout mTblTechnologyTotal;//技工费用（元）
    @BindView(R.id.tbl_generate_worktime)
    TableLinearLayout mTblGenerateWorkTime;//普工费用（元）
    @BindView(R.id.tbl_nomal_worktime)
    TableLinearLayout mTblNomalWorkTime;//普工工日
    @BindView(R.id.tbl_normal_price)
    TableLinearLayout mTblNormalPrice;//普工单价（元/工日）
    @BindView(R.id.tbl_technology_worktime)
    TableLinearLayout mTblTechnologyWorktime;//技工工日
    @BindView(R.id.tbl_technology_price)
    TableLinearLayout mTblTechnologyPrice;//技工单价（元/工日）
    @BindView(R.id.tbl_fee_total)
    TableLinearLayout mTblFeeTotal;//费用合计（元）

    @BindView(com.garleza.mq.R.id.tll_remark)
    TableLinearLayout mTllRemark;
    @BindView(com.garleza.cost.R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.garleza.cost.R.id.ll_include_byworker)
    LinearLayout mLlIncludeByWorker;
    @BindView(com.garleza.cost.R.id.tll_arrangetype)
    TableLinearLayout mTllArrangeType;
    @BindView(R.id.tll_count)
    TableLinearLayout mTllCount;

    //工单表单
    @BindView(com.garleza.mq.R.id.tv_prompt)//供应商
    TableLinearLayout mTvProviderUser;
    @BindView(com.garleza.mq.R.id.load_more_load_fail_view)//项目名称
    TableLinearLayout mTvProjectName;
    @BindView(com.garleza.home.R.id.ll_notice)//所属清单项
    TableLinearLayout mTvOrderName;
    @BindView(com.garleza.mq.R.id.load_more_load_end_view)//用工类型
    TableLinearLayout mTvUseType;
    @BindView(R.id.ll_personal)//用工名称
    TableLinearLayout mTvUseName;

    @BindView(R.id.take_photo_view)
    TakePhotoView mTakePhotoView;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.tv_generate_workform)
    TextView mTvGenerateWorkForm;
    @BindView(R.id.ll_bottom)
    View mLlBottom;

    @BindView(com.garleza.mq.R.id.ll_content)
    View mLlContent;

    /**
     * Set true only on the upload path of onGenerateClick and false in submitClick, so
     * submitFormDataSuccess knows which screen to open.
     */
    private boolean isUserWorkFrom;//点击了生成工单表单
    /**
     * True when the current user id equals the creator or the assignee; only then is the bottom
     * bar made visible.
     */
    private boolean isHavePermissionEdit;//有权限编辑

    private UIChooseListPopupWindow mPpwTypes;
    /**
     * Index last picked in the scheduling popup; it starts at 0, which matches the first type
     * shown by default on load.
     */
    private int mChooseTypePosition;

    private ExpandAdapter mAdapter;

    /**
     * Built in onGenerateClick and read again in submitFormDataSuccess, so it must be set before
     * the upload that leads to that callback.
     */
    private CheckFormConvertBean mCheckFormConvertBean;//生成工单表单的工单信息Bean

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_art_activity_type_worker;
    }

    @Override
    protected ArtificialByWorkerModifyPresenter createPresenter() {
        return new ArtificialByWorkerModifyPresenter();
    }

    @Override
    protected void init() {
        // onSuccess stops location after the first fix and onFailed restarts it, so attempts
        // continue until a position arrives.
        mLocationUtil = new LocationUtil(getApplicationContext());
        mLocationUtil.setListener(this);
        mLocationUtil.startLocation();
        mTakePhotoView.setRequestCode(CAMERA_REQUEST_CODE);
        mTitleView.setMiddleText("人工预报");
        mTllCount.setLeftText("用工数量");
        mTllCount.setRightHint("请输入用工数量（必填）");
        mBean = new ArtificialByTimeBean();
        Intent intent = getIntent();
        costPersonnelId = intent.getStringExtra("ID");
        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);
        // Read before the photo hint and the piecework layout choice below, both of which depend
        // on it.
        mByTimeByWorker = intent.getIntExtra("flag", 1);
        mIsTransfer = intent.getBooleanExtra("transfer", false);
        mTakePhotoView.setRightHint(getString(mByTimeByWorker == 1
                ? com.garleza.cost.R.string.cost_photo_must : com.garleza.cost.R.string.cost_photo_notmust));
        UIUtil.setDefaultRecyclerView(mRecyclerView);
        mAdapter = new ExpandAdapter(null,
                com.garleza.cost.R.layout.cost_base_item_expand,
                3, true);
        // Starts empty; initListData later fills it with the saved detail rows that
        // onGenerateClick reads.
        mRecyclerView.setAdapter(mAdapter);

        //计时不需要显示包工编辑界面
        if (mByTimeByWorker == 1) {
            mLlIncludeByWorker.setVisibility(View.GONE);
            mTvGenerateWorkForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGenerateClick();
                }
            });//点击生成工单表单
        } else {
            mLlIncludeByWorker.setVisibility(View.VISIBLE);
            mTvGenerateWorkForm.setVisibility(View.GONE);//包工 隐藏
        }

        // Number filters and watchers are installed before the form data arrives, so totals react
        // from the first keystroke.
        addTextWatch();//时薪技工和普工计算
        // Asynchronous; the result arrives in onGetFormDataSuccess, which also replaces mBean.
        mPresenter.getFormData(costPersonnelId);
    }

    /**
     * 点击生成工单表单
     */
    private void onGenerateClick() {
        // A new form bean is built on every click, so edits made after an earlier click are picked
        // up.
        mCheckFormConvertBean = new CheckFormConvertBean();
        mCheckFormConvertBean.businessDate = mBean.getBusinessDate();
        mCheckFormConvertBean.projectName = mBean.getProjectName();
        mCheckFormConvertBean.projectId = mBean.getProjectId();
        mCheckFormConvertBean.supplierName = mBean.getSupplierName();
        mCheckFormConvertBean.rootScheduleName = mBean.rootScheduleName;
        // The mode label comes from the record's workMode ("1" gives the timed label), not from
        // the flag extra.
        mCheckFormConvertBean.describe = TextUtils.equals(mBean.getWorkMode(), "1") ? "计时 " + mBean.getWorkTypeName() : "包工 " + mBean.getWorkTypeName();
        mCheckFormConvertBean.costPersonnelId = mBean.getCostPersonnelId();
        mCheckFormConvertBean.menuId = String.valueOf(3020101);
        mCheckFormConvertBean.menuName = "人工预报";
        mCheckFormConvertBean.remarks = mTllRemark.getRightText();
        mCheckFormConvertBean.schedulingType = mArrangeValue;
        mCheckFormConvertBean.schedulingTypeName = mTllArrangeType.getRightText();
        mCheckFormConvertBean.workNumber = mTllCount.getRightText();
        mCheckFormConvertBean.workType = mBean.getWorkType();
        mCheckFormConvertBean.workTypeName = mBean.getWorkTypeName();
        mCheckFormConvertBean.workMode = mBean.getWorkMode();
        mCheckFormConvertBean.supplierId = mBean.getSupplierId();
        mCheckFormConvertBean.picList = mTakePhotoView.getValue();

        //转派工单,提交时,会添加一条数据
        final List<ExpandConvertBean> convertBeanList = new ArrayList<>(mAdapter.getData());
        List<SchedulingTypeListBean> typeList = mBean.getSchedulingTypeList();

        // True when the record offers at least one scheduling type; it picks the reminder dialog
        // and decides whether a new row is appended.
        boolean isNotFinish = UIUtil.isListNotEmpty(typeList);

        // Four saved rows mean the record is finished (initListData hides the inputs then), so the
        // form opens at once with the saved rows, with no validation or upload.
        if (mAdapter.getData().size() == 4) {
            mCheckFormConvertBean.finishFlag = "3";
            mCheckFormConvertBean.list = convertBeanList;
            ArtificialCheckActivity.startActivity(this, mCheckFormConvertBean, mIsCloud);
        } else {
            Log.e("sht", "onGenerateClick: " + GsonUtil.getJson(mCheckFormConvertBean));
            // An even row count with types present shows a reminder naming the first type; e.g.
            // with two rows, confirming opens the form with those two rows unchanged, without
            // validating or uploading. With one or three rows, or no types, the else branch runs.
            if (isNotFinish && convertBeanList.size() % 2 == 0) {
                DialogBuilder.create(this).setMessage(String.format(getString(com.garleza.cost.R.string.cost_reminder), typeList.get(0).dictItemName)).
                        setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mCheckFormConvertBean.finishFlag = "3";
                                mCheckFormConvertBean.list = convertBeanList;
                                ArtificialCheckActivity.startActivity(ArtificialAddDetialActivity.this, mCheckFormConvertBean, mIsCloud);
                            }
                        }).build().show();
            } else {
                //转派工单 且填写了工日数量  就要新增一条数据    然后再获取值
                if (isNotFinish) {
                    // validate shows its own message before returning false; checking first keeps
                    // a row built from incomplete input out of the list.
                    if (!validate(false)) return;
                    addNewInputConvertBean(convertBeanList);//添加转派的工单数据
                }

                // When types were present, this list now ends with the row just built from the
                // inputs.
                mCheckFormConvertBean.list = convertBeanList;
                // Runs the same checks again; on the path that already validated above it passes
                // the same way.
                if (validate(false)) {
                    mCheckFormConvertBean.finishFlag = "3";
                    // The upload result arrives in uploadFileSuccess, and this flag makes
                    // submitFormDataSuccess open the check screen with mCheckFormConvertBean.
                    isUserWorkFrom = true;
                    // 上传图片  生成工单
                    mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());
                }
            }
        }
    }

    /**
     * 转派工单 且填写了工日数量  就需要新增一条数据    然后再获取值
     */
    private void addNewInputConvertBean(List<ExpandConvertBean> convertBeanList) {
        // Builds a row from the current inputs in the same shape initListData makes from saved
        // details, but with no create time.
        ExpandConvertBean convertBean = new ExpandConvertBean();
        convertBean.setTitleRight(mTllArrangeType.getRightText());
        convertBean.setCount(mTllCount.getRightText());
        convertBean.setRemak(mTllRemark.getRightText());
        //多张图片转化成PicsResponseItemBean
        List<PicsResponseItemBean> listbeen = new ArrayList<>();
        // Each file bean from the photo view is copied field by field into an attachment item; no
        // photos give an empty list.
        if (!mTakePhotoView.getFileBeanList().isEmpty()) {
            for (int i = 0; i < mTakePhotoView.getFileBeanList().size(); i++) {
                PicsResponseItemBean picsResponseItembean = new PicsResponseItemBean();
                FileBean bean = mTakePhotoView.getFileBeanList().get(i);
                picsResponseItembean.fileUrl = bean.getFileUrl();
                picsResponseItembean.fileName = bean.getFileName();
                picsResponseItembean.fileType = bean.getFileType();
                picsResponseItembean.fileSize = bean.getFileSize();
                listbeen.add(picsResponseItembean);
            }
        }
        convertBean.setCostAttachList(listbeen);
        convertBeanList.add(convertBean);
    }

    @Override
    public void onGetFormDataSuccess(ArtificialByTimeBean response) {
        initListData(response);
        UIUtil.setVisibility(mLlContent, View.VISIBLE);
        String createUserId = response.getCreateUserId();
        String assignUserId = response.getAssignUserId();
        // The user id comes from stored preferences and is compared by equals against both ids on
        // the record.
        String currentUserId = SpUtil.getUserId();
        //当前用户是创建者或者分配任务的人    有权限编辑  提交
        isHavePermissionEdit = currentUserId.equals(createUserId) || currentUserId.equals(assignUserId);
        if (isHavePermissionEdit) {
            UIUtil.setVisibility(mLlBottom, View.VISIBLE);
        }
        // Assigned after initListData, which reads the response directly rather than this field.
        mBean = response;
        //计时---已完工的时候 就不要提交按钮
        if (mByTimeByWorker == 1 && response.getFinishFlag() == 1) {
            mTvSubmit.setVisibility(View.GONE);
        }

        UIUtil.getColor(com.garleza.cost.R.color.ui_black_3f);
        Util.setText(mTvProjectName, getString(com.garleza.cost.R.string.cost_art_project_name), response.getProjectName());

        Util.setText(mTvOrderName, "所属清单项", response.rootScheduleName);

        Util.setText(mTvProviderUser, getString(com.garleza.cost.R.string.cost_art_provider_user), response.getSupplierName());

        Util.setText(mTvUseType, getString(com.garleza.cost.R.string.cost_art_use_type),
                TextUtils.equals(response.getWorkMode(), "1") ? "计时" : "包工");

        Util.setText(mTvUseName, getString(com.garleza.cost.R.string.cost_art_use_name), response.getWorkTypeName());

        // final so the click listener below can capture it for the popup.
        final List<SchedulingTypeListBean> schedulingTypeList = response.getSchedulingTypeList();
        boolean b1 = UIUtil.isListNotEmpty(schedulingTypeList);
        if (b1) {
            SchedulingTypeListBean b = schedulingTypeList.get(0);
            // The first type is the default, in line with mChooseTypePosition starting at 0.
            mTllArrangeType.setRightText(b.dictItemName);//默认显示第一条数据
            mArrangeValue = b.dictItemValue;

            //只有一种排班类型时不可选择
            if (schedulingTypeList.size() == 1) {
                mTllArrangeType.setRightIconVisible(false);
            } else {
                mTllArrangeType.setRightIconVisible(true);
                mTllArrangeType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showChooseType(schedulingTypeList);
                    }
                });//转派下拉
            }
        }
    }

    /**
     * 选择用工排班类型
     */
    private void showChooseType(final List<SchedulingTypeListBean> schedulingTypeList) {
        // The popup is built once from the list passed on the first call; later calls only show it
        // again at the last chosen position.
        if (null == mPpwTypes) {
            ArrayList<String> types = new ArrayList<>();
            if (null != schedulingTypeList) {
                for (SchedulingTypeListBean b : schedulingTypeList) {
                    types.add(b.dictItemName);
                }
            }

            mPpwTypes = new UIChooseListPopupWindow.Builder(this).setTitle("排班类型")
                    .setCheckIconRes(com.garleza.cost.R.drawable.icon_xuanzhong)
                    .addItemAll(types).setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            // The position indexes both the name list and schedulingTypeList,
                            // since the names were added in the same order.
                            mChooseTypePosition = position;
                            mArrangeValue = schedulingTypeList.get(position).dictItemValue;
                            mTllArrangeType.setRightText(text);
                            popupWindow.dismiss();
                        }
                    }).build();
        }
        mPpwTypes.show(mChooseTypePosition);
    }


    /**
     * 添加数据
     */
    private void initListData(ArtificialByTimeBean response) {
        List<PersonnelCostDetailListBean> personnelCostDetailList = response.getPersonnelCostDetailList();
        // Four saved rows mark the record as finished, so the type, count, photo, submit and
        // remark views are hidden.
        if (personnelCostDetailList != null && personnelCostDetailList.size() == 4) {//已完工 就要隐藏
            UIUtil.setVisibility(mTllArrangeType, View.GONE);
            UIUtil.setVisibility(mTllCount, View.GONE);
            UIUtil.setVisibility(mTakePhotoView, View.GONE);
            UIUtil.setVisibility(mTvSubmit, View.GONE);
            UIUtil.setVisibility(mTllRemark, View.GONE);
        }
        //转派信息
        List<ExpandConvertBean> convertBeanList = new ArrayList<>();
        if (UIUtil.isListNotEmpty(personnelCostDetailList)) {
            for (PersonnelCostDetailListBean b : personnelCostDetailList) {
                ExpandConvertBean bean = new ExpandConvertBean();
                // The create time is reduced to hour and minute for display in the row.
                bean.setCreateTime(TimeUtil.getHHMMByCreateTime(b.getCreateTime()));
                bean.setTitleRight(b.getSchedulingName());
                bean.setCount(b.getWorkNumber());
                bean.setRemak(b.getRemarks());
                bean.setCostAttachList(b.getCostAttachList());
                convertBeanList.add(bean);
            }
        }
        Log.e("sht", "initListData: " + GsonUtil.getJson(convertBeanList));
        // Replaces the adapter contents; onGenerateClick later copies and counts these rows.
        mAdapter.replaceData(convertBeanList);
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Requires a scheduling type and a count, a photo for timed work, and positive workday and
        // fee totals for piecework.
        if (validate(false)) {
            // Cleared so an earlier generate click does not redirect this plain submit to the
            // check screen.
            isUserWorkFrom = false;
            // 上传图片后提交
            mPresenter.uploadMultipleFile(true, mTakePhotoView.getValue());
        }
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> ints, List... result) {
        ArtificialByWorkerModifySubmitBean bean = new ArtificialByWorkerModifySubmitBean();
        bean.setBusinessDate(mBean.getBusinessDate());
        bean.setCompanySchedulingType(mBean.getCompanySchedulingType());
        bean.setCostAttachList(null != result && result.length != 0 ? result[0] : new ArrayList());
        bean.setCostPersonnelId(mBean.getCostPersonnelId());
        bean.setMenuId(String.valueOf(3020101));
        bean.setMenuName("人工预报");
        bean.setProjectId(mBean.getProjectId());
        bean.setProjectName(mBean.getProjectName());
        bean.setRemarks(mTllRemark.getRightText());
        bean.setSchedulingType(mArrangeValue);
        bean.setSchedulingTypeName(mTllArrangeType.getRightText());
        bean.setSupplierId(mBean.getSupplierId());
        bean.setSupplierName(mBean.getSupplierName());
        bean.setWorkMode(mBean.getWorkMode());
        bean.setWorkType(mBean.getWorkType());
        bean.setWorkTypeName(mBean.getWorkTypeName());
        // The count text is passed through FormatUtil before being stored as the work number.
        bean.setWorkNumber(FormatUtil.formatDoubleNumber(mTllCount.getRightText()));

        // 包工
        if (mByTimeByWorker == 2) {
            bean.setFinishFlag("1");
            //普工工日       普工单价（元/工日）       技工工日         技工单价（元/工日）
            String str1 = TextUtils.isEmpty(mTblNomalWorkTime.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblNomalWorkTime.getRightText());
            String str2 = TextUtils.isEmpty(mTblNormalPrice.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblNormalPrice.getRightText());
            String str3 = TextUtils.isEmpty(mTblTechnologyWorktime.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblTechnologyWorktime.getRightText());
            String str4 = TextUtils.isEmpty(mTblTechnologyPrice.getRightText()) ? "0" : FormatUtil.formatDoubleNumber(mTblTechnologyPrice.getRightText());
            bean.setGeneralNumber(new BigDecimal(str1).toString());
            bean.setGeneralPrice(new BigDecimal(str2).toString());
            bean.setMechanicNumber(new BigDecimal(str3).toString());
            bean.setMechanicPrice(new BigDecimal(str4).toString());
            //计算后的值为准
            BigDecimal freeTotal = parseBigDecimal(mTblWorkTimeTotal.getRightText(), "0");
            bean.setSumCost(freeTotal.toString());
            // The fee total field holds formatMoneyUnit output, so "¥" is removed before it is
            // parsed.
            bean.estimateMoney = new BigDecimal(mTblFeeTotal.getRightText().replace("¥", "")).toString();
        }
        mPresenter.submitFormData(bean);
    }

    @Override
    public void uploadError() {

    }

    /**
     * 提交数据成功
     */
    @Override
    public void submitFormDataSuccess() {
        // Transfer data is saved first. The generate path then opens the check form, while a
        // piecework submit opens the contractor detail; a plain timed submit stays on this screen.
        mPresenter.saveTransferSubmitData(costPersonnelId, mByTimeByWorker, mIsTransfer);
        if (isUserWorkFrom) {
            ArtificialCheckActivity.startActivity(this, mCheckFormConvertBean, mIsCloud);
        } else if (mByTimeByWorker == 2) {
            ContractorDetailActivity.startActivity(this, costPersonnelId, 3020101);
        }
        // Other screens are told to refresh, and the submit button is made unclickable so the same
        // form can't be sent twice from here.
        EventBusUtil.post(new RefreshEventBean());
        showErrorInfo(com.garleza.cost.R.string.cost_submit_success_artificial);
        mTvSubmit.setClickable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK camera result with data is handled; mPoiItem may still be null if no fix has
        // arrived yet.
        if (resultCode == RESULT_OK && null != data && requestCode == CAMERA_REQUEST_CODE) {
            TakePhotoViewUtil.showCameraResult(mTakePhotoView, data, mPoiItem);
        }
    }

    /**
     * 添加输入框监听，增加计算
     */
    private void addTextWatch() {
        mTblTechnologyWorktime.setNumberFilters();//技工工日
        mTblTechnologyPrice.setNumberFilters();//技工单价（元/工日）

        mTblNomalWorkTime.setNumberFilters();//普工工日
        mTblNormalPrice.setNumberFilters();//普工单价（元/工日）

        // The worker count has a numeric ceiling of 1E10 and at most 10 characters, so
        // "1234567890" is the longest text accepted.
        mTllCount.setNumberFilters(1E10);//用工数量
        // 用工数量 最长10位
        mTllCount.addFilters(new InputFilter.LengthFilter(10));

        //监听
        mTblTechnologyWorktime.addTextWatcher(new CustomTextWatcher(1));
        mTblTechnologyPrice.addTextWatcher(new CustomTextWatcher(1));
        mTblNomalWorkTime.addTextWatcher(new CustomTextWatcher(2));
        mTblNormalPrice.addTextWatcher(new CustomTextWatcher(2));
    }

    /**
     * 技工费用=技工工日  ×  技工单价
     * 普工费用=普工工日  ×  普工单价
     * 合计=技工费用+普工费用
     *
     * @param type 1->技工部分变化,2->普工部分变化
     */
    private void collectCompute(int type) {
        //技工
        String techWorkTimeStr = mTblTechnologyWorktime.getRightText();
        String techPriceStr = mTblTechnologyPrice.getRightText();
        BigDecimal techWorkTime = parseBigDecimal(techWorkTimeStr, "0");
        BigDecimal techPrice = parseBigDecimal(techPriceStr, "0");

        //普工
        String normWorkTimeStr = mTblNomalWorkTime.getRightText();
        String normPriceStr = mTblNormalPrice.getRightText();
        BigDecimal normWorkTime = parseBigDecimal(normWorkTimeStr, "0");
        BigDecimal normPrice = parseBigDecimal(normPriceStr, "0");

        //结算
        BigDecimal totalWorkTime = techWorkTime.add(normWorkTime);
        BigDecimal techTotal = techWorkTime.multiply(techPrice);
        BigDecimal normTotal = normWorkTime.multiply(normPrice);

        //展示
        if (type == 1) {
            mTblTechnologyTotal.setRightText(FormatUtil.formatMoneyUnit(techTotal.toString()));
        }

        if (type == 2) {
            mTblGenerateWorkTime.setRightText(FormatUtil.formatMoneyUnit(normTotal.toString()));
        }

        // Both totals are redrawn every time, since both sides feed them.
        mTblWorkTimeTotal.setRightText(totalWorkTime.toString());
        mTblFeeTotal.setRightText(FormatUtil.formatMoneyUnit(techTotal.add(normTotal).toString()));
    }

    /**
     * Returns the default for empty text and for text BigDecimal rejects, such as a lone "." or
     * "-" while typing, so partial input never throws here.
     */
    private BigDecimal parseBigDecimal(String value, String defaultValue) {
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(TextUtils.isEmpty(value) ? defaultValue : value);
        } catch (NumberFormatException e) {
            decimal = new BigDecimal(defaultValue);
        }
        return decimal;
    }

    /**
     * 校验提交的数据是否合法
     *
     * @param isEvenNumber 是否是新增输入框, true-> 新增输入框, false->提交
     */
    private boolean validate(boolean isEvenNumber) {
        // Checks run in order: type, count, piecework workday total, piecework fee total, then the
        // timed photo. Each failure shows a message and ends in false, and only the last else
        // returns true. isEvenNumber true would skip the type, count and photo checks; every call
        // here passes false.
        if (!isEvenNumber && TextUtils.isEmpty(mTllArrangeType.getRightText())) {
            showErrorInfo(com.garleza.cost.R.string.cost_choose_worktype);
        } else if (!isEvenNumber && TextUtils.isEmpty(mTllCount.getRightText())) {
            showErrorInfo(com.garleza.cost.R.string.cost_input_num);
        } else {
            if (mByTimeByWorker == 2) {
                // The total is parsed to a double and compared with zero, so an empty or "0"
                // workday total blocks the submit.
                double d = FormatUtil.parseDouble(mTblWorkTimeTotal.getRightText());
                BigDecimal BigdecimalValue = new BigDecimal(d);
                if (BigdecimalValue.compareTo(BigDecimal.ZERO) <= 0) {
                    showErrorInfo("合计（工日）不能为0");
                    return false;
                }
                //费用合计（元）
                Log.e("sht", mTblFeeTotal.getRightText());
                // "¥" is stripped before parsing, as in uploadFileSuccess.
                d = FormatUtil.parseDouble(mTblFeeTotal.getRightText().replace("¥", ""));
                BigdecimalValue = new BigDecimal(d);
                if (BigdecimalValue.compareTo(BigDecimal.ZERO) <= 0) {
                    showErrorInfo("费用合计（元）不能为0");
                    return false;
                }
            }
            // A photo is required only for timed work, matching the hint set in init.
            if (!isEvenNumber && mByTimeByWorker == 1 && mTakePhotoView.getValue().isEmpty()) {
                showErrorInfo("请拍摄工作状态照片");
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        // The first fix is stored and updates stop; later camera results reuse this position.
        mPoiItem = poiItem;
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {
        // Restarts after every failure with no limit, until a fix arrives or onDestroy releases
        // the client.
        mLocationUtil.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and the location client destroyed, and both fields are nulled so
        // nothing later reaches them.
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

    /**
     * Only onTextChanged does work, passing its fixed type to collectCompute; the other two
     * callbacks are empty.
     */
    private class CustomTextWatcher implements TextWatcher {

        /**
         * 1 for the skilled fields and 2 for the general fields, as passed in addTextWatch.
         */
        private int type;

        public CustomTextWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            collectCompute(type);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
