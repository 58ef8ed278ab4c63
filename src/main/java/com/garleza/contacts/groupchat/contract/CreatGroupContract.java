/*
 * Pairs the group-creation screen with its presenter. The view asks for contacts and for a new
 * group, and the presenter answers through initContactsPerson, addGroupSuccess or the inherited
 * error calls.
 */
package com.garleza.contacts.groupchat.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.contacts.groupchat.bean.CreateGroupChatBean;
import com.garleza.contacts.model.bean.ContactsListBean;

import java.util.List;

public interface CreatGroupContract {
    interface Presenter {

        void queryAllUserList(int type, List<String> chooseMemberImIds);

        void addGroup(List<CreateGroupChatBean> listId);


    }

    interface View extends ShowErrorView {
        void initContactsPerson(List<ContactsListBean> contactsList);

        void addGroupSuccess(String groupName, String groupId, String groupUri, String desc);

    }

}
