/*
 * Collects a supervision application for the company passed in as the "bean" extra. The user picks
 * office and control menu data in multi-choice popups, chooses an open-project type, enters a
 * remark, and submits. init asks the presenter for the company's payment state. The menu lists
 * load on the first data-row click and arrive in initMenuList, which opens the popup that click
 * asked for. Check flags live on the SuperviseMenuListBean objects, so setApplyClick reads them
 * from mMenuInfoData. On success the host activity finishes with RESULT_OK.
 */
package com.garleza.supervise.apply.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.supervise.R;
import com.garleza.supervise.R2;
import com.garleza.supervise.apply.activity.SuperviseAddApplyActivity;
import com.garleza.supervise.apply.bean.SuperviseApplyUploadBean;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;
import com.garleza.supervise.apply.bean.SuperviseMenuInfoBean;
import com.garleza.supervise.apply.bean.SuperviseMenuListBean;
import com.garleza.supervise.apply.contract.SuperviseApplyAuthContract;
import com.garleza.supervise.apply.presenter.SuperviseApplyAuthPresenter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;
import com.garleza.ui.views.ppw.UIMultiChooseListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 确认申请
 */
public class SuperviseApplyAuthFragment extends BaseLoadFragment<SuperviseApplyAuthPresenter>
        implements SuperviseApplyAuthContract.View {

    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.et_remark)
    EditText mEtRemark;
    @BindView(R2.id.tll_open_project)
    TableLinearLayout mTllOpenProject;
    @BindView(R2.id.tll_office_data)
    TableLinearLayout mTllOfficeData;
    @BindView(R2.id.tll_control_data)
    TableLinearLayout mTllControlData;

    /**
     * Stays null until initMenuList delivers the lists. After that, the same objects carry the
     * user's checks.
     */
    private SuperviseMenuInfoBean mMenuInfoData;
    /**
     * Each popup is built on first use and reused, which keeps earlier checks. onDestroyView
     * clears both.
     */
    private UIMultiChooseListPopupWindow mOfficePpw, mControlPpw;//办公，管控
    /**
     * 1 when the first open-project option is chosen, 0 for any other; sent as applyType.
     */
    private int mApplyType = 1;
    private SuperviseCompanyInfoBean mBean;
    /**
     * Option labels from a string array. Index 0 is shown first and matches mApplyType's default
     * of 1.
     */
    private String[] mProjectOpenType;
    /**
     * Records which row was clicked last, so showMultiPpw opens the matching popup even when
     * initMenuList calls it after a query.
     */
    private boolean isOfficeData;
    private UIChooseListPopupWindow mChooseListPpw;
    /**
     * Stays 0 until initPaymentState runs. Any value other than 1 stops the control-data popup
     * from being built.
     */
    private int mPaymentState;//1已开通

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_fragment_apply_auth;
    }

    @Override
    protected SuperviseApplyAuthPresenter createPresenter() {
        return new SuperviseApplyAuthPresenter();
    }

    @Override
    protected void init() {
        // Expects the starting intent to carry a SuperviseCompanyInfoBean under "bean". Its
        // companyId drives the payment-state query here, and both its ids go into the upload.
        mBean = mActivity.getIntent().getParcelableExtra("bean");
        mTvSubmit.setText("确认申请");

        mProjectOpenType = UIUtil.getStringArray(R.array.supervise_project_open_type);
        // Shows the first option, which matches mApplyType's default of 1.
        mTllOpenProject.setRightText(mProjectOpenType[0]);

        mPresenter.getCompanyOrderState(mBean.companyId);
    }

    /**
     * Stops with an error message at the first gap: no office data chosen, or an empty remark.
     * Control data may be left empty. The remark becomes applyDesc.
     */
    @OnClick(R2.id.tv_submit)
    void setApplyClick() {
        String tempStr;
        //办公数据
        tempStr = mTllOfficeData.getRightText();
        if (TextUtils.isEmpty(tempStr)) {
            showErrorInfo("请选择要监管的办公数据");
            return;
        }

        //申请备注
        tempStr = mEtRemark.getText().toString();
        if (TextUtils.isEmpty(tempStr)) {
            showErrorInfo("请输入申请备注");
            return;
        }

        SuperviseApplyUploadBean uploadBean = new SuperviseApplyUploadBean();
        uploadBean.regulateCompanyId = mBean.companyId;
        uploadBean.regulateUserId = mBean.managerId;
        uploadBean.applyDesc = tempStr;
        uploadBean.applyType = mApplyType;
        uploadBean.applyUserId = SpUtil.getUserId();
        uploadBean.applyCompanyId = SpUtil.getCompanyId();

        // Control entries go in before office entries. For example, checked control menu 12 and
        // office menu 7 give [{12, 3000000}, {7, 2000000}].
        ArrayList<SuperviseApplyUploadBean.MenuListBean> listBeans = new ArrayList<>();
        SuperviseApplyUploadBean.MenuListBean listBean;
        for (SuperviseMenuListBean bean : mMenuInfoData.mcList) {
            if (bean.isChecked()) {
                listBean = new SuperviseApplyUploadBean.MenuListBean();
                listBean.menuId = bean.menuId;
                listBean.rootMenu = 3000000;
                listBeans.add(listBean);
            }
        }

        for (SuperviseMenuListBean bean : mMenuInfoData.workList) {
            if (bean.isChecked()) {
                listBean = new SuperviseApplyUploadBean.MenuListBean();
                listBean.menuId = bean.menuId;
                listBean.rootMenu = 2000000;
                listBeans.add(listBean);
            }
        }
        uploadBean.menuList = listBeans;
        mPresenter.saveRegulateApply(uploadBean);
    }

    /**
     * Starts the host activity with TYPE_ADD, which opens the company-check step rather than this
     * fragment.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, SuperviseAddApplyActivity.class);
        intent.putExtra("type", SuperviseAddApplyActivity.TYPE_ADD);
        ctx.startActivity(intent);
    }

    /**
     * Reports RESULT_OK to the caller that started the activity for a result, then closes the
     * activity.
     */
    @Override
    public void uploadSuccess() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    /**
     * Keeps the lists for later clicks, then at once opens the popup asked for by the click that
     * started the query.
     */
    @Override
    public void initMenuList(SuperviseMenuInfoBean data) {
        mMenuInfoData = data;
        showMultiPpw();
    }

    @Override
    public void initPaymentState(Integer paymentState) {
        mPaymentState = paymentState;
    }

    /**
     * Both rows share this handler. The first click starts a query and leaves the popup to
     * initMenuList; later clicks open the popup directly.
     */
    @OnClick({R2.id.tll_control_data, R2.id.tll_office_data})
    void menuDataClick(View v) {
        isOfficeData = v.getId() == R.id.tll_office_data;
        if (mMenuInfoData == null) {
            mPresenter.queryMenuListByLevel();
        } else {
            showMultiPpw();
        }
    }

    /**
     * Builds a popup from the loaded list only if it does not exist yet, then shows it. The
     * payment check runs only while the control popup does not exist yet, so once built it opens
     * without checking again.
     */
    private void showMultiPpw() {
        if (isOfficeData) {
            if (mOfficePpw == null) {
                mOfficePpw = createPpw("选择要查看的办公数据", mTllOfficeData, mMenuInfoData.workList);
            }
            mOfficePpw.show();
        } else {
            if (mControlPpw == null) {
                if (mPaymentState != 1) {//未开通
                    showErrorInfo("对方还未开通管控功能，暂时不能选择");
                    return;
                }
                mControlPpw = createPpw("选择要查看的管控数据", mTllControlData, mMenuInfoData.mcList);
            }
            mControlPpw.show();
        }
    }

    /**
     * Builds a multi-choice popup over the given beans. On confirm, the labels of the checked
     * items are joined with "、" into the row's right text; for example, checked "A" and "B" give
     * "A、B". With nothing checked the builder stays empty, and setApplyClick reads an empty office
     * row as no choice.
     */
    private UIMultiChooseListPopupWindow createPpw(String title, final TableLinearLayout tll, List<SuperviseMenuListBean> itemBeans) {
        return new UIMultiChooseListPopupWindow.Builder(mActivity).addItemAll(itemBeans)
                .setCheckIconRes(R.mipmap.ui_ic_blue_selected)
                .setUnCheckIconRes(R.mipmap.ui_ic_unselected)
                .setTitle(title).setOnConfirmClickListener(new UIMultiChooseListPopupWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(PopupWindow popupWindow, ArrayList<UIMultiChooseListPopupWindow.ItemBean> itemBeans) {
                        popupWindow.dismiss();
                        StringBuilder builder = new StringBuilder();
                        for (UIMultiChooseListPopupWindow.ItemBean bean : itemBeans) {
                            if (bean.isChecked()) {
                                // The separator goes only between labels, never before the first
                                // one.
                                if (!TextUtils.isEmpty(builder.toString())) {
                                    builder.append("、");
                                }
                                builder.append(bean.value());
                            }
                        }
                        tll.setRightText(StringUtil.getNotNullString(builder));
                    }
                }).build();
    }

    @OnClick(R2.id.tll_open_project)
    void openProjectClick() {
        if (mChooseListPpw == null) {
            mChooseListPpw = new UIChooseListPopupWindow.Builder(mActivity)
                    .setTitle("选择开放项目类型")
                    .addItemAll(mProjectOpenType)
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                            // Position 0 maps to applyType 1, and every other position maps to 0.
                            mApplyType = position == 0 ? 1 : 0;
                            popupWindow.dismiss();
                            mTllOpenProject.setRightText(text);
                        }
                    }).build();
        }
        mChooseListPpw.show();
    }

    /**
     * Dismisses and drops all three popups so none outlives the view; they are built again on the
     * next use. mMenuInfoData and its checks are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mChooseListPpw != null) {
            mChooseListPpw.dismiss();
            mChooseListPpw = null;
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
