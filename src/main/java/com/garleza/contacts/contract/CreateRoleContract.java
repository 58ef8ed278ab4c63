/*
 * Declares a view and presenter pair where submitData sends a ContactsCreateRoleBean and the view
 * hears submitFinish.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.contacts.model.bean.ContactsCreateRoleBean;

public interface CreateRoleContract {

    interface View extends ShowLoadView {
        void submitFinish();
    }

    interface Presenter {
        void submitData(ContactsCreateRoleBean model);

    }
}
