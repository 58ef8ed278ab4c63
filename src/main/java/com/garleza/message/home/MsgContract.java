/*
 * Defines the message home screen as a view and presenter pair: the presenter loads conversations,
 * the user's companies and IM login state, and reports back through the view's callbacks. System
 * conversations arrive through separate init callbacks, one per kind, while ordinary ones go
 * through the list view.
 */
package com.garleza.message.home;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.contract.BaseRequestPermissionView2;
import com.garleza.base.contract.ListDataView;
import com.garleza.home.bean.AppCompanyListBean;
import com.hyphenate.chat.EMConversation;

import java.util.List;

/**
 * 消息首页
 */
public interface MsgContract {

    /**
     * 会话列表为列表数据，系统会话（云秘书、商城、团队、好友申请、业务单、其他企业）显示为头部
     */
    interface View extends ListDataView, BaseRequestPermissionView2 {

        /**
         * Receives the same list type that initConversation and deleteGroupRefresh take as a
         * parameter.
         */
        void queryMyCompanyListFinish(List<AppCompanyListBean> companyListBeanList);

        /**
         * 加载结束，云秘书未读数、聊天未读数、群聊数和最近的会话
         */
        void setConversationInfo(int yunMsgNum, int msgNum, int groupNum, EMConversation emConversation);

        /**
         * Each init method here gets the conversation for one header slot and may receive null if
         * the presenter has none.
         */
        void initYunSecretary(EMConversation yunCon);

        void initUserInfoChange(EMConversation userCon);

        void initStoreInfo(EMConversation mall);

        void initFriendInfo(EMConversation friend);

        void initBusinessForm(EMConversation business);

        /**
         * 团队通知，type 为该会话 id
         */
        void initSystemNotice(EMConversation notice, String type);

        /**
         * 其他企业：未读数、最后一条消息、时间
         */
        void initOtherCompanyView(int msgCount, String message, String msgTime);

        /**
         * Result of queryUpMarket, delivered as the raw response bean.
         */
        void isUpMarketSuccess(BaseProjectMarketBean res);

        /**
         * Takes a list position like the one given to deleteConversation, so the view can remove
         * that row.
         */
        void deleteConversationSuccess(int position);

        /**
         * 环信登录成功
         */
        void loginImSuccess();

        void initSearchView();

        void clearHeaderView();

        /**
         * Gets a code and message string rather than a parsed bean.
         */
        void loginValidateFinish(String code, String msg);
    }

    interface Presenter {
        /**
         * 桌面和首页 tab 的未读角标
         */
        void updateDesktop(boolean isBB);

        /**
         * 群解散或被移出后删除该会话并刷新
         */
        void deleteGroupRefresh(String groupId, boolean isBB, List<AppCompanyListBean> companyList);

        /**
         * isBB is passed unchanged, as in updateDesktop and deleteGroupRefresh.
         */
        void queryUpMarket(boolean isBB);

        void deleteConversation(EMConversation conversation, int position);

        /**
         * 重新登录环信
         */
        void loginCheck();

        /**
         * isFirstLoad separates the first load from later refreshes; isBB and companyList are
         * passed as in deleteGroupRefresh.
         */
        void initConversation(boolean isFirstLoad, boolean isBB, List<AppCompanyListBean> companyList);

        void queryMyCompanyList();

        void queryUserLocationRule();
    }
}
