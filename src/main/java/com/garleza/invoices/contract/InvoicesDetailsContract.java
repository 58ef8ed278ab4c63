/*
 * The presenter loads one invoice by id, and the view, which can show loading, receives it as an
 * AddApproveBean.
 */
package com.garleza.invoices.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.invoices.beans.AddApproveBean;

public interface InvoicesDetailsContract {
    interface Presenter {
        void queryDetail(String id);
    }

    interface View extends ShowLoadView {
        void initDetail(AddApproveBean bean);
    }
}
