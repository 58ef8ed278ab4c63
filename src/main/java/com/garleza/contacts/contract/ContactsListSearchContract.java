/*
 * Repeats the ContactsListContract members and adds search: the view also extends ListDataView and
 * BaseSearchContract.View and gains searchResult, which takes a ContactsListBean list apart from
 * the list given to initContactsPerson.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.BaseSearchContract;
import com.garleza.base.contract.ListDataView;
import com.garleza.contacts.model.bean.ContactsListBean;

import java.util.List;

public interface ContactsListSearchContract {

    interface View extends ListDataView, BaseSearchContract.View {
        void initContactsPerson(List<ContactsListBean> data);
        void transferPowerSuccess();
        void searchResult(List<ContactsListBean> data);
    }

    interface Presenter {
        void queryAllUserList(int orgId);
        void transferPower(String userId);
        void queryLocalUserList(List<ContactsListBean> contactsListBeans, String lastOrder, int porgId);
    }
}
