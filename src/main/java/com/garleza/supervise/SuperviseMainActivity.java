/*
 * Lists supervision records in one of two modes and routes each record to a follow-up screen
 * according to its state. BaseListActivity drives loading: getAdapter builds the adapter, and
 * onLoad forwards each page together with the current mQueryFlag to SuperviseMainPresenter. The
 * presenter reports deletions back through deleteSuccess. mQueryFlag and mAdapter are shared by
 * the tab listener, the loader and the click handler. Every child screen is started with
 * REQUEST_CODE, so a RESULT_OK return reloads the list.
 */
package com.garleza.supervise;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.supervise.apply.activity.SuperviseAddApplyActivity;
import com.garleza.supervise.info.activity.SuperviseOpenInfoActivity;
import com.garleza.supervise.info.activity.SuperviseProjectListActivity;
import com.garleza.supervise.info.adapter.SuperviseMainAdapter;
import com.garleza.supervise.info.bean.SuperviseRegulateListPageBean;
import com.garleza.supervise.info.contract.SuperviseMainContract;
import com.garleza.supervise.info.presenter.SuperviseMainPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

import static com.garleza.supervise.SuperviseValue.PARAMS_MINE_SUPERVISE;
import static com.garleza.supervise.SuperviseValue.SUPERVISE_STATUS_APPLY;
import static com.garleza.supervise.SuperviseValue.SUPERVISE_STATUS_PASS;
import static com.garleza.supervise.SuperviseValue.SUPERVISE_STATUS_REFUSE;

@Router("superviseMain")
public class SuperviseMainActivity extends BaseListActivity<SuperviseMainPresenter>
        implements SuperviseMainContract.View, BaseQuickAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    /**
     * Used by every startActivityForResult call here, so onActivityResult cannot tell the child
     * screens apart and reloads after any of them.
     */
    private static final int REQUEST_CODE = 1;

    private SuperviseMainAdapter mAdapter;
    /**
     * Holds PARAMS_MINE_SUPERVISE (0) or PARAMS_MINE_OPEN (1). It doubles as the tab index, so the
     * tab order in supervise_main_title must match these constants.
     */
    private int mQueryFlag = PARAMS_MINE_SUPERVISE;

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // Without a "type" extra the two tabs are shown. With any value the tabs are hidden, no
        // listener is attached and mQueryFlag stays at PARAMS_MINE_SUPERVISE.
        if (type == null) {
            // The listener is registered before the tabs are added, so TabLayout's automatic
            // selection of the first added tab already calls onTabSelected with position 0.
            mTab.addOnTabSelectedListener(this);
            String[] titles = UIUtil.getStringArray(R.array.supervise_main_title);
            for (String title : titles) {
                mTab.addTab(mTab.newTab().setText(title));
            }
        }else {
            mTab.setVisibility(View.GONE);
        }

        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SuperviseAddApplyActivity.class);
                // Started with type 1 and no "ID", unlike the pending-record path in onItemClick,
                // which passes "ID" instead.
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new SuperviseMainAdapter();
        // Passes the current mode to the adapter; onTabSelected repeats this on every switch so
        // the adapter and the query stay in step.
        mAdapter.setQueryType(mQueryFlag);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryRegulateListPage(page, mQueryFlag);
    }

    @Override
    protected SuperviseMainPresenter createPresenter() {
        return new SuperviseMainPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SuperviseRegulateListPageBean bean = (SuperviseRegulateListPageBean) adapter.getItem(position);
        if (bean != null) {
            // In mode 0, pending records show a wait notice, passed ones open the project list and
            // refused ones offer deletion. Any other state does nothing.
            if (mQueryFlag == PARAMS_MINE_SUPERVISE) {
                //被监管业务
                switch (bean.applyState) {
                    case SUPERVISE_STATUS_APPLY:
                        showDialog();
                        break;
                    case SUPERVISE_STATUS_PASS:
                        startProjectListActivity(bean.regulateCompanyName, bean.regulateId, bean.regulateCompanyId);
                        break;
                    case SUPERVISE_STATUS_REFUSE:
                        showDeleteDialog(bean.regulateId);
                        break;

                }
            } else {
                //我的监管
                switch (bean.applyState) {
                    // In mode 1, a pending record reopens the apply screen with its regulateId as
                    // "ID" and a passed one opens the info screen. Refused or unknown states are
                    // ignored.
                    case SUPERVISE_STATUS_APPLY:
                        Intent intent1 = new Intent(this, SuperviseAddApplyActivity.class);
                        intent1.putExtra("ID", bean.regulateId);
                        startActivityForResult(intent1, REQUEST_CODE);
                        break;
                    case SUPERVISE_STATUS_PASS:
                        startOpenInfo(bean.regulateId);
                        break;
                }
            }
        }

    }

    /**
     * 显示确认框
     */
    private void showDialog() {
        DialogBuilder.create(this)
                .setMessage("监管申请中，请等待确认")
                .setDialogType(true)
                .setPositiveButton("我知道了", null)
                .build().show();

    }

    /**
     * 显示删除框
     */
    private void showDeleteDialog(final String regulateId) {
        DialogBuilder.create(this)
                .setMessage("监管申请已被拒绝，是否删除？")
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then asks the presenter to delete; the list reloads
                        // only when the presenter calls deleteSuccess.
                        mPresenter.deleteRefuseRegulate(regulateId);
                    }
                }).build().show();
    }

    /**
     * 进入项目列表页
     */
    private void startProjectListActivity(String titleName, String regulateId, String companyId) {
        Intent intent = new Intent(this, SuperviseProjectListActivity.class);
        intent.putExtra("title", titleName);
        intent.putExtra("ID", regulateId);
        intent.putExtra("companyId", companyId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 我的监管
     */
    private void startOpenInfo(String regulateId) {
        Intent intent = new Intent(this, SuperviseOpenInfoActivity.class);
        intent.putExtra("regulateId", regulateId);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void deleteSuccess() {
        initLoadData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_activity_main;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    initLoadData();
                    break;

            }
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // For example, tapping the second tab gives position 1, which equals PARAMS_MINE_OPEN, so
        // onItemClick then takes its else branch.
        mQueryFlag = tab.getPosition();
        mAdapter.setQueryType(mQueryFlag);
        // The empty-state text depends on the mode: only mode 0 prompts the user to add a company
        // via the top-right button.
        if (mQueryFlag == PARAMS_MINE_SUPERVISE) {
            mAdapter.setEmptyText("暂未添加任何监管企业，请点击右上角+添加");
        } else {
            mAdapter.setEmptyText("抱歉，没有找到相关的数据~");
        }
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
