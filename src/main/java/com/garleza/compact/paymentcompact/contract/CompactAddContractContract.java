/*
 * Declares the view and presenter pair for the new-contract screen. The presenter submits a
 * contract with a record id and attached files, runs an audit-form check, and loads contract,
 * company and project lists. The view receives list data, load state and upload results, and the
 * onS1 callback.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.compact.paymentcompact.bean.CompactAddContractUploadBean;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.contract.BaseUploadFileViewN;
import com.garleza.workflow.contract.BaseUploadTableView;

import java.util.List;

/**
 * 功能 新建合同contract
 */
public interface CompactAddContractContract {

    interface View extends ShowLoadView, BaseUploadFileViewN, BaseUploadTableView, ListDataView {

        /**
         * Called by CompactAddContractPresenter when isAgreeAuditForm succeeds, and it carries no
         * data.
         */
        void onS1();
    }

    interface Presenter {

        /**
         * The presenter stores vId and stringList on the bean before uploading, so both go out
         * with the request.
         */
        void addFeeContractPay(CompactAddContractUploadBean uploadBean, String vId, WorkFlowManager workFlowManager, List<Object> stringList);

        void isAgreeAuditForm(CompactAddQrrBean uploadBean, String projectType);

        void queryContractListPage(String projectName, String projectId, String companyId);

        void queryMyCompanyList();

        void queryCompanyProject(String projectName, String companyId);
    }

}
