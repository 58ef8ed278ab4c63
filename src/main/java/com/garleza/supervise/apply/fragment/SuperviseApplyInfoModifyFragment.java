/*
 * Edits and decides a pending supervision application: it shows the chosen projects, office menus
 * and control menus, lets the user change each set in a multi-choice popup, and then sends an
 * agree (1) or refuse (2) decision. The detail bean normally comes in through the "bean" argument.
 * If it is missing, tapping a row asks the presenter to load it, and initDetails then opens the
 * popup that was asked for, with isOfficeData recording which menu row was tapped. Each popup is
 * built once per view and cached, and onDestroyView dismisses and clears them. After the presenter
 * reports success, uploadSuccess sets RESULT_OK and shows the tip screen.
 */
package com.garleza.supervise.apply.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.R;
import com.garleza.supervise.apply.contract.SuperviseApplyInfoModifyContract;
import com.garleza.supervise.apply.presenter.SuperviseApplyInfoModifyPresenter;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.ppw.UIMultiChooseListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改数据信息
 */

public class SuperviseApplyInfoModifyFragment extends BaseLoadFragment<SuperviseApplyInfoModifyPresenter> implements SuperviseApplyInfoModifyContract.View {

    @BindView(R.id.tll_project)
    TableLinearLayout mTllProject;
    @BindView(R.id.tll_office)
    TableLinearLayout mTllOffice;
    @BindView(R.id.tll_control)
    TableLinearLayout mTllControl;

    /**
     * Holds the application being edited; null until it comes from the argument or from the
     * presenter, and the row clicks use that to decide between loading it and opening a popup.
     */
    private SuperviseBusinessRegulateDetailBean mBean;
    /**
     * 是否显示办公数据选择框
     */
    private boolean isOfficeData;
    /**
     * 申请ID
     */
    private String mRegulateId;

    /**
     * 项目、办公数据、管控数据选择框
     */
    private UIMultiChooseListPopupWindow mProjectPpw, mOfficePpw, mControlPpw;


    @Override
    protected void init() {
        // The key must match the one the info fragment uses when it builds this fragment's
        // arguments.
        mBean = (SuperviseBusinessRegulateDetailBean) getArguments().getSerializable("bean");
        // Used as the regulateId of the upload and as the key for reloading the details when no
        // bean was passed.
        mRegulateId = mActivity.getIntent().getStringExtra("ID");

        if (mBean != null) {
            initMView();
        }
    }

    /**
     * Fills all three rows from the isChecked flags in mBean, joining checked names with "、"; for
     * example projects X (checked), Y (unchecked), Z (checked) show "X、Z". Requires mBean to be
     * non-null.
     */
    private void initMView() {
        StringBuilder projectName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.ApplyProjectBean item : mBean.applyProject) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(projectName.toString())) {
                    projectName.append("、");
                }
                projectName.append(item.projectName);
            }
        }
        mTllProject.setRightText(StringUtil.getNotNullString(projectName));

        StringBuilder officeName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : mBean.officeApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(officeName.toString())) {
                    officeName.append("、");
                }
                officeName.append(item.menuName);
            }
        }
        mTllOffice.setRightText(StringUtil.getNotNullString(officeName));

        StringBuilder controlName = new StringBuilder();
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean item : mBean.mcApplyMenu) {
            if (item.isChecked == 1) {
                if (!TextUtils.isEmpty(controlName.toString())) {
                    controlName.append("、");
                }
                controlName.append(item.menuName);
            }
        }
        mTllControl.setRightText(StringUtil.getNotNullString(controlName));
    }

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
        return com.garleza.supervise.R.layout.supervise_activity_apply_info_modify;
    }

    @Override
    protected SuperviseApplyInfoModifyPresenter createPresenter() {
        return new SuperviseApplyInfoModifyPresenter();
    }

    @OnClick(R.id.tll_project)
    public void setProjectClick() {
        // Without a bean there is nothing to list, so the details are loaded first and initDetails
        // opens the popup once they arrive.
        if (mBean == null) {
            mPresenter.queryBusinessRegulateDetail(mRegulateId, false);
        } else {
            showProjectPpw();
        }
    }

    /**
     * 显示选择框
     */
    private void showProjectPpw() {
        // Once built, the popup keeps the list it was created with, even if mBean is replaced
        // later.
        if (mProjectPpw == null) {
            mProjectPpw = createProjectPpw("选择要开放的项目", mTllProject, mBean.applyProject);
        }
        mProjectPpw.show();
    }

    /**
     * The confirm listener rewrites only the given row's text from the items still checked; the
     * upload later reads isChecked from mBean's lists, not from this text.
     */
    private UIMultiChooseListPopupWindow createProjectPpw(String title, final TableLinearLayout tll, List<SuperviseBusinessRegulateDetailBean.ApplyProjectBean> beans) {
        UIMultiChooseListPopupWindow ppw = new UIMultiChooseListPopupWindow.Builder(mActivity)
                .addItemAll(beans)
                .setCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_blue_selected)
                .setUnCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_unselected)
                .setTitle(title)
                .setOnConfirmClickListener(new UIMultiChooseListPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(PopupWindow popupWindow, ArrayList<UIMultiChooseListPopupWindow.ItemBean> values) {
                        // Dismissing before the row is rebuilt means the popup closes even if the
                        // list of values is empty, in which case the row is left with an empty
                        // string.
                        popupWindow.dismiss();
                        StringBuilder sb = new StringBuilder();
                        for (UIMultiChooseListPopupWindow.ItemBean b : values) {
                            if (b.isChecked()) {
                                if (!TextUtils.isEmpty(sb.toString())) {
                                    sb.append("、");
                                }
                                sb.append(b.value());
                            }
                        }
                        tll.setRightText(StringUtil.getNotNullString(sb));
                    }
                })
                .build();
        return ppw;
    }

    @OnClick({R.id.tll_office, R.id.tll_control})
    void menuDataClick(View v) {
        // This must be set before any load starts, because initDetails relies on it to pick the
        // office or the control popup.
        this.isOfficeData = v.getId() == com.garleza.supervise.R.id.tll_office;
        if (mBean == null) {
            mPresenter.queryBusinessRegulateDetail(mRegulateId, true);
        } else {
            showMultiPpw();
        }

    }

    /**
     * 显示选择框
     */
    private void showMultiPpw() {
        // The office and control popups are cached separately, so the row tapped decides which one
        // is created or reused.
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
     * This matches createProjectPpw except for the item type, which is menu beans here rather than
     * project beans.
     */
    private UIMultiChooseListPopupWindow createPpw(String title, final TableLinearLayout tll, List<SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean> beans) {
        UIMultiChooseListPopupWindow ppw = new UIMultiChooseListPopupWindow.Builder(mActivity)
                .addItemAll(beans)
                .setCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_blue_selected)
                .setUnCheckIconRes(com.garleza.supervise.R.mipmap.ui_ic_unselected)
                .setTitle(title)
                .setOnConfirmClickListener(new UIMultiChooseListPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(PopupWindow popupWindow, ArrayList<UIMultiChooseListPopupWindow.ItemBean> values) {
                        popupWindow.dismiss();
                        StringBuilder sb = new StringBuilder();
                        for (UIMultiChooseListPopupWindow.ItemBean b : values) {
                            if (b.isChecked()) {
                                if (!TextUtils.isEmpty(sb.toString())) {
                                    sb.append("、");
                                }
                                sb.append(b.value());
                            }
                        }
                        tll.setRightText(StringUtil.getNotNullString(sb));
                    }
                })
                .build();
        return ppw;
    }

    @OnClick(R.id.btn_agree)
    void setAgreeClick() {
        // 1 is the agree state; uploadSuccess later passes state == 1 to the tip screen.
        upLoade(1);
    }

    @OnClick(R.id.btn_refuse)
    void setRefuseClick() {
        // 2 is the refuse state, which skips the required-row checks in upLoade.
        upLoade(2);
    }

    private void upLoade(int applyState) {
        // Agreeing requires the project and office rows to show at least one name, and the message
        // repeats the popup title; the control row is not checked.
        if (applyState == 1) {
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

        }

        // The request carries only checked items: projects with id, name and regulateId, and menu
        // items with their menuId.
        SuperviseUpdateBean uploadBean = new SuperviseUpdateBean();
        ArrayList<SuperviseUpdateBean.ProjectListBean> projectBean = new ArrayList<>();
        for (SuperviseBusinessRegulateDetailBean.ApplyProjectBean b1 : mBean.applyProject) {
            if (b1.isChecked == 1) {
                SuperviseUpdateBean.ProjectListBean listBean = new SuperviseUpdateBean.ProjectListBean();
                listBean.projectId = b1.projectId;
                listBean.projectName = b1.projectName;
                listBean.regulateId = b1.regulateId;
                projectBean.add(listBean);
            }
        }

        ArrayList<SuperviseUpdateBean.MenuListBean> beans = new ArrayList<>();
        // Office and control menus go into one list and are told apart only by rootMenu: 2000000
        // for office items and 3000000 for control items.
        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean b1 : mBean.officeApplyMenu) {
            if (b1.isChecked == 1) {
                SuperviseUpdateBean.MenuListBean listBean = new SuperviseUpdateBean.MenuListBean();
                listBean.menuId = b1.menuId;
                listBean.rootMenu = 2000000;
                beans.add(listBean);
            }
        }

        for (SuperviseBusinessRegulateDetailBean.SuperviseApplyMenuBean b1 : mBean.mcApplyMenu) {
            if (b1.isChecked == 1) {
                SuperviseUpdateBean.MenuListBean listBean = new SuperviseUpdateBean.MenuListBean();
                listBean.menuId = b1.menuId;
                listBean.rootMenu = 3000000;
                beans.add(listBean);
            }
        }

        // regulateId comes from the intent and not from the bean, so the decision goes to the
        // application named by the "ID" extra.
        uploadBean.projectList = projectBean;
        uploadBean.menuList = beans;
        uploadBean.regulateId = mRegulateId;
        mPresenter.conformOperate(uploadBean, applyState);
    }

    @Override
    public void uploadSuccess(int state) {
        // Mirrors the info screen's handling of a non-pending state, so the caller receives
        // RESULT_OK before the tip screen replaces this one.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.replaceFragment(SuperviseTipFragment.newInstance(state == 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared popups are rebuilt on the next tap, against whatever bean is current then.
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
