/*
 * Declares the invoice-info screen contract: the presenter queries the company's tax details and
 * hands them to the view.
 */
package com.garleza.my.invoice.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.my.invoice.bean.MyInvoiceInfoBean;

public interface MyInvoiceInfoContract {
    interface View extends ShowLoadView {
        void initDetail(MyInvoiceInfoBean bean);
    }

    interface Presenter {
        void queryCompanyTaxInfo();
    }
}
