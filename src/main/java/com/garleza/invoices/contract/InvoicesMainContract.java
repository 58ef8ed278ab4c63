/*
 * A paged list query and an amount query take the same InvoiceQueryBean filter. The view receives
 * list data, the amount bean, and a signal that results exist.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.invoices.beans.InvoiceAmountBean;
import com.garleza.invoices.beans.InvoiceQueryBean;

public interface InvoicesMainContract {
    interface Presenter {
        void queryList(InvoiceQueryBean bean, int page);

        void queryInvoiceAmount(InvoiceQueryBean bean);
    }

    interface View extends ListDataView {
        void onInvoiceAmount(InvoiceAmountBean data);

        void onDataNotEmptyCallBack();
    }
}
