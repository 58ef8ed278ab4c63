/*
 * MVP pair for one friend application: the presenter's getApplyById fetches it by id, and the view
 * gets the result through initApplyData, with loading display from ShowLoadView.
 */
package com.garleza.message.friend.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;

public interface MessageFriendApplicationContract {

    interface Presenter {

        /**
         * 获取申请详情
         *
         * @param applyId 申请id
         */
        void getApplyById(String applyId);
    }

    interface View extends ShowLoadView {

        /**
         * 申请用户数据
         *
         * @param data
         */
        void initApplyData(MessageGetApplyByIdBean data);
    }
}
