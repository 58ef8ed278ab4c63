/*
 * A presenter loads a list of invoice dictionary entries with no arguments and hands them to a
 * view that can show loading.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.invoices.beans.InvoiceDictionaryBean;

import java.util.List;

public interface InvoicesQuerySelectorContract {
    interface Presenter {
        void queryList();
    }

    interface View extends ShowLoadView {
        void onQueryFinish(List<InvoiceDictionaryBean> data);
    }
}
