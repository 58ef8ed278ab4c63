/*
 * Lets the user edit which projects, office menus and control menus are opened under one
 * supervision relation, then submits the choice. The detail bean usually comes in through the
 * intent from startActivity. If it is absent, the first tap on a row asks the presenter for the
 * detail, and initDetails stores the result and opens the popup for that row. Each row has a
 * multi-choose popup, built on first use, whose confirm button rewrites the row's text. Saving
 * checks the three row texts, builds a SuperviseUpdateBean from the checked items in mBean, sends
 * it through the presenter, and on success returns RESULT_OK.
 */
package com.garleza.supervise.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;
import com.garleza.supervise.info.contract.SuperviseOpenChangeContract;
import com.garleza.supervise.info.presenter.SuperviseOpenChangePresenter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.ppw.UIMultiChooseListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 开放信息 修改数据类型
 */
public class SuperviseOpenChangeActivity extends BaseLoadActivity<SuperviseOpenChangePresenter> implements SuperviseOpenChangeContract.View {
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tll_project)
    TableLinearLayout mTllProject;
    @BindView(R.id.tll_office)
    TableLinearLayout mTllOffice;
    @BindView(R.id.tll_control)
    TableLinearLayout mTllControl;

    /**
     * Detail being edited; null until it arrives from the intent or from initDetails, and every
     * popup and the save step read their lists from it.
     */
    private SuperviseBusinessRegulateDetailBean mBean;
    /**
     * Intent extra key shared by startActivity, which writes the bean, and init, which reads it
     * back.
     */
    private static String DATA_BEAN = "mDataBean";
    /**
     * Each popup is built on first use and reused afterwards, so it is not rebuilt when mBean is
     * later replaced.
     */
    private UIMultiChooseListPopupWindow mProjectPpw, mOfficePpw, mControlPpw;
    private String mRegulateId;
    /**
     * Remembers which menu row was tapped, so showMultiPpw, possibly reached later through
     * initDetails, opens the matching popup: true for office, false for control.
     */
    private boolean isOfficeData;

    @Override
    protected void init() {
        mTvSubmit.setText("保存修改");
        // The cast assumes the extra holds this bean type; when no bean was passed, the rows stay
        // unfilled and the data is fetched on the first row tap.
        mBean = (SuperviseBusinessRegulateDetailBean) getIntent().getSerializableExtra(DATA_BEAN);
        mRegulateId = getIntent().getStringExtra("regulateId");
        if (mBean != null) {
            initMView();
        }
    }

    /**
     * Each row's text joins the names of items whose isChecked is 1, separated by 、; the separator
     * is added only once the builder already holds text, so checked A and B give "A、B" and a lone
     * C gives "C". Any isChecked value other than 1 counts as unchecked.
     */
    private void initMView() {
        StringBuilder projectName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.ApplyProjectBean item : mBean.applyProject) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(projectName.toString())) projectName.append("、");
                projectName.append(item.projectName);
            }
        }
        mTllProject.setRightText(StringUtil.getNotNullString(projectName));

        StringBuilder officeName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : mBean.officeApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(officeName.toString())) officeName.append("、");
                officeName.append(item.menuName);
            }
        }
        mTllOffice.setRightText(StringUtil.getNotNullString(officeName));
        StringBuilder controlName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : mBean.mcApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(controlName.toString())) controlName.append("、");
                controlName.append(item.menuName);
            }
        }
        mTllControl.setRightText(StringUtil.getNotNullString(controlName));
    }

    /**
     * The tap handlers pass true to queryBusinessRegulateDetail from the office and control rows
     * and false from the project row; here true opens the menu popup chosen by isOfficeData and
     * false opens the project popup.
     */
    @Override
    public void initDetails(SuperviseBusinessRegulateDetailBean bean, boolean isMenu) {
        mBean = bean;
        initMView();
        if (isMenu) {
            showMultiPpw();
        } else {
            showProjectPpw();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_activity_open_change;
    }

    @Override
    protected SuperviseOpenChangePresenter createPresenter() {
        return new SuperviseOpenChangePresenter();
    }

    /**
     * Starts this screen for a result; the caller receives RESULT_OK from updateSuccess after a
     * save. The bean travels as a Serializable extra, and regulateId is copied into every update
     * sent from this screen.
     */
    public static void startActivity(Activity context, SuperviseBusinessRegulateDetailBean bean,
                                     String regulateId, int REQUEST_CODE) {
        Intent intent = new Intent(context, SuperviseOpenChangeActivity.class);
        intent.putExtra(DATA_BEAN, bean);
        intent.putExtra("regulateId", regulateId);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(com.garleza.supervise.R.id.tll_project)
    public void setProjectClick() {
        // With no detail there is nothing to list, so it is fetched first; false makes initDetails
        // open the project popup.
        if (mBean == null) {
            mPresenter.queryBusinessRegulateDetail(mRegulateId, false);
        } else {
            showProjectPpw();
        }
    }

    private void showProjectPpw() {
        if (mProjectPpw == null) {
            mProjectPpw = createProjectPpw("选择要开放的项目", mTllProject, mBean.applyProject);
        }
        mProjectPpw.show();
    }

    /**
     * On confirm the popup dismisses itself and writes the checked values into the row passed as
     * tll, joined by 、 exactly as in initMView; the listener changes only that row's text.
     */
    private UIMultiChooseListPopupWindow createProjectPpw(String title, final TableLinearLayout tll,
                                                          List<SuperviseBusinessRegulateDetailBean.ApplyProjectBean> beans) {
        return new UIMultiChooseListPopupWindow.Builder(SuperviseOpenChangeActivity.this)
                .addItemAll(beans)
                .setCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_blue_selected)
                .setUnCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_unselected)
                .setTitle(title)
                .setOnConfirmClickListener(new UIMultiChooseListPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(PopupWindow popupWindow, ArrayList<UIMultiChooseListPopupWindow.ItemBean> values) {
                        popupWindow.dismiss();
                        StringBuilder sb = new StringBuilder();
                        for (UIMultiChooseListPopupWindow.ItemBean bean : values) {
                            if (bean.isChecked()) {
                                if (!TextUtils.isEmpty(sb.toString())) sb.append("、");
                                sb.append(bean.value());
                            }
                        }
                        tll.setRightText(StringUtil.getNotNullString(sb));
                    }
                }).build();
    }

    @OnClick({com.garleza.supervise.R.id.tll_office, com.garleza.supervise.R.id.tll_control})
    void menuDataClick(View view) {
        // Both rows share this handler, so the tapped id is recorded before any fetch; initDetails
        // relies on it when the detail arrives.
        isOfficeData = view.getId() == com.garleza.supervise.R.id.tll_office;
        if (mBean == null) {
            mPresenter.queryBusinessRegulateDetail(mRegulateId, true);
        } else {
            showMultiPpw();
        }
    }

    private void showMultiPpw() {
        if (isOfficeData) {
            if (mOfficePpw == null) {
                mOfficePpw = createPpw("选择要开放的办公数据", mTllOffice, mBean.officeApplyMenu);
            }
            mOfficePpw.show();
        } else {
            if (mControlPpw == null) {
                mControlPpw = createPpw("选择要开放的管控数据", mTllControl, mBean.mcApplyMenu);
            }
            mControlPpw.show();
        }
    }

    /**
     * Same as createProjectPpw but for menu items; tll decides which row receives the joined text.
     */
    private UIMultiChooseListPopupWindow createPpw(String title, final TableLinearLayout tll,
                                                   List<SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean> beans
    ) {
        return new UIMultiChooseListPopupWindow.Builder(SuperviseOpenChangeActivity.this)
                .addItemAll(beans)
                .setCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_blue_selected)
                .setUnCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_unselected)
                .setTitle(title)
                .setOnConfirmClickListener(new UIMultiChooseListPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(PopupWindow popupWindow, ArrayList<UIMultiChooseListPopupWindow.ItemBean> values) {
                        popupWindow.dismiss();
                        StringBuilder sb = new StringBuilder();
                        for (UIMultiChooseListPopupWindow.ItemBean bean : values) {
                            if (bean.isChecked()) {
                                if (!TextUtils.isEmpty(sb.toString())) sb.append("、");
                                sb.append(bean.value());
                            }
                        }
                        tll.setRightText(StringUtil.getNotNullString(sb));
                    }
                }).build();
    }

    @OnClick(com.garleza.supervise.R.id.tv_submit)
    public void setSvaeClick() {
        // Validation reads the row texts, not mBean, and stops at the first empty row in the order
        // project, office, control, showing that row's prompt.
        String projectData = mTllProject.getRightText();
        if (TextUtils.isEmpty(projectData)) {
            showErrorInfo("选择要开放的项目");
            return;
        }
        String officeData = mTllOffice.getRightText();
        if (TextUtils.isEmpty(officeData)) {
            showErrorInfo("选择要开放的办公数据");
            return;
        }
        String controlData = mTllControl.getRightText();
        if (TextUtils.isEmpty(controlData)) {
            showErrorInfo("选择要开放的管控数据");
            return;
        }
        // The upload holds only items whose isChecked is 1 in mBean; for projects it copies the
        // id, the name and each item's own regulateId.
        SuperviseUpdateBean uploadBean = new SuperviseUpdateBean();
        ArrayList<SuperviseUpdateBean.ProjectListBean> projectBean = new ArrayList<>();
        for (SuperviseBusinessRegulateDetailBean.ApplyProjectBean b : mBean.applyProject) {
            if (b.isChecked == 1) {
                SuperviseUpdateBean.ProjectListBean listBean = new SuperviseUpdateBean.ProjectListBean();
                listBean.projectId = b.projectId;
                listBean.projectName = b.projectName;
                listBean.regulateId=b.regulateId;
                projectBean.add(listBean);
            }
        }
        // Office and control menus go into one list and are told apart only by rootMenu: 2000000
        // for office, 3000000 for control.
        ArrayList<SuperviseUpdateBean.MenuListBean> beans = new ArrayList<>();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean b : mBean.officeApplyMenu) {
            if (b.isChecked == 1) {
                SuperviseUpdateBean.MenuListBean listBean = new SuperviseUpdateBean.MenuListBean();
                listBean.menuId = b.menuId;
                listBean.rootMenu = 2000000;
                beans.add(listBean);
            }
        }
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean b : mBean.mcApplyMenu) {
            if (b.isChecked == 1) {
                SuperviseUpdateBean.MenuListBean listBean = new SuperviseUpdateBean.MenuListBean();
                listBean.menuId = b.menuId;
                listBean.rootMenu = 3000000;
                beans.add(listBean);
            }
        }
        uploadBean.projectList = projectBean;
        uploadBean.menuList = beans;
        // The relation id comes from the intent, not from mBean.
        uploadBean.regulateId=mRegulateId;
        mPresenter.updateBusinessRegulate(uploadBean);
    }

    @Override
    public void updateSuccess() {
        // Success is reported through the same message helper used for errors, then RESULT_OK is
        // set so the launching screen can reload.
        showErrorInfo("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any popup still showing and drops the references so none outlives the activity
        // window.
        super.onDestroy();
        if (mProjectPpw != null) {
            mProjectPpw.dismiss();
            mProjectPpw = null;
        }
        if (mOfficePpw != null) {
            mOfficePpw.dismiss();
            mOfficePpw = null;
        }
        if (mControlPpw != null) {
            mControlPpw.dismiss();
            mControlPpw = null;
        }
    }
}
