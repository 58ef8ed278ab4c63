/*
 * Shows a correction request as two records side by side, the old one and the new one. Each record
 * shows its project name and total fee, followed by the correction reason and the workflow state.
 * initData finds the views and calls initLoadData, which asks the presenter for the detail by mId.
 * The presenter answers through initDetail, which fills the views and sets a shared click
 * listener. That listener opens a detail screen for the tapped record, and the screen it opens
 * depends on the record's fromSource.
 */
package com.garleza.materials.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.activity.WorkOrderDetailActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.activity.ContractorDetailActivity;
import com.garleza.materials.contract.CostUpdateApproveContract;
import com.garleza.materials.model.bean.CostUpdateApproveBean;
import com.garleza.materials.presenter.CostUpdateApprovePresenter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router("CostUpdateApproveActivity")
public class CostUpdateApproveActivity extends BaseWorkFlowDetailActivity<CostUpdateApprovePresenter> implements CostUpdateApproveContract.View {

    /**
     * Fields ending in 1 show the old record and those ending in 2 the new record, matching the
     * dataType values used in the click listener.
     */
    private TextView tvName1, tvContent1, tvName2, tvContent2;
    private TableLinearLayout tllRemark;
    private RelativeLayout tlProject1, tlProject2;

    @Override
    protected int getHanderLayoutId() {
        return R.layout.cost_activity_update_approve;
    }

    @Override
    protected void initData(View view) {
        getTitleView().setMiddleText("用工单修正详情");

        // The views come from the header view passed in, and they must be found before
        // initLoadData because the later initDetail callback writes into them.
        tvName1 = (TextView) view.findViewById(R.id.tv_name1);
        tvContent1 = (TextView) view.findViewById(R.id.tv_content1);
        tvName2 = (TextView) view.findViewById(R.id.tv_name2);
        tvContent2 = (TextView) view.findViewById(R.id.tv_content2);
        tllRemark = (TableLinearLayout) view.findViewById(R.id.tll_remark);
        tlProject1 = (RelativeLayout) view.findViewById(R.id.tl_project1);
        tlProject2 = (RelativeLayout) view.findViewById(R.id.tl_project2);
        initLoadData();
    }

    @Override
    public void initDetail(final CostUpdateApproveBean costUpdateApproveBean) {

        tvName1.setText(costUpdateApproveBean.oldVo.projectName);
        tvContent1.setText("合计费用：" + FormatUtil.formatMoneyUnit(costUpdateApproveBean.oldVo.fee));
        tvName2.setText(costUpdateApproveBean.newVo.projectName);
        tvContent2.setText("合计费用：" + FormatUtil.formatMoneyUnit(costUpdateApproveBean.newVo.fee));

        // The correction reason goes in the right-hand text of the remark row.
        tllRemark.setRightText(costUpdateApproveBean.correctReason);

        // The creator and state go to the base class's back-out view, and the creator, time and
        // flow instance go to its workflow section.
        initBackOutView(costUpdateApproveBean.createUserId, costUpdateApproveBean.state);
        updateWorkFlowUi(costUpdateApproveBean.createUser, costUpdateApproveBean.createTime, costUpdateApproveBean.flowInstance);


        // One listener serves both rows and tells them apart by which view was clicked.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: old record, 2: new record
                int dataType = tlProject1 == v ? 1 : 2;
                // Tapping tlProject2 gives dataType 2 and so the newVo record. Any view other than
                // tlProject1 counts as the new record.
                CostUpdateApproveBean.VoBean bean = dataType == 1 ? costUpdateApproveBean.oldVo : costUpdateApproveBean.newVo;
                // Sources 1 and 2 open the work order detail, 3 and 6 the prediction detail, and 4
                // and 5 the contractor detail. Any other fromSource opens nothing. Every branch
                // passes the record's costPersonnelId as "ID" and dataType as "dateType".
                switch (costUpdateApproveBean.fromSource) {
                    case 1:
                    case 2:
                        Intent intent = new Intent(CostUpdateApproveActivity.this, WorkOrderDetailActivity.class);
                        intent.putExtra("ID", bean.costPersonnelId);
                        // Source 1 maps to menuId 3020101 and source 2 to 3020102. The contractor
                        // branch below uses the same pair for sources 4 and 5.
                        intent.putExtra("menuId", costUpdateApproveBean.fromSource == 1 ? 3020101 : 3020102);
                        intent.putExtra("dateType", dataType);
                        startActivity(intent);
                        break;
                    case 3:
                    case 6:
                        // The intent variable declared under case 1 is in scope for the whole
                        // switch block, so it is assigned again here without a new declaration.
                        intent = new Intent(CostUpdateApproveActivity.this, PredictionDetailsActivity.class);
                        intent.putExtra("ID", bean.costPersonnelId);
                        intent.putExtra("dateType", dataType);
                        startActivity(intent);
                        break;
                    case 4:
                    case 5:
                        Intent intent2 = new Intent(CostUpdateApproveActivity.this, ContractorDetailActivity.class);
                        intent2.putExtra("ID", bean.costPersonnelId);
                        intent2.putExtra("menuId", costUpdateApproveBean.fromSource == 4 ? 3020101 : 3020102);
                        intent2.putExtra("dateType", dataType);
                        // The contractor detail is also told not to show its right-hand title
                        // button.
                        intent2.putExtra("showRightButton", false);
                        startActivity(intent2);
                        break;
                }

            }
        };


        tlProject1.setOnClickListener(listener);
        tlProject2.setOnClickListener(listener);

    }

    @Override
    public void initLoadData() {
        // The base class's load step runs first, then the detail query for the id the base class
        // holds in mId.
        super.initLoadData();
        mPresenter.queryDetail(mId);
    }

    @Override
    protected CostUpdateApprovePresenter createPresenter() {
        return new CostUpdateApprovePresenter();
    }
}
