/*
 * Declares the view and presenter pair for updating an organization's main user and loading its
 * user list; results come back through updateMainUserSuccess and setOrgUserList.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.ContactsPersonBean;

import java.util.List;

public interface AddChargeContract {

    interface View extends ShowLoadView {

        void updateMainUserSuccess();

        void setOrgUserList(List<ContactsPersonBean> result);
    }

    interface Presenter {

        void updateMainUser(long orgId, String genre, String userId, String postName);

        void queryOrgList(long orgId);
    }
}
