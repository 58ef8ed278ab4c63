/*
 * Contract for searching company projects. The presenter searches by keyword, and the results go
 * to a list-data view that adds no methods.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ListDataView;

public interface ProgramSelectContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void queryCompanyProject(String keyword);

    }
}
