package com.garleza.contacts;

/**
 * Shared codes, friendship types and group parameter keys for the contacts module.
 */
public interface ContactsValue {

    /**
     * Result codes are strings, so compare them with equals, not ==.
     */
    String BUY_MORE_RESULT_CODE = "3";//增加服务人数
    String NOT_ADD_RESULT_CODE = "2";//不添加
    String REFUSE_RESULT_CODE = "4";//拒绝加入
    String PARAMS_FILTER_USER_ID = "filterUserId";
    /**
     * The upper limit of members for one group.
     */
    int MAX_GROUP_CONUT = 99;//每个群最大人数


    int FRIEND_TYPE_NORMAL = 0; //普通好友
    int FRIEND_TYPE_OUTER = 1;//外部好友
    int FRIEND_TYPE_SUBPACKAGE = 2; //分包方好友
    int FRIEND_TYPE_ADMIN = 3; //普通成员 管理员
    int FRIEND_TYPE_NORMAL_BB = 4; //普通成员

    String PARAMS_FRIEND_TYPE = "friendshipType";

    int RELA_TYPE_ADMIN = 1;//有关系类型 管理员
    int RELA_TYPE_UNIVERSAL = 2; //有关系类型 普通成员
    String FRIEND_LIST_ID = "friendlistid";

    //群属性
    String PARAMS_GROUP_NAME = "groupname";
    String PARAMS_PUBLI = "publi";//是否允许成员邀请
    String PARAMS_MEMBERS = "members";//群初始成员
    String PARAMS_MAXUSERS = "maxusers";
    String PARAMS_DESC = "desc";
    String PARAMS_OWNER = "owner";
    String PARAMS_APPROVAL = "approval";//群加入是否需要验证

}
