/*
 * Declares how the approval-detail screen and its presenter talk to each other. The presenter
 * loads the detail and the flow, stores the catalog id and the final amount, and submits a
 * refusal. The view adds a filler for each form type, plus a flow receiver, to the base workflow
 * and list views.
 */
package com.garleza.message.form;

import com.garleza.base.contract.ListDataView;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.message.form.bean.GeneralApproveDetailBean;
import com.garleza.message.form.bean.PrintingApproveDetailBean;
import com.garleza.message.form.bean.RequestApproveDetailBean;
import com.garleza.workflow.bean.FlowBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

/**
 * 审批流程详情
 */
public interface FormApproveDetailContract {
    interface Presenter {
        void setCatalogId(String catalogId);
        void getFlow();
        void getApproveDetail(String mId, int mMenuId,String mNodeInstanceId);
        void isAgreeAuditForm(CompactAddQrrBean bean, String cid);
        /**
         * Receives the final amount as typed; the activity checks it is above zero before calling.
         */
        void setLastMoney(String trim);
    }

    interface View extends BaseWorkFlowDetailContract.View, ListDataView {
        /**
         * 合同请款申请
         */
        void initApplyForm(RequestApproveDetailBean data);

        /**
         * 通用审批类型（通用、技术）
         */
        void initGeneralForm(GeneralApproveDetailBean data);

        /**
         * 盖章类型
         */
        void initPrintingForm(PrintingApproveDetailBean data);

        /**
         * Delivers the flow whose cid the activity keeps for later refusals.
         */
        void initFlowBean(FlowBean data);

    }

}
