/*
 * Reduced form of the friend-detail contract: the presenter looks up a user by friendship id and
 * user id, and the view only receives the resulting detail record.
 */
package com.garleza.message.friend.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.message.friend.bean.MessageFriendDetailBean;

public interface MessageMailDetailContract {

    interface Present {

        /**
         * 根据用户ID获取用户详情
         * @param friendshipId
         * @param userId
         */
        void getUserById(String friendshipId, String userId);
    }

    interface View extends ShowLoadView {

        /**
         * 获取用户详情成功
         * @param bean
         */

        void initUserDetail(MessageFriendDetailBean bean);
    }

}
