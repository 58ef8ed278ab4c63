/*
 * Adds a by-id invoice detail query on top of the shared workflow detail view, which receives the
 * result as an AddApproveBean.
 */
package com.garleza.invoices.contract;

import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface InvoicesAddApproveContract {
    interface Presenter {
        void queryDetail(String id);
    }

    interface View extends BaseWorkFlowDetailContract.View {
        void initDetail(AddApproveBean bean);
    }
}
