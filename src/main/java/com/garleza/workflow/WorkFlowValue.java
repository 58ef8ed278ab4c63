/*
 * Shared constants for approval workflows: approval states, request and intent parameter keys,
 * approval result types, flow condition types, flow audit types, and extras for the approver
 * screens.
 */
package com.garleza.workflow;

public interface WorkFlowValue {
    //审批状态未通过
    public static final int APPROVAL_DETAIL_STATE_NOT = 1;
    //审批状态进行中
    public static final int APPROVAL_DETAIL_STATE_ING = 2;
    //审批状态通过
    public static final int APPROVAL_DETAIL_STATE_PASS = 3;
    //审批状态不通过
    public static final int APPROVAL_DETAIL_STATE_REFUSE = 4;

    public static final String PARAMS_ENTITY = "entity";
    public static final String PARAMS_ENTITYDETAIL = "entityDetail";
    public static final String PARAMS_CID = "cid";
    /**
     * PARAMS_NODELIST and PARAMS_NODE_LIST both hold "nodeList", and PARAMS_RULEID and
     * PARAMS_RULE_ID both hold "ruleId", so either name sends the same key.
     */
    public static final String PARAMS_NODELIST = "nodeList";
    public static final String PARAMS_NODE_LIST = "nodeList";
    public static final String PARAMS_AUTOGRAPH_FILE = "autographFile";
    //是否显示审批流程
    public static final String PARAMS_SHOW_APPROVE_DETAIL = "showApproveDetail";
    //审批规则
    public static final String PARAMS_RULEID = "ruleId";
    public static final String PARAMS_RULE_ID = "ruleId";

    //流程审批结果
    public static final int APPROVE_TYPE_APPROVE = 1;
    public static final int APPROVE_TYPE_REFUSE = 2;
    public static final int APPROVE_TYPE_AGREE = 3;

    //审批条件为无条件
    public static final int FLOW_CONDTION_TYPE_UNCONDITIONAL = 0;
    //审批条件为有条件
    public static final int FLOW_CONDTION_TYPE_CONDITIONAL = 1;

    //流程为专属流程
    public static final int FLOW_AUDIT_TYPE_SPECIAL = 1;
    //流程为公共流程
    public static final int FLOW_AUDIT_TYPE_DEFAULT = 2;
    //流程为自定义审批流程
    public static final int FLOW_AUDIT_TYPE_CUSTOM = 3;

    /**
     * ROLE_ID, APPROVE_CHOOSE and FILTER_FLAG are the extras WorkFlowManager puts on the intent
     * that opens the approver change screen.
     */
    public static final String ROLE_ID = "roleId";
    /**
     * Has the same value, 1024, that WorkFlowManager uses as its request code for the approver
     * change screen.
     */
    public static final int APPROVE_REQUEST_CODE = 1024;
    public static final String APPROVE_CHOOSE = "approveChoose";
    public static final String FILTER_FLAG = "filterFlag";

    public static final String APPROVE_CHOOSE_POSITION = "approveChoosePosition";
    public static final String DEF_AUDIT_USER_APPROVE_CHOOSE = "defAuditUser";
    public static final String DEF_AUDIT_USER_ID_APPROVE_CHOOSE = "defAuditUserId";
    public static final String DEF_AUDIT_USER_ICON_APPROVE_CHOOSE = "defAuditUserIcon";
}
