/*
 * Contract whose presenter loads menu operations for an int menu type into a list view.
 */
package com.garleza.home.contract;

import com.garleza.base.contract.ListDataView;

public interface MenuOperationListContract {

    interface Presenter {
        void getMenuOperation(int menuType);
    }

    interface View extends ListDataView {
    }
}
