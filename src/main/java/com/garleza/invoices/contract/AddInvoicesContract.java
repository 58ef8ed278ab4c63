/*
 * Pairs an add-invoice presenter that requests the cost item list with a view that receives that
 * list. The view also inherits loading, upload-table and upload callbacks.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.invoices.beans.CostTypeBean;
import com.garleza.workflow.contract.BaseUploadTableView;

import java.util.List;

public interface AddInvoicesContract {
    interface Presenter {
        void queryCostItemList();
    }

    interface View extends ShowLoadView, BaseUploadTableView, BaseUploadViewN {
        void initCostItem(List<CostTypeBean> list);
    }
}
