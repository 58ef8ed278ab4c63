/*
 * Declares the view and presenter for configuring a department: the presenter loads org info by id
 * and adds a department with a main user, while the view receives the info, success, and flags for
 * header tip and bottom state.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.model.bean.ContactsPersonBean;

public interface DepartmentConfigContract {

    interface View extends ShowErrorView {

        void initOrgInfo(ContactsOrgInfoBean data);

        void addDepartmentSuccess();

        void showHeaderTip(boolean isAddMainUser);

        void showBottomState(boolean isAddSubDepartMent);
    }

    interface Presenter {

        void getCompanyOrgAllList(long orgId);

        void addDepartment(String name, long orgIf, ContactsPersonBean mainUser);
    }
}
