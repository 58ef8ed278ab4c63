/*
 * Declares the view and presenter for creating a chat room from a list of contacts, with view
 * callbacks for success, failure, and the onMemberJustMe and onMemberEmpty cases.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.ContactsPersonBean;

import java.util.List;

public interface ContactsChooseContract {

    interface View extends ShowLoadView {

        void createChatRoomSuccess();

        void createChatRoomFailed();

        void onMemberJustMe();

        void onMemberEmpty();
    }

    interface Presenter {

        void createChatRoom(List<ContactsPersonBean> data, String chatRoomName, String companyId);
    }
}
