package com.garleza.supervise;

/**
 * Interface fields are compile-time constants, which SuperviseMainActivity's switch cases require.
 * The PARAMS_MINE_* values must equal the tab positions there.
 */
public interface SuperviseValue {

    String TITLE_NAME = "titleName";
    /*监管列表页入参*/

    //查询类型
    String PARAMS_QUERY_FLAG = "queryFlag";
    // 被监管业务
    int PARAMS_MINE_SUPERVISE = 0;
    // 我的监管
    int PARAMS_MINE_OPEN = 1;


    /*通用入参*/

    String PARAMS_REGULATE_ID = "regulateId";

    String PARAMS_PROJECT_ID = "projectId";

    String PARAMS_APPLY_STATE = "applyState";

    String PARAMS_ENTERPRISE_CODE = "enterpriseCode";

    /*通用状态*/

    /**
     * 监管状态
     */
    // 申请中
    int SUPERVISE_STATUS_APPLY = 0;
    // 被监管中
    int SUPERVISE_STATUS_PASS = 1;
    // 申请被拒绝
    int SUPERVISE_STATUS_REFUSE = 2;


    /**
     * 申请状态
     */
    //全部通过
    int APPLY_STATE_GREEN = 1;
    //有驳回的
    int APPLY_STATE_REFUSE = 2;

    /**
     * 申请类型
     */
    // 全部
    int APPLY_TYPE_ALL = 0;
    // 部分
    int APPLY_TYPE_PART = 1;

    /**
     * 是否勾选
     */
    //未勾选
    int IS_CHECKED_NO = 0;
    //勾选
    int IS_CHECKED_YES = 1;

}
