/*
 * Contract for a cost list. The presenter loads a page of cost items for one query type into a
 * list view.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ListDataView;

public interface UpdateNoSendContract {
    interface View extends ListDataView {

    }

    interface Presenter {

        void queryCostListPage(int queryType);
    }
}
