/*
 * Binds a paged invoice query, filtered by an InvoiceQueryBean, to a plain list data view that
 * adds no methods.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.invoices.beans.InvoiceQueryBean;

public interface InvoicesMyListContract {
    interface Presenter {
        void queryList(InvoiceQueryBean bean, int page);
    }

    interface View extends ListDataView {

    }
}
