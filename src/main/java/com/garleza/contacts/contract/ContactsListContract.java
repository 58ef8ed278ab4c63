/*
 * Declares the view and presenter for a contacts list: the presenter queries by org id, from a
 * local list with a last order value, or transfers power to a user id; the view takes
 * ContactsListBean lists and transferPowerSuccess.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.contacts.model.bean.ContactsListBean;

import java.util.List;

public interface ContactsListContract {

    interface View extends ShowErrorView {

        void initContactsPerson(List<ContactsListBean> data);

        void transferPowerSuccess();
    }

    interface Presenter {

        void queryAllUserList(int orgId);

        void transferPower(String userId);

        void queryLocalUserList(List<ContactsListBean> contactsListBeans, String lastOrder, int porgId);
    }
}
