/*
 * MVP pair for a friend's detail screen. The presenter loads a user by friendship id, user id and
 * friend type, or deletes that friendship. The view answers with initUserDetail or
 * deleteFriendSuccess and also gets loading display and permission-request callbacks.
 */
package com.garleza.message.friend.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.message.friend.bean.MessageFriendDetailBean;

public interface MessageFriendDetailContract {

    interface Present {

        /**
         * 根据用户ID 获取用户详情
         *
         * @param friendshipId
         * @param userId
         * @param friendType
         */
        void getUserById(String friendshipId,String userId,int friendType);


        /**
         * 根据好友关系id 删除好友
         *
         * @param friendshipId
         * @param userId
         * @param friendType
         */
        void deleteFriendById(String friendshipId, String userId, int friendType);


    }

    interface View extends ShowLoadView, BaseRequestPermissionView {

        /**
         * 获取用户详情成功
         */

        void initUserDetail(MessageFriendDetailBean bean);


        /**
         * 删除好友成功
         */

        void deleteFriendSuccess();
    }
}
