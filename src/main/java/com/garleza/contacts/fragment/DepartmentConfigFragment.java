/*
 * Configures one department level: it shows the breadcrumb of parent names, lists the level's
 * content through DepartmentConfigHelper in a vlayout RecyclerView, and adds departments under
 * mUpOrgId. The is_transfer intent extra selects the mode. Normally the bottom button opens
 * AddDepartDialog and a header tip may appear. In transfer mode the button posts the department
 * picked through selectedDept on EventBus and closes the activity, while a top button adds
 * departments. Each load runs through run after a 200 ms post, and its result arrives in
 * initOrgInfo.
 */
package com.garleza.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.garleza.base.fragment.BaseErrorFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.R2;
import com.garleza.contacts.adapter.DepartmentConfigHelper;
import com.garleza.contacts.contract.DepartmentConfigContract;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.contacts.presenter.DepartmentConfigPresenter;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.SpannableStringUtil;

import java.util.ArrayList;

/**
 * @描述: 部门配置页面
 */
public class DepartmentConfigFragment extends BaseErrorFragment<DepartmentConfigPresenter> implements DepartmentConfigContract.View,
        Runnable, DepartmentConfigHelper.SelectedDeptListen {

    @BindView(R2.id.tv_dept_level)
    EditText mTvDeptLevel;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    @BindView(R2.id.titleView)
    TitleView mTitleText;
    @BindView(R2.id.tv_new_department)
    TextView mTvNewDept;
    /**
     * 选择组织人员 从上一个页面传回来的是否是转移组织 如果是转移组织操作，相应的界面处理就不同
     */
    private boolean isTransfer;
    // 部门层级
    private String mOrgName;
    // 部门层级(有父子级部门)
    private ArrayList<String> mOrgNames;
    /**
     * Parent org whose content is loaded and under which new departments are added; read from the
     * arguments in init.
     */
    private long mUpOrgId;
    private VirtualLayoutManager mLayoutManager;
    private DelegateAdapter mAdapter;

    public static final String UPORGID = "upOrgId";
    public static final String ORGNAME = "orgname";
    public static final int ADD_CHARGE_REQUEST_CODE = 1;
    private DepartmentConfigHelper mDepartmentConfigHelper;

    @Override
    public void showHeaderTip(boolean isShow) {
        // In transfer mode the tip is never shown or hidden.
        if (!isTransfer) {
            if (isShow) {
                // A ViewStub inflates only once, so the first show inflates and fills it, and
                // later calls only toggle visibility. The text is one 14sp black span followed by
                // one 12sp gray span.
                if (mHeaderTip == null) {
                    ViewStub vs = (ViewStub) findViewById(R.id.vs_header_tip);
                    mHeaderTip = vs.inflate();
                    TextView tv = (TextView) mHeaderTip.findViewById(R.id.tv_config_department);
                    SpannableStringBuilder stringBuilder = SpannableStringUtil.getBuilder(StringUtil.getResStr(R.string
                            .contacts_no_config_charge_please_config))
                            .setTextSize(14)
                            .setForegroundColorRes(R.color.black)
                            .append(StringUtil.getResStr(R.string.contacts_no_config_charge_effect_approve))
                            .setForegroundColorRes(R.color.ui_gray_9a)
                            .setTextSize(12)
                            .create();
                    tv.setText(stringBuilder);
                } else {
                    mHeaderTip.setVisibility(View.VISIBLE);
                }
            } else {
                if (mHeaderTip != null) {
                    mHeaderTip.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showBottomState(boolean isShow) {
    }

    @Override
    public void initOrgInfo(ContactsOrgInfoBean body) {
        // The first result creates the helper and a DelegateAdapter bound to mLayoutManager, so
        // initRecyclerView must already have run. Later results refresh the same helper, reset its
        // adapters and redraw the whole list.
        if (mDepartmentConfigHelper == null) {
            mDepartmentConfigHelper = new DepartmentConfigHelper(mActivity, this, body, mOrgNames, isTransfer);
            mDepartmentConfigHelper.setSelectedDeptListen(this);
            mAdapter = new DelegateAdapter(mLayoutManager,true);
            mAdapter.setAdapters(mDepartmentConfigHelper.getAdapters());
            mRecycler.setAdapter(mAdapter);
        } else {
            mDepartmentConfigHelper.refresh(body);
            mAdapter.setAdapters(mDepartmentConfigHelper.getAdapters());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected DepartmentConfigPresenter createPresenter() {
        return new DepartmentConfigPresenter();
    }

    /**
     * 转移组织添加部门
     */
    private void initTopBtnDept() {
        // Called from init only in transfer mode. Each tap builds a new dialog that replaces
        // departDialog and adds the name under mUpOrgId.
        ViewStub vs = (ViewStub) findViewById(R.id.vs_add_dept);
        View view = vs.inflate();
        view.findViewById(R.id.tv_add_dept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                departDialog = new AddDepartDialog(mActivity, new AddDepartDialog.AddDepartDialogListener() {
                    @Override
                    public void addDepartCallBack(final String name) {
                        mPresenter.addDepartment(name, mUpOrgId,null);
                    }
                });
                departDialog.show();
            }
        });
    }

    private AddDepartDialog departDialog;

    @OnClick(R2.id.tv_new_department)
    void newDepartment() {
        if (!isTransfer) {
            // Normal mode creates the dialog once and reuses it on later taps.
            if (departDialog == null) {
                departDialog = new AddDepartDialog(mActivity, new AddDepartDialog.AddDepartDialogListener() {
                    @Override
                    public void addDepartCallBack(final String name) {
                        mPresenter.addDepartment(name, mUpOrgId,null);

                    }
                });
            }
            departDialog.show();
        } else {
            // Transfer mode needs a department picked through selectedDept first; without one an
            // error is shown and the page stays open.
            if (mDeptBean == null) {
                showErrorInfo(StringUtil.getResStr(R.string.contacts_please_selected_dept));
                return;
            }
            EventBusUtil.post(mDeptBean);
            mActivity.finish();
        }
    }

    @Override
    public void addDepartmentSuccess() {
        // Reloads the list after a successful add, using the same delayed post as init.
        HandlerUtil.postDelayed(this, 200);
    }


    /**
     * upOrgId is always stored; orgnames is stored only when non-null, and without it init skips
     * the breadcrumb and the title.
     */
    public static DepartmentConfigFragment newInstance(long upOrgId, ArrayList<String> orgnames) {
        DepartmentConfigFragment departmentConfigFragment = new DepartmentConfigFragment();
        Bundle bundle = new Bundle();
        if (orgnames != null) {
            bundle.putStringArrayList(ORGNAME, orgnames);
        }
        bundle.putLong(UPORGID, upOrgId);
        departmentConfigFragment.setArguments(bundle);
        return departmentConfigFragment;
    }


    @Override
    public void run() {
        initLoadData();
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        mUpOrgId = bundle.getLong(UPORGID);
        mOrgNames = bundle.getStringArrayList(ORGNAME);
        // The mode comes from the host activity's intent, not from the fragment arguments.
        isTransfer = mActivity.getIntent().getBooleanExtra("is_transfer", false);
        if (mOrgNames != null && mOrgNames.size() != 0) {
            int size = mOrgNames.size();
            if (size == 1) {
                mOrgName = mOrgNames.get(0);
                mTvDeptLevel.setText(mOrgName);
            } else {
                // Trace for ["A","B","C"]: the text reads A>B>C at 14sp, with "A>" in the literal
                // color and "B>" and "C" in ui_black_3f, and mOrgName becomes "C".
                String str = "";
                SpannableStringUtil.Builder builder = SpannableStringUtil.getBuilder(str);
                for (int i = 0; i < size; i++) {
                    String s = mOrgNames.get(i);
                    if (i == 0) {
                        builder.append((s + ">")).setTextSize(14)
                                .setForegroundColor(Color.parseColor("#2da6fa"));
                    } else {
                        builder.append((i == (size - 1)) ? s : (s + ">")).setTextSize(14)
                                .setForegroundColorRes(R.color.ui_black_3f);
                    }
                    if (i == size - 1) {
                        mOrgName = s;
                    }
                }
                MySpannable mySpannable = builder.create();
                if (mySpannable != null) {
                    mTvDeptLevel.setText(mySpannable);
                    // Places the cursor at the end of the breadcrumb.
                    mTvDeptLevel.setSelection(mySpannable.length());
                    mTvDeptLevel.getSelectionStart();
                }
            }
        }
        initRecyclerView();
        // The title shows the last name only when one was found.
        if (!TextUtils.isEmpty(mOrgName)) {
            mTitleText.setMiddleText(mOrgName);
        }
        mTvNewDept.setBackgroundResource(!isTransfer ? R.mipmap.contacts_bg_btn_new_department : R.mipmap.contacts_bg_btn_sure);
        if (isTransfer) {
            initTopBtnDept();
        }
        HandlerUtil.postDelayed(this, 200);
    }

    private void initRecyclerView() {
        mLayoutManager = new VirtualLayoutManager(mActivity);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_fragment_department_config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for ADD_CHARGE_REQUEST_CODE triggers a reload; other codes and cancels
        // are ignored.
        if ((requestCode == ADD_CHARGE_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            HandlerUtil.postDelayed(this, 200);
        }
    }

    private View mHeaderTip;
    /**
     * Department picked in transfer mode; it stays null until selectedDept is called.
     */
    private ContactsDepartmentBean mDeptBean;

    /**
     * 点击选择部门(转移组织操作)
     */
    @Override
    public void selectedDept(ContactsDepartmentBean item) {
        mDeptBean = item;
    }

    @Override
    public void initLoadData() {
        mPresenter.getCompanyOrgAllList(mUpOrgId);
    }
}
