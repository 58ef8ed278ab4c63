/*
 * Declares the view and presenter for the contacts tree: getCompanyOrgAllList delivers a
 * ContactsDepartmentBean to onCompanyOrgAllListInit, and savePersonDb takes one person.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.model.bean.ContactsPersonBean;

public interface ContactsContract {

    interface View extends ShowErrorView {

        void onCompanyOrgAllListInit(ContactsDepartmentBean bean);

    }

    interface Presenter {

        void getCompanyOrgAllList();

        void savePersonDb(ContactsPersonBean person);
    }
}
