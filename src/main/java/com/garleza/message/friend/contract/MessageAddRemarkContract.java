package com.garleza.message.friend.contract;

import com.garleza.base.contract.ShowLoadView;

public interface MessageAddRemarkContract {

    interface Presenter {

        /**
         * 添加备注
         * @param userId
         * @param friendDesc
         */
        void updateFriendDesc(String userId, String friendDesc);

        /**
         * 处理申请
         * @param userId
         * @param toId
         * @param friendshipType
         */
        void handleApplication(String userId, String toId, int friendshipType);
    }

    /**
     * updateSuccess hands back the saved friendDesc, so the view can show it without reloading;
     * updateError takes nothing.
     */
    interface View extends ShowLoadView {

        /**
         * 添加备注成功
         *
         * @param friendDesc
         */
        void updateSuccess(String friendDesc);

        /**
         * 添加备注失败
         */
        void updateError();

        /**
         * 处理申请
         *
         * @param applyId
         */
        void initHandleApplication(String applyId);
    }
}
