/*
 * Connects a paged, name-filtered contract list query to a generic list data view.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ListDataView;

public interface InvoicesContractListContract {
    interface Presenter {
        void queryList(int requestType, String name, int page, String cid);
    }

    interface View extends ListDataView {
    }
}
