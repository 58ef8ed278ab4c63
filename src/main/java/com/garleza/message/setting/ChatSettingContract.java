/*
 * Pairs the group settings screen with its presenter. Each Presenter request reports back through
 * View callbacks. For example, getGroupMemberInfo answers with onGroupMemberInfo, and blockMessage
 * answers with onBlockMessageSuccess or onUnBlockMessageSuccess. View extends ShowLoadView, whose
 * error and loading methods the presenter also calls.
 */
package com.garleza.message.setting;

import com.hyphenate.chat.EMGroup;
import com.garleza.base.contract.ShowLoadView;

import java.util.List;

/**
 * 群聊设置
 */

public interface ChatSettingContract {

    interface View extends ShowLoadView{

        void onGroupInfoInit(EMGroup emGroup);
        void onGroupMemberInfo(String groupId);
        void onBlockMessageSuccess();
        void onUnBlockMessageSuccess();
        void onDestroyGroupSuccess();
        void onLeaveGroupSuccess();
        void onAddUsersToGroupSuccess();
        void onEaseGroupMembersIconFailed(String errorMsg);
        void onEaseGroupMembersIconSuccess(List<ChatPersonBean> list);
        void onRemoveUserFromGroupSuccess();
    }

    interface Presenter{
        void getGroupInfo(String groupId);
        void removeUserFromGroup(String groupId, String imUserId);
        void getGroupMemberInfo(String groupId, String ownerId);
        void blockMessage(boolean isBlockGroup, String groupId);
        void destroyGroup(String groupId);
        void leaveGroup(String groupId);
        /**
         * Takes the group ID and the IM user IDs to add.
         */
        void addUsersToGroup(String s, String[] strings);
        void getEaseGroupMembersIcon(String groupId);
    }

}
