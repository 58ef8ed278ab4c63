/*
 * Extends the shared workflow detail view with a callback that receives a DelApproveBean loaded by
 * the presenter's by-id query.
 */
package com.garleza.invoices.contract;

import com.garleza.invoices.beans.DelApproveBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface InvoicesDelApproveContract {
    interface Presenter {
        void queryDetail(String id);
    }

    interface View extends BaseWorkFlowDetailContract.View {
        void initDetail(DelApproveBean bean);
    }
}
