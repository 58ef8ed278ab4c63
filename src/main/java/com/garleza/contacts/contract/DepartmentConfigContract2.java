/*
 * Declares a view that shows a department by id and a presenter that loads the whole org list.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;

public interface DepartmentConfigContract2 {

    interface View extends ShowLoadView {

        void showDepartment(long id);
    }

    interface Presenter {

        void getCompanyOrgAllList();
    }
}
