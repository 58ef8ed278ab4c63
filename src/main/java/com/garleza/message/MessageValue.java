/*
 * Shared constants for the messaging module. They are the extension attribute keys that
 * MessageUtil writes and reads on Hyphenate messages, request parameter names, integer status and
 * type codes grouped by feature, fixed identifier strings, and a scan URL prefix.
 */
package com.garleza.message;

import com.garleza.model.api.ApiDefine;

public interface MessageValue {

    //----------环信静态变量----------
    //扩展消息字段
    String TO_USER_ID = "toUserId";
    /**
     * MessageUtil reads the TO_ keys when the current user sent the last message, to find the
     * peer's id, nickname and avatar.
     */
    String TO_USER_NICK = "toUserNick";
    String TO_USER_PIC = "toUserPic";

    /**
     * setMessageExt writes these three keys from the stored login info on each message it is
     * given.
     */
    String FROM_USER_ID = "fromUserId";
    String FROM_USER_NICK = "fromUserNick";
    String FROM_USER_PIC = "fromUserPic";

    /**
     * Any non-empty value under this key makes setMessageInfo show the form label instead of the
     * message digest.
     */
    String IS_FORM = "isForm";
    String IS_DOC = "isDoc";
    String FORM_TYPE = "formType";
    String FORM_CONTENT = "content";
    String FORM_URL = "formUrl";
    String FORM_TITLE = "formTitle";
    String FORM_TYPE_URL = "formTypeUrl";
    String DOC_NAME = "docName";
    String DOC_URL = "docUrl";
    String DOC_SIZE = "docSize";
    /**
     * Holds the same string as PARAMS_OTHER_CONTENT, so the two names refer to one key.
     */
    String OTHER_CONTENT = "otherContent";
    String MAP_TITLE = "mapTitle";

    String PARAMS_TITLE = "title";
    String PARAMS_IMG = "img";
    String PARAMS_URGENT = "urgent";
    String PARAMS_MENU_ID = "menuId";
    String PARAMS_MENU_NAME = "menuName";
    String PARAMS_TASK = "task";
    String PARAMS_ORGNAME = "orgName";
    String PARAMS_SOURCE_APPID = "sourceAppId";
    String PARAMS_NODE_INSTANCE_ID = "nodeInstanceId";
    String PARAMS_CURRENT_APPID = "currentAppId";
    String PARAMS_DETAIL_ID = "detailId";
    String PARAMS_SKIPID = "skipId";
    String PARAMS_OTHER_CONTENT = "otherContent";

    String PARAMS_USER_ACCOUNT = "userAccount";
    String PARAMS_HEAD_ICON = "headIcon";

    String PARAMS_SUBTITLE = "subTitle";

    /**
     * Three states with codes 0 to 2. The same integers are reused by other groups below, so a
     * value only means something next to its own group.
     */
    int TO_BE_TREATED = 0;  //待处理
    int ALREADY_ADDED = 1;  //已添加
    int NOT_ADDED = 2;  //未添加


    //----------好友静态变量----------
    int FRIEND_TYPE_NORMAL_BB = 4;   //普通版
    /**
     * Action codes for a friend button. BTN_TYPE_ADD and APPLICATION_THROUGH are both 1 but belong
     * to different fields.
     */
    int BTN_TYPE_ADD = 1;//添加好友操作
    int BTN_TYPE_REMOVE = 2;//删除好友操作
    int APPLICATION_THROUGH = 1;  //同意好友申请
    int HAVE_APPLIED = 0;  //已申请

    String PARAMS_FRIEND_DESC = "friendDesc";
    String PARAMS_FRIEND_TYPE = "friendType";
    String PARAMS_FRIEND_ID = "friendId";
    String FRIEND_APPLY_ID = "friendApplyId";
    String PARAMS_USER_TYPE = "userType";
    String PARAMS_FRIENDSHIP_ID = "friendshipId";
    String PARAMS_FRIEND_SHIPTYPE = "friendshipType";
    String PARAMS_APPLY_USER_NAME = "applyUserName";
    String FLAG_BYTIME_OR_BYWORKER = "flag";
    int EMPLOYING_WAY_BY_TIME = 1;//计时用工


    //----------账单静态变量----------
    int CHECKUP_UN = 0;  //未稽查
    int CHECKUP_ON = 1;  //已稽查
    int FILE_BOX_TYPE_RECEIVE = 1;  //接收
    int FILE_BOX_TYPE_SEND = 2;  //发送


    //----------系统通知消息类型----------
    int CONTENT_TYPE_TEXT = 1;  //文字
    int CONTENT_TYPE_VIDEO = 2;  //视频
    int CONTENT_TYPE_IMG = 3;  //图片
    int CONTENT_TYPE_FILE = 4;  //文件
    int CONTENT_TYPE_VOICE = 5;  //声音


    //-----------系统环信静态变量-------------
    String GARLEZA_ADMIN_USER = "qdtecadmin_user";
    String GARLEZA_ADMIN_MALL = "qdtecadmin_mall";
    String GARLEZA_ADMIN_BUSINESS = "qdtecadmin_business";
    String GARLEZA_ADMIN_WALLET = "qdtecadmin_wallet";
    String GARLEZA_ADMIN_FRIEND = "qdtecadmin_friend";
    String GARLEZA_ADMIN_SYS_NOTICE = "garleza_qd_team";
    String GARLEZA_ADMIN_BB_SYS_NOTICE = "qdbb_qd_team";
    String GARLEZA_ADMIN_BB_HELP = "garleza_admin_bb_help";

    String GARLEZA_ADMIN_USER_LOCATION = "qdtecadmin_userlocation";

    String SCAN_TYPE_LOGIN = "orCodeLogin";
    /**
     * Built by joining ApiDefine.IP with a fixed path, so the prefix follows whatever host that
     * constant holds.
     */
    String SCAN_URL = ApiDefine.IP + "usercent/orCode/";
}
