/*
 * Declares the requests the chat screen can make of its presenter, such as saving a message,
 * loading group members and checking or changing blacklist state, and the callbacks the screen
 * implements to receive the outcomes.
 */
package com.garleza.message.chat;

import com.garleza.base.contract.ShowLoadView;

public interface ChatContract {

    interface View extends ShowLoadView {
        void saveMessageSuccess();
        void saveMessageFailed();

        void onGroupMemberInfo(int size);

        void initChatState(boolean isAdd);

        void setChatStateSuccess(boolean isAdd);

        void initGroupTitle(String groupName);
    }

    interface Presenter {
        /**
         * 保存消息
         */
        void saveMessage(String receiverId, int senderType, int receiverType, String senderName, String receiverName, String msg);

        /**
         * 获取群成员
         */
        void getGroupMemberInfo(String groupId);

        /**
         *  校验黑名单
         */
        void checkBlackList(String toUserId);

        /**
         * isBlack chooses between adding and removing; ChatActivity passes true when its stored
         * state is BLACK_OUT.
         */
        void userToBlackList(String toUserId, boolean isBlack);
    }
}
