/*
 * A presenter fetches a type list, shown through a list view.
 */
package com.garleza.artificial.contract;

import com.garleza.base.contract.ListDataView;

public interface WorkTypeListContract {

    interface Presenter {


        void getTypeList();
    }

    interface View extends ListDataView {

    }
}
