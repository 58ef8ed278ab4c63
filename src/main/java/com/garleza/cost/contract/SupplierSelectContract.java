/*
 * Contract for choosing a supplier. The presenter pages through material suppliers by keyword,
 * page index and page size into a plain list view.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ListDataView;

public interface SupplierSelectContract {
    interface View extends ListDataView{

    }
    interface Presenter{

        void queryMaterialsSupplier(String keyword, int pageIndex, int pagerSize);

    }

}
