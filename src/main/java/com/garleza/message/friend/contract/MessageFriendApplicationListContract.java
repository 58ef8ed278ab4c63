package com.garleza.message.friend.contract;

import com.hyphenate.chat.EMMessage;
import com.garleza.base.contract.ListDataView;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;

public interface MessageFriendApplicationListContract {

    /**
     * removeMessage carries the row position, so removeMessageSuccess can drop that exact row
     * without reloading the page.
     */
    interface Presenter {

        /**
         * 好友申请列表
         *
         * @param page
         */
        void getFriendApplicationList(int page);

        /**
         * 获取申请详情
         *
         * @param applyId
         * @param fromId
         * @param friendshipType
         */
        void getApplyById(String applyId, String fromId, int friendshipType);

        /**
         * 标记消息已读
         *
         * @param message
         */
        void markMessageAsRead(EMMessage message);

        /**
         * 删除申请
         *
         * @param friendshipId
         * @param position
         */
        void removeMessage(String friendshipId, int position);
    }

    /**
     * initApplyData passes applyId and toId along with the detail, so the view need not keep them
     * itself. messageExpiration reports an expired message.
     */
    interface View extends ListDataView {

        /**
         * 消息过期
         */
        void messageExpiration();

        /**
         * 初始化消息
         *
         * @param data
         * @param applyId
         * @param toId
         */
        void initApplyData(MessageGetApplyByIdBean data, String applyId, String toId);

        /**
         * 删除消息成功
         *
         * @param position
         */
        void removeMessageSuccess(int position);

        /**
         * 通知消息
         */
        void notifyMessage();
    }
}
