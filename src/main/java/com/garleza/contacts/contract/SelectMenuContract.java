/*
 * Declares a view joining load and list-data behaviour, and a presenter that queries menus by role
 * id.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.contract.ShowLoadView;

public interface SelectMenuContract {
    interface View extends ShowLoadView, ListDataView {

    }

    interface Presenter {
        void queryMenuList(String roleId);


    }
}
