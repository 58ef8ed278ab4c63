/*
 * Declares the edit-invoice screen contract: the presenter posts an invoice bean to a given URL,
 * and the view is told on success.
 */
package com.garleza.my.invoice.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.invoice.bean.MyUploadInvoiceBean;

public interface MyEditInvoiceInfoContract {

    interface View extends ShowLoadView {
        void updateSuccess();
    }

    interface Presenter {
        void updateCompanyTaxInfo(MyUploadInvoiceBean bean, String url);
    }

}
