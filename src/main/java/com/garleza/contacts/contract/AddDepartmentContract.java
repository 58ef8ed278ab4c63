/*
 * Declares a view and presenter pair where addDepartment takes a name, an id and a main user, and
 * success is reported through addDepartmentSuccess.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.ContactsPersonBean;

public interface AddDepartmentContract {

    interface View extends ShowLoadView {

        void addDepartmentSuccess();

    }

    interface Presenter {

        void addDepartment(String name, long id, ContactsPersonBean mainUser);
    }
}
