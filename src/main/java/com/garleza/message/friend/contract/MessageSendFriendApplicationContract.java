/*
 * MVP pair for sending a friend application: the presenter takes a filled upload record, and the
 * view's sendApplicationSuccess receives a result string.
 */
package com.garleza.message.friend.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.message.friend.bean.MessageUploadApplicationBean;

public interface MessageSendFriendApplicationContract {

    interface Presenter {

        /**
         * 发送申请
         *
         * @param friendBean
         */
        void sendApplication(MessageUploadApplicationBean friendBean);
    }

    interface View extends ShowLoadView {

        /**
         * 发送好友申请成功
         *
         * @param result
         */
        void sendApplicationSuccess(String result);
    }
}
