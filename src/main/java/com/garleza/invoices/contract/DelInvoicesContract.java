/*
 * Defines a presenter that fetches one invoice by id, and a view that can show loading, handles
 * upload tables, and receives the detail bean.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface DelInvoicesContract {
    interface Presenter {
        void queryDetail(String id);
    }

    interface View extends ShowLoadView, BaseUploadTableView {
        void initDetail(AddApproveBean bean);
    }
}
