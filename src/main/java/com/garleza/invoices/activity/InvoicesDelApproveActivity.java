/*
 * Shows the approval detail of an invoice cancellation inside the shared workflow detail screen.
 * initData binds a small invoice summary and a reason row and starts the load for mId. initDetail
 * fills them from DelApproveBean, whose invoiceVo holds the invoice itself, and passes the
 * creator, state and flow data to the base class.
 */
package com.garleza.invoices.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.invoices.InvoicesValue;
import com.garleza.invoices.R;
import com.garleza.invoices.beans.DelApproveBean;
import com.garleza.invoices.contract.InvoicesDelApproveContract;
import com.garleza.invoices.presenter.InvoicesDelApprovePresenter;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.workflow.activity.BaseWorkFlowDetailActivity;

@Router("InvoicesDelApproveActivity")
public class InvoicesDelApproveActivity extends BaseWorkFlowDetailActivity<InvoicesDelApprovePresenter> implements InvoicesDelApproveContract.View {

    private ImageView ivImage;
    private TextView tvText, tvContent;
    private TableLinearLayout tllRemark;
    private View rlInfo;

    @Override
    protected int getHanderLayoutId() {
        return R.layout.invoices_activity_del_approve;
    }

    @Override
    protected void initData(View view) {
        mIsAutograph = false;
        getTitleView().setMiddleText("作废发票详情");
        ivImage = view.findViewById(R.id.iv_image);
        tvText = view.findViewById(R.id.tv_text);
        tvContent = view.findViewById(R.id.tv_content);
        tllRemark = view.findViewById(R.id.tll_remark);
        rlInfo = view.findViewById(R.id.rl_info);
        initLoadData();
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        mPresenter.queryDetail(mId);
    }

    @Override
    protected InvoicesDelApprovePresenter createPresenter() {
        return new InvoicesDelApprovePresenter();
    }

    @Override
    public void initDetail(final DelApproveBean bean) {
        // Both codes are 1-based: docType 1 with invoiceType 2 reads invoiceTypeTitle[0][1], and a
        // 0 or an out-of-range code throws.
        tvText.setText(InvoicesValue.invoiceTypeTitle[bean.invoiceVo.docType - 1][bean.invoiceVo.invoiceType - 1]);
        // invoiceType 1 gets one icon; every other type shares the second.
        if (bean.invoiceVo.invoiceType == 1) {
            ivImage.setImageResource(R.mipmap.invoices_ic_zhuanpiao);
        } else {
            ivImage.setImageResource(R.mipmap.invoices_ic_pupiao);
        }
        tvContent.setText("发票号码：" + bean.invoiceVo.invoiceCode);
        tllRemark.setRightText(bean.cancelReason);
        // bean is final so the listener can use it; a tap opens the full invoice detail for
        // invoiceVo.invoiceId with false as the extra flag.
        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoicesDetailsActivity.startActivity(InvoicesDelApproveActivity.this, bean.invoiceVo.invoiceId, false);
            }
        });
        initBackOutView(bean.createUserId, bean.state);
        updateWorkFlowUi(bean.createUser, bean.createTime, bean.flowInstance);
    }
}
