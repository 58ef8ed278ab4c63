package com.garleza.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.Routers;
import com.garleza.model.eventbean.ReLoginEventBean;

/**
 * <p>
 * 路由工具类
 */

public class RouterUtil {
    //scheme地址
    public static final String SCHEME = "garleza://";

    // 模块
    public static final String MODULE_HOME = "home";
    /**
     * The module names are bare strings with no query. No method in this class reads them, so they
     * are never prefixed with SCHEME here.
     */
    public static final String MODULE_ACCOUNT = "account";
    public static final String MODULE_WORK = "officework";
    public static final String MODULE_PROJECT_LIST = "controlprojectlist";//项目列表
    public static final String MODULE_MESSAGE = "message";
    public static final String MODULE_MY = "my";


    public static final String MODULE_ROUTINE = "routine";
    public static final String MODULE_MSG = "modulemsg";
    public static final String MODULE_SPLASH = "module_splash";   //启动
    public static final String MODULE_CHECKWORK = "officecheckwork";//考勤
    public static final String MODULE_CONTACTS = "msgcontacts";    //联系人
    public static final String MODULE_NOTICE = "msgnotice";    //通知公告
    public static final String MODULE_CONTROL_COMPACT = "module_control_compact";
    public static final String MODULE_SET = "setting";
    public static final String MODULE_DOC = "officesharedoc";
    public static final String MODULE_STATISTIC = "statistic";
    public static final String MODULE_WORK_CIRCLE = "msgworkcircle";// 工作圈

    public static final String MODULE_CONTROL = "control";
    public static final String MODULE_PRICE = "controlpricemade";
    public static final String MODULE_STATISTICS = "statistics";
    public static final String MODULE_STATISTICS_ANALYCE_ATTENCE = "statisticsattendanceanalyze";
    public static final String MODULE_FINANCE = "officefinance";
    public static final String MODULE_JOB_PLACEMENT = "officejobplacement";
    public static final String MODULE_CONTROL_BID_MANAGER = "controlbidmanager";  //投标管理
    public static final String MODULE_CONTROL_NET_LINK = "controlpublicnetlink"; //对外关联
    public static final String MODULE_CONTROL_COST = "controlcost";  //成本管理

    public static final String MODULE_CONTROL_VIRUSPREDENT = "controlviruspredent";  //预防管理
    public static final String MODULE_CONTROL_MATERIAL_MANAGER = "controlmaterialmanager";//材料管理
    public static final String MODULE_CONTROL_CHATTEL_MANAGER = "controlchattelmanager"; //周转管理

    public static final String MODULE_CONTROL_MAINTENANCE = "controlmaintenance";//维保管理
    public static final String MODULE_CONTROL_SCHEDULE_MANAGER = "controlschedule"; //进度模块
    public static final String MODULE_CONTROL_COMPLETION = "controlcompletion";//竣工模块
    public static final String MODULE_CONTROL_MAKE_PRICE_APPROVAL = "control_make_price";//新的模块：申请审批模块【garleza://control_make_price】
    public static final String MODULE_CONTROL_PROJECTINFO = "controlProjectinfo";//项目模块页面

    public static final String MODULE_APP = "app";
    public static final String MODULE_BUSINESS_SPEND = "statisticsbusinessspend"; //统计中的“业务支出”模块

    public static final String MODULE_OFFICE_CLOUD_MAIN = "cloudDiskMain";
    public static final String MODULE_OFFICE_DEED_BOX = "deedBoxMain";


    //回调方法名称
    public static final String DOC_METHOD_INIT_X5_ENVIRONMENT = "initX5Environment";
    /**
     * Method-route names like this one and DOC_METHOD_INIT_X5_ENVIRONMENT carry no query, yet
     * invokeMethod still opens them through Routers.open rather than resolving an Intent.
     */
    public static final String INIT_OTHER_SDK = "initOtherSDK";
    /**
     * 开机启动页 flag=1
     */
    public static final String APP_MAIN_SPLASH = "main?flag=1";
    /**
     * 版本更新页面 flag=2
     */
    public static final String APP_MAIN_REFRESH = "main?flag=2";

    /**
     * This is a plain path, so startActivity(Context, String) resolves it to an Intent via
     * getIntent. APP_MAIN_SPLASH and APP_MAIN_REFRESH add a flag query to the same path, contain
     * '?', and so go through Routers.open instead.
     */
    public static final String APP_MAIN = "main"; //主页

    public static final String APP_ALARM_RECEIVER = "appAlarmReceiver"; //闹钟

    public static final String APP_SERVICE_LOCATION = "appLocationService"; //获取地理位置信息

    public static final String APP_METHOD_CHECK_UPDATE = "checkUpdate"; //检查更新

    public static final String ACCOUNT_ACT_LOGIN = "login"; //登录界面

    public static final String PROJECT_LIST_ACT = "project_list_act"; //项目列表

    public static final String STANDARD_LIB_FRAGMENT_MAIN = "standardLibFragmentMain"; //规范库主页

    public static final String DOC_ACT_LETTERS = "doc_act_letters"; //公文

    public static final String DOC_ACT_MEETING = "doc_act_meeting"; //会议纪要

    public static final String DOC_ACT_RULES = "docActRules"; //规章制度

    /**
     * Shares the docActRules path with DOC_ACT_RULES. The fixed type query makes
     * startActivity(Context, String) send it through Routers.open, whereas DOC_ACT_RULES alone is
     * resolved to an Intent.
     */
    public static final String DOC_ACT_STANDARD = "docActRules?type=standard"; //内部标准

    @Deprecated
    public static final String DOCVIEWER_ACT_DISPLY_FOR_URL = "share_doc_act_disply?title=%s&path=%s";

    public static final String FINANCE_ACT_PAYMENT_REQUEST = "financeActPayment"; //支出申请

    public static final String FINANCE_ACT_REIMBURSE_MAIN = "reimburseMain"; //报销申请

    public static final String FINANCE_ACT_REIMBURSE_DETAIL = "reimburseDetail"; //详情

    public static final String FINANCE_ACT_PETTY_CASH_APPROVE_DETAIL = "pettyCashApproveDetail";//备用金管理审批详情

    public static final String FINANCE_ACT_PC_MAIN = "pettyCashMain"; //备用金申请主页

    public static final String FINANCE_ACT_PETTY_CASH_REIM = "pettyCashReim"; //备用金报销主页

    public static final String FINANCE_ACT_PETTY_CASH_REIM_DETAIL = "pettyCashReimDetail"; //备用金申请详情

    public static final String CHOOSE_CONTACTS = "choose_contacts"; //选择联系人

    /**
     * Same string as OFFICE_SHARE_DOC_ACT_DISPLY, so both names open the same route. The two
     * templates below add their queries to this path.
     */
    public static final String DOC_ACT_DISPLAY = "share_doc_act_disply";

    @Deprecated
    public static final String OFFICE_SHARE_DOC_ACT_DISPLY = "share_doc_act_disply";

    /**
     * Filled with String.format(DOC_ACT_DISPLAY_FILE_NAME, title, path), and the values are
     * inserted verbatim with no URL encoding. For example, title Plan and path a/b.pdf give
     * share_doc_act_disply?title=Plan&path=a/b.pdf.
     */
    public static final String DOC_ACT_DISPLAY_FILE_NAME = "share_doc_act_disply?title=%s&path=%s";//没有文件格式的url

    /**
     * Takes three arguments in the order title, path, fileName. Passing only two makes
     * String.format throw MissingFormatArgumentException.
     */
    public static final String DOC_ACT_DISPLAY_TITLE = "share_doc_act_disply?title=%s&path=%s&fileName=%s";//自定义文件标题的url

    public static final String OFFICE_SHARE_DOC_ACT_STANDARD_DETAIL = "share_doc_act_standard_detail";

    public static final String OFFICE_SHARE_DOC_ACT_MEET_DETAIL = "shareMeetDetail";

    public static final String OFFICE_SHARE_DOC_ACT_RULES_DETAIL = "shareRulesDetail";

    public static final String OFFICE_SHARE_DOC_ACT_LEETERS_DETAIL = "shareLettersDetail";

    public static final String JOB_ACT_MY_WORK_PLAN = "job_act_my_work_plan";//我的工作计划

    public static final String JOB_ACT_DAY_WORK = "job_act_day_work";//上传日常工作情况

    public static final String JOB_ACT_PROBLEM_UPLOAD = "job_act_problem_upload";//问题上传

    public static final String JOB_ACT_PROBLEM_UPLOAD_DETAIL = "job_act_problem_upload_detail";//问题上传--详情

    public static final String JOB_ACT_WORK_PLAN_SEL = "job_act_work_plan_sel";//被指派的工作计划item

    public static final String JOB_ACT_WORK_PLAN_SEL_DETAIL = "job_act_work_plan_sel_detail";//被指派的工作计划的详情
    public static final String JOB_ACT_MY_WORK_TIP_DETAIL = "jobMyWorkTipDetail";//引导性

    public static final String WORK_ACT_PAPERS_APPROVAL = "workActPapersApproval";//证件审批

    public static final String WORK_ACT_ADD_CONTRACT = "work_act_add_contract";

    public static final String WORK_ACT_CONTRACT_DETAIL = "workContractDetail";

    public static final String WORK_ACT_APPROVAL_FLOW = "work_act_approval_flow";

    public static final String WORK_ACT_OTHER_APPROVAL = "work_act_other_approval";//比较简单的表格审批

    public static final String WORK_CIRCLE_ACT_MAIN = "workCircleMain";

    //考勤
    public static final String CHECK_WORK_LEAVE = "checkWorkLeave";

    public static final String CHECK_WORK_ATTENDANCE = "checkWorkAttendance";//出勤管理

    public static final String CHECK_WORK_ACT_GO_OUT = "check_work_act_go_out";

    public static final String CHECK_WORK_ACT_ADDWORK = "check_work_act_addwork";

    public static final String CHECK_WORK_ACT_REST_APPLY = "check_work_rest_apply";

    public static final String CHECK_WORK_ACT_LEAVE = "checkWorkLeaveMain";//考勤主界面

    public static final String CHECK_WORK_ACT_TRAVEL_LIST = "check_work_act_travel_manager"; //差旅管理

    public static final String CHECK_WORK_ACT_TRAVEL_SUBMIT = "check_work_act_travel_submit"; //差旅申请

    public static final String CHECK_WORK_ACT_DESTORY_HOLIDAY = "check_work_act_destory_holiday"; //销假

    public static final String CHECK_WORK_LEAVE_DETAIL = "check_work_leave_detail";

    public static final String CHECK_WORK_ACT_ADDWORK_DETAIL = "check_work_act_addwork_detail";

    public static final String CHECK_WORK_ACT_REST_APPLY_DETAIL = "check_work_rest_apply_detail";

    public static final String CHECK_WORK_ACT_TRAVEL_SUBMIT_DETAIL = "check_work_act_travel_submit_detail";

    public static final String CHECK_WORK_ACT_DESTORY_HOLIDAY_DETAIL = "check_work_act_destory_holiday_detail"; //销假详情

    public static final String CHECK_WORK_GO_OUT_DETAIL = "check_work_go_out_detail";//外出申请详情

    public static final String CHECK_WORK_LEAVE_STATISTICS = "checkWorkLeaveStatistics";//请假统计
    /**
     * Same path as CHECK_WORK_LEAVE_STATISTICS with a projectNum slot. After formatting it
     * contains '?', so startActivity(Context, String) opens it with Routers.open.
     */
    public static final String CHECK_WORK_LEAVE_STATISTICS_FOR_URL = "checkWorkLeaveStatistics?projectNum=%s";//请假统计 使用路径的

    public static final String CHECK_WORK_ATTENDANCE_STATISTICS = "checkWorkAttendanceStatistics";//出勤管理

    /**
     * Pairs with CHECK_WORK_ATTENDANCE_STATISTICS the same way, with one %s slot for projectNum.
     */
    public static final String CHECK_WORK_ATTENDANCE_STATISTICS_URL = "checkWorkAttendanceStatistics?projectNum=%s";//出勤统计 使用路径的

    public static final String CLOUD_DISK_ACT_CHOOSE_FILE = "cloudDiskChooseFile";

    /**
     * The %d slot needs an integer argument. For example, 9 gives
     * cloudDiskChooseFile?type=1&fileMaxCount=9, while a String argument makes String.format throw
     * IllegalFormatConversionException.
     */
    public static final String CLOUD_DISK_ACT_CHOOSE_FILE_FOR_NET = "cloudDiskChooseFile?type=1&fileMaxCount=%d";

    /**
     * Differs from CLOUD_DISK_ACT_CHOOSE_FILE_FOR_NET only in type=2; the same integer-argument
     * rule applies.
     */
    public static final String CLOUD_DISK_ACT_CHOOSE_FILE_FOR_LOCAL = "cloudDiskChooseFile?type=2&fileMaxCount=%d";

    public static final String CLOUD_DISK_ACT_CHOOSE_LACAL_FILE = "cloudDiskChooseLocalFile";//选择本地文件

    public static final String COST_ACT_BASE_COST = "costBaseCost"; //授权成本界面

    public static final String COST_ACT_REGISTER_ADDRESS = "costRegisterAddress";//注册地址

    public static final String NOTICE_ACT_MAIN = "noticeMain";//公告界面

    public static final String NOTICE_ACT_PUBLISH_NOTICE = "noticePublishNotice";//发布公告界面

    public static final String MESSAGE_FRG_HOME = "contactsFrgHome";
    public static final String MESSAGE_ACT_SEARCH_FRIEND = "msgSearchFriend";//入口---添加好友
    public static final String MESSAGE_ACT_INVITE_COLLEAGUES = "msgInviteColleagues";//邀请同事
    public static final String MESSAGE_ACT_SCAN = "msgScan";
    public static final String SCAN_AUTOLOGIN_PC = "scanAutologinPc";//扫码登录
    public static final String CHATTEL_APPROVE_DETAIL = "ChattelApproveDetailActivity";//周转物使用审批
    public static final String BUY_DETAIL = "buy_detail";//采购申请详情
    public static final String ALLUSE_DETAIL = "alluse_detail";//总预算
    public static final String RECRUIT_DETAIL = "recruit_detail";//招聘面件
    public static final String CONVERSION_DETAIL = "conversion_detail";//转正面件
    public static final String PAPER_DETAIL = "paper_detail";
    //物流
    public static final String USECAR_DETAIL = "usecar_detail";//用车申请详情
    public static final String GETGOODS_DETAIL = "getgoods_detail";//取物申请详情
    //采购申请
    public static final String PURCHASE_ACT_MAIN = "purchaseActMain";//采购申请
    public static final String PURCHASE_ACT_REPORT = "purchaseActReport";//报表
    public static final String PURCHASE_ACT_PLAN_ORDER = "purchaseActPlanOrder";//采购计划
    public static final String PURCHASE_ACT_APPROVE_DETAIL = "purchaseActApproveDetail";//详情
    public static final String CONTROL_PURCHASE_ACT_EDIT_RECORD = "purchase_act_edit_record";//编辑采购计划

    public static final String STORES_APPROVE_DETAIL = "stores_approve_detail";//审批详情--进出库

    public static final String STORES_MANAGER_MAIN = "STORES_MANAGER_MAIN";//仓库管理主界面

    public static final String SUPPLIER_ACT_MAIN = "supplierMain";

    public static final String FINANCE_ACT_SELECT_PROVINCE_CITY = "finance_act_select_province_city";//省市选择

    public static final String FINANCE_ACT_SELECT_SUB_BANK = "finance_act_select_sub_bank";//支行查询

    public static final String FINANCE_ACT_PAYMENT_DETAIL = "paymentDetail";//支出申请详情

    public static final String FINANCE_ACT_CONTRACT_PAYMENT_LIST = "contractPaymentList";//合同支出申请列表

    public static final String FINANCE_ACT_CONTRACT_PAYMENT_DETAIL = "contractPaymentDetail";//合同支出申请详情

    public static final String FINANCE_ACT_CONTRACT_PAYMENT_LIST_SELECT = "contractPaymentListSelect";//合同支出申请列表选择

    /**
     * The three %s slots are filled in the order COMPACT_TYPE, projectId, ID.
     */
    public static final String FINANCE_ACT_CONTRACT_PAYMENT_LIST_SELECT_PAR = "contractPaymentListSelect?COMPACT_TYPE=%s&projectId=%s&ID=%s";//合同支出申请列表选择 带参数

    public static final String CONTROL_ACT_CONSTRUCTION = "constructionLogMain";//施工日志

    public static final String CONSTRUCTION_PLANS_PROJECT_LIST = "constructionPlansProjectList";

    public static final String CONSTRUCTION_PLANS_File_LIST = "constructionPlansFileList";

    public static final String CONTROL_ACT_MAINTENANCE_MAIN = "control_act_maintenance_main";//维保管理

    public static final String CONTROL_ACT_MAINTENANCE_RECORD_DETAIL= "maintenanceRecordDetail";//记录详情

    public static final String MAINTENANCE_ACT_RECORD_LIST = "maintenanceRecordList";//维保记录列表

    public static final String CONTROL_ACT_MAINTENANCE_REMIND_DETAIL = "control_act_maintenance_remind_detail";//提醒详情

    public static final String CONTROL_ACT_TEST_BLOCK_DETAIL = "control_act_test_block_detail";//试块详情

    public static final String CONTROL_ACT_NET_LINK = "control_act_net_link";//对外关联的主界面

    public static final String CONTROL_PROJECT_LIST_ACT = "control_project_list_act";//项目列表的新地址

    public static final String CONTROL_PRICE_ACT = "control_price_act";

    public static final String CONTROL_ACT_BID_RECORD = "control_act_bid_record";//投标记录

    public static final String CONTROL_ACT_COMPACT = "control_act_compact"; //审核合同主界面

    public static final String CONTROL_ACT_COMPACT_DETAIL = "control_act_compact_detail"; //审核合同详情界面

    public static final String CONTROL_ACT_COMPACT_NEW = "control_act_compact_new";//新的合同管理主界面

    public static final String CONTROL_ACT_COMPACT_NEW_DETAIL = "control_act_compact_new_detail";//新的合同管理详情

    public static final String COMPACT_ACT_CLEAR_LIST = "compactClearList";//清单主界面

    public static final String COMPACT_ACT_CLEAR_DETAIL = "compactClearDetail";//款项清单详情

    public static final String COMPACT_ACT_CLEAR_MAIN = "compactClearMain";//款项清单工作界面（添加或修改）

    public static final String COMPACT_ACT_RECEIPT_DETAIL = "compactReceiptDetail";//审核文件界面

    public static final String CONTACTS_ACT_LIST = "contactsList";//联系人界面

    public static final String CONTACTS_ACT_CHOOSE_CONTACTS = "contactsChooseContacts";//选择联系人界面

    public static final String CONTACTS_ACT_CHOOSE_CONTACTS_2 = "contactsChooseContacts2";//选择联系人界面2

    /**
     * Fixed-query variant of CONTACTS_ACT_CHOOSE_CONTACTS_2. Because it already contains '?',
     * startActivity(Context, String) opens it via Routers.open rather than getIntent.
     */
    public static final String CONTACTS_ACT_CHOOSE_CONTACTS_2_BB = "contactsChooseContacts2?friendshipType=4";//选择联系人界面2   只返回friendshipType=4的联系人

    public static final String CONTACTS_ACT_LIST_BB = "contactsList?friendshipType=4";//friendshipType=4的联系人列表界面

    public static final String CONTACTS_ACT_LIST_HANDOVER_ADMIN = "contactsList?friendshipType=3";//选择交接人admin

    public static final String CONTACTS_ACT_DEPARTMENT_SHOW = "contactsDepartmentShow";

    public static final String CONTACTS_ACT_CHARGE_CHOOSE = "contacts_act_charge_choose";

    //选择审批人
    public static final String CONTACTS_ACT_APPROVE = "contactsApprove";
    public static final String CONTACTS_ACT_APPROVE_CHOOSE = "contactsApproveChoose";
    /**
     * The approver-choice constants share the contactsApproveChoose path and differ only in their
     * query. The single-choice forms take mainUserId, and the titled one takes mainUserId and then
     * title.
     */
    public static final String CONTACTS_ACT_APPROVE_MULTI_CHOOSE = "contactsApproveChoose?isMulti=true";
    public static final String CONTACTS_ACT_APPROVE_MULTI_CHOOSE_FILTER = "contactsApproveChoose?isMulti=true&filterFlag=true";
    /**
     * filterUserId is the only slot to fill; isMulti=true is fixed in the string.
     */
    public static final String CONTACTS_ACT_APPROVE_MULTI_CHOOSE_FILTER_USER_ID = "contactsApproveChoose?isMulti=true&filterUserId=%s";
    public static final String CONTACTS_ACT_APPROVE_SINGLE_CHOOSE = "contactsApproveChoose?mainUserId=%s";
    public static final String CONTACTS_ACT_APPROVE_SINGLE_CHOOSE_TITLE = "contactsApproveChoose?mainUserId=%s&title=%s";
    //通用客户端页面
    public static final String QD_ACT_DEF_H5 = "qdDefH5";//通用客户端webView
    /**
     * Two %s slots, title then url. String.format copies the url verbatim, so any '?' or '&'
     * inside it stays unencoded within this query.
     */
    public static final String QD_ACT_DEF_H5_URL = "qdDefH5?title=%s&url=%s";//通用客户端webView
    //表单界面
    public static final String QD_ACT_FORM = "qdDefH5Form";//表单录入界面
    public static final String QD_ACT_FORM_FOR_URL = "qdDefH5Form?type=1&toUserId=%s&toUserName=%s";//type 表示从哪进入
    public static final String QD_ACT_FORM_FILE_BOX_FOR_URL = "qdDefH5Form?type=2&toUserId=%s&toUserName=%s";//type 表示从哪进入

    /**
     * Each protocol constant fixes both type and title, so none of them need formatting. The
     * titles are passed exactly as written, non-ASCII characters included.
     */
    public static final String QD_ACT_DEF_H5_PROCOTOL_1 = "qdDefH5?type=qdt_0001&title=《用户服务协议》";//注册-用户服务协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_2 = "qdDefH5?type=qdt_0002&title=《用户服务协议》";//友盟分享界面协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_3 = "qdDefH5?type=qdt_0003&title=《示例开店服务协议》";//友盟分享界面协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_4 = "qdDefH5?type=qdt_0004&title=发布规则";//友盟分享界面协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_5 = "qdDefH5?type=qdt_0005&title=《示例钱包服务协议》";//钱包 开通 电子协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_6 = "qdDefH5?type=qdt_0006&title=《示例应用软件和销售服务协议》";//商城---支付时的【销售服务协议】
    public static final String QD_ACT_DEF_H5_PROCOTOL_7 = "qdDefH5?type=qdt_0007&title=《用户隐私协议》";//分享文章dialog中的【用户隐私协议】
    public static final String QD_ACT_DEF_H5_PROCOTOL_8 = "qdDefH5?type=qdt_0006&title=《用户隐私协议》";//使用首页时弹出的隐私协议--------type同qd_act_def_h5_procotol_6
    public static final String QD_ACT_DEF_H5_PROCOTOL_10 = "qdDefH5?type=qdt_0008&title=《个人信息收集清单》";//使用首页时弹出的隐私协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_11 = "qdDefH5?type=qdt_0009&title=《第三方信息共享清单》";//使用首页时弹出的隐私协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_12 = "qdDefH5?type=qdt_0010&title=《儿童隐私协议》";//使用首页时弹出的隐私协议
    public static final String QD_ACT_DEF_H5_PROCOTOL_13 = "qdDefH5?type=qdt_0011&title=《儿童隐私协议》";//使用首页时弹出的隐私协议

    public static final String COST_ACT_CHATTEL_MANAGER = "cost_act_chattel_manager";//周转物管理

    public static final String COST_ACT_MATERIAL_MANAGER = "cost_act_material_manager";//材料管理

    public static final String COST_ACT_PROGRAM_CHARGE_DETAIL = "costProgramChargeDetail";//方案费控

    public static final String COST_ACT_MATERIAL_SELECT = "cost_act_material_select";//材料选择

    @Deprecated
    public static final String COST_ACT_PROJECT_SELECT = "cost_act_project_select";//项目列表选择

    public static final String COST_ACT_CONTRACTOR_DETAIL = "costContractorDetail";//承包商详情

    public static final String COST_ACT_ARTIFICIAL_ADD_DETAIL = "costArtificialAddDetail";//人工详情申请或审批

    public static final String COST_ACT_MACHINE_ADD_DETAIL = "costMachineAddDetail";

    public static final String COST_ACT_ONE_FORECAST_DETAIL = "costOneForecastDetail";

    public static final String COST_ACT_ART_MACHINE_DETAIL = "costArtMachineDetail";//机械详情申请或审批

    public static final String COST_ACT_MATERIALS_DETAIL = "costArtMaterialsDetail";//材料详情申请或审批

    public static final String COST_ACT_STATISTICS = "costStatistics";//成本统计

    public static final String COST_ACT_SHARE_FORM = "costShareForm";

    public static final String COST_UPDATE_APPROVE = "CostUpdateApproveActivity"; //超过预算或到达临界值审批

    public static final String MESSAGE_ACT_CLOUD_SECERTARY = "msgCloudSecertary"; //云端智能秘书列表

    public static final String MESSAGE_ACT_FRIEND_DETAIL = "msgFriendDetail"; //好友详情


    /**
     * Two slots, friendshipId then friendshipType. MESSAGE_ACT_FRIEND_NEW_DETAIL_URL adds
     * friendType as a third.
     */
    public static final String MESSAGE_ACT_FRIEND_DETAIL_URL = "msgFriendDetail?friendshipId=%s&friendshipType=%s"; //好友详情url


    public static final String MESSAGE_ACT_FRIEND_NEW_DETAIL_URL = "msgFriendDetail?friendshipId=%s&friendshipType=%s&friendType=%s"; //好友详情url


    public static final String MESSAGE_ACT_EASE_GROUP = "msgEaseGroup"; //群列表

    public static final String MESSAGE_ACT_CHAT = "contactsChat"; //聊天页面

    /**
     * Four slots, in the order chatUserNick, chatUserId, chatType, chatUserPic.
     */
    public static final String MESSAGE_ACT_CHAT_URI = "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s"; //聊天页面uri

    /**
     * Seven slots: the four chat slots of MESSAGE_ACT_CHAT_URI, followed by goodsId, goodsImgUrl
     * and goodsName.
     */
    public static final String MESSAGE_ACT_CHAT_URI_GOODS = "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s&goodsId=%s&goodsImgUrl=%s&goodsName=%s"; //聊天页面uri 商城跳转

    /**
     * chatType is fixed in the string, so only three arguments remain: nick, id, pic.
     */
    public static final String MESSAGE_ACT_CHAT_SINGLE_URL = "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=1&chatUserPic=%s"; //聊天页面uri chatType 1表示单聊

    public static final String MESSAGE_ACT_CHAT_SINGLE_HIDE_FORM_URL = "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=1&chatUserPic=%s&hideForm=true"; //聊天页面uri chatType 1表示单聊, 隐藏表单

    /**
     * The four chat slots of MESSAGE_ACT_CHAT_URI plus message as a fifth.
     */
    public static final String MESSAGE_ACT_CHAT_CREATE_GROUP_URI = "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s&message=%s"; //聊天页面创建群

    public static final String MY_ACT_COMPANY_DETAIL = "my_act_company_detail"; //企业详情主界面

    public static final String MY_ACT_COMPANY_DETAIL_INFO = "my_act_company_detail_info"; //企业详情信息界面

    public static final String MY_ACT_COMPANY_APPROVAL = "my_act_company_approval"; //企业审批

    public static final String CONTROL_ACT_VIRUSPREDENT = "control_act_viruspredent"; //病毒列表

    public static final String CONTROL_ACT_VIRUSPREDENT_DETAIL = "material_act_viruspredent_detail"; //病毒预防详情

    public static final String CONTROL_MATERIAL_ACT_APPROVE_DETAIL = "material_act_approve_detail";//材料使用审批详情

    public static final String CONTROL_MATERIAL_ACT_TAKE_APPROVE_DETAIL = "material_act_take_approve_detail";//材料取用审批详情

    public static final String CONTROL_MATERIAL_ACT_APPROVE_DETAIL_GIVEBACK= "material_act_approve_detail_giveback";//材料归还审批详情
    public static final String CONTROL_ACT_MAKE_PRICE_MAIN = "make_price_main";//计价申请主界面
    public static final String CONTROL_ACT_MAKE_PRICE_DETAIL = "make_price_detail";//计价申请详情
    public static final String CONTROL_ACT_RISKY_FLAG_DETAIL = "riskFlagDetail";//风险标记详情

    public static final String CONTROL_ACT_SCHEDULE_MANAGER = "scheduleManager"; //施工计划模块

    public static final String CONTROL_ACT_STANDARD_LIB_MAIN = "standardLibMain";

    public static final String SCHEDULE_ACT_STATISTICS = "scheduleStatistics"; //统计图

    public static final String SCHEDULE_ACT_PROGRAM_LIST = "scheduleActProgramList"; //施工进度主界面

    public static final String SCHEDULE_ACT_PROGRAM_LIST_CHOOSE_ID = "scheduleActProgramList?scheduleId=%s"; //施工进度主界面带参数的一个路劲【scheduleId,进度表id】

    public static final String SCHEDULE_ACT_PROGRAM_LIST_CHOOSE_ID_NEW = "scheduleActProgramList?projectId=%s&projectName=%s&scheduleId=%s"; //施工进度新的界面跳转【projectId:项目id,projectName:项目名称,scheduleId,进度表id】

    /**
     * The query is fixed, so no formatting is needed; the projectName value is written into the
     * string as it stands.
     */
    public static final String CONSTRUCTION_LOG_ACT_STATISTICS_SUPERVISE = "constructionLogStatistics?type=supervise&projectName=施工日志统计"; //【监理端】施工日志-【施工日志统计】

    public static final String CONSTRUCTION_LOG_ACT_STATISTICS = "constructionLogStatistics"; //施工日志-【施工日志统计】

    public static final String CONTROL_ACT_PROJECTINFO = "control_act_projectinfo"; //项目界面

    public static final String CONTROL_ACT_MAKE_PRICE_NEW_MAIN = "make_price_new_main";//新的计价申请主界面
    public static final String CONTROL_ACT_MAKE_PRICE_NEW_DETAIL = "make_price_new_detail";//新的计价申请详情
    public static final String STATISTICS_LABOR_ACT = "statisticsLabor";//人工盘点
    public static final String STATISTICS_BUSINESS_SPEND_ACT = "statisticsBusinessSpend";//成本支出

    public static final String STATISTICS_ACT_ANALYCE_ATTENDANCE = "statistics_act_analyce_attendance"; //考勤统计统计结果

    public static final String MINE_STATISTICS_ACT = "statisticsAct";

    public static final String MY_ACT_WALLET_MAIN = "walletMain"; //钱包主界面

    /**
     * Three slots, in the order title, desc, btnText.
     */
    public static final String MY_ACT_WALLET_TIP = "walletTip?title=%s&desc=%s&btnText=%s"; //钱包页tip

    public static final String MY_ACT_WALLET_VERIFY= "walletVerify"; //钱包--提交审核资料

    public static final String MIME_ACT_SETTING_INFO = "mineSettingInfo"; //个人信息

    public static final String MIME_ACT_SETTING_WEB = "mineSettingWeb"; //设置

    public static final String MIME_ACT_SERVICE_BUY = "mineServiceBuy"; //服务购买

    public static final String MIME_ACT_ADD_SERVICE_BUY = "addMineServiceBuy"; //加购用户数界面

    /**
     * Same path as MIME_ACT_SERVICE_BUY. The fixed isRenew query moves startActivity(Context,
     * String) onto the Routers.open branch.
     */
    public static final String MIME_ACT_RENEW_SERVICE_BUY = "mineServiceBuy?isRenew=true"; //续费

    public static final String MIME_ACT_USERCENT_SETTING = "mineUsercentsetting"; //用户中心设置

    public static final String MIME_ACT_USERCENT_ADVICE = "mineUsercentAdvice"; //用户中心意见反馈

    //商城
    public static final String STORE_ACT_STORE_MAIN = "storeMain";

    /**
     * Formatting a boolean fills the slot with true or false. For example,
     * String.format(STORE_ACT_MY_SHOP, true) gives storeMyShop?isMyPublish=true.
     */
    public static final String STORE_ACT_MY_SHOP = "storeMyShop?isMyPublish=%s";

    public static final String STORE_ACT_PUBLISH_REFUSED_REASON = "storePublishRefusedReason?reason=%s";

    public static final String STORE_ACT_STORE_COMPANY_AUTH = "storeCompanyAuth";

    public static final String STORE_ACT_STORE_MY_AUTH = "storeMyAuth";

    public static final String STORE_ACT_CAUSE_INFO = "storeCauseInfo";

    public static final String STORE_ACT_TALENT_MARKET = "storeTalentMarket";

    /**
     * Both talent-market constants put a fixed url value containing '/' inside the query of the
     * storeTalentMarket path.
     */
    public static final String STORE_ACT_TALENT_MARKET_MY_JOB = "storeTalentMarket?url=recruitment/myJob";

    public static final String STORE_ACT_TALENT_MY_RECRUITMENT = "storeTalentMarket?url=recruitment/myRecruitment&publishPage=publishPageMessage";

    public static final String SPLASH = "splash";

    public static final String LIB_ACT_GALLERY = "Gallery";

    public static final String SMALL_ACT_MAIN = "smallActMain";//小额报销

    public static final String SMALL_ACT_APPROVE_DETAIL = "smallActApproveDetail";//小额报销审批详情

    public static final String SUPERVISE_ACT_MAIN = "superviseMain";//监理首页

    public static final String SUPERVISE_ACT_MAIN_BB = "superviseMain?type=true";//监理首页type=true，标识从环保安全更多里面过来，返回时返回到跟模块col相同的界面

    public static final String SUPERVISE_ACT_REGULATE_NOTICE = "superviseRegulateNotice";//监理整改通知

    public static final String SUPERVISE_ACT_APPLY = "superviseApply";//监理审批申请详情

    public static final String CONTROL_ACT_COMPLETION_MAIN = "control_act_completion_main";//竣工模块分类主界面

    public static final String NURSERY_ACT_MAIN = "nurseryMain";//苗木进场界面

    public static final String NURSERY_ACT_APPROVE_DETAIL = "nurseryApproveDetail";//苗木苗木进场---审批详情界面

    public static final String GREEN_CURE_MAIN = "greenCureMain";//养护管理主界面

    public static final String GREEN_APPROVE_DETAIL = "greenApproveDetail";//养护苗木进场--审批详情界面

    /**
     * ID and NAME hold plain key strings, not route paths, and no method in this class reads them.
     */
    public static final String ID = "ID";//id

    /**
     * 项目成本管理工作页
     */
    public static final String PROJECT_COST_ACT_MAIN = "projectCostMain";//项目成本管理

    public static final String NAME = "NAME";//名称

    public static final String LABOR_ACT_MAIN = "laborMain";

    /**
     * 业务支出 -《预测申请》
     */
    public static final String FORECAST_PROJECT_MAIN = "forecastProjectMain";//预测申请界面

    public static final String CHOOSE_SPARE_GOLD = "ChooseSpareGold";//备用金-- 选择审批人界面

    /**
     * The same cashApplyId key appears as the query parameter of URL_CHOOSE_SPARE_GOLD.
     */
    public static final String CHOOSE_SPARE_GOLD_APPLY_ID = "cashApplyId";//备用金-- 审批Id

    public static final String CHOOSE_SPARE_GOLD_APPLY_TITLE = "cashApplyTitle";//备用金-- cashApplyTitle

    public static final String URL_CHOOSE_SPARE_GOLD = "ChooseSpareGold?cashApplyId=%s";//备用金-- 审批

    public static final String FORM_ACT_APPROVE_DETAIL = "formApproveDetail";//表单--申请审批流程

    /**
     * 业务支出 -《预测审批明细》
     */
    public static final String FORECAST_APPROVE_DETAIL = "forecastApproveDetail";

    public static final String PARAMS_ROUTER_URL = "routerUrl";//activity intent 标识

    public static final String CHATTEL_ACT_ADDED_DETAIL = "chattelAddedDetail";//仓库移动详情

    public static final String CHATTEL_ACT_CHATTEL_DETAIL = "chattelChattelDetail";//周转物使用新的详情

    public static final String INVOICES_DETAIL =    "InvoicesDetailsActivity";//发票新建发票详情

    public static final String INVOICES_MAIN =   "invoicesMain";//发票

    public static final String INVOICES_ADD_APPROVE = "InvoicesAddApproveActivity";//发票申请新增

    public static final String INVOICES_DEL_APPROVE = "InvoicesDelApproveActivity";//发票申请删除

    public static final String DATUM_MANAGER_ACT_MAIN =   "datumManagerActMain";//资料管理

    public static final String DATUM_MANAGER_ACT_FILE_HANDLE_DETAIL =   "datumManagerActFileHandleDetail";//公文经办详情

    public static final String DATUM_MANAGER_ACT_FILE_APPROVE_DETAIL =   "datumManagerActFileApproveDetail";//公文审批详情

    /**
     * Activity通过路由方式跳转
     */
    public static boolean startActivity(Context context, String url) {
        // Returns whether the jump was made. For query paths that is the router's own result; for
        // resolved Intents it is true after starting; it is false when no route matches. A null
        // url throws NullPointerException at contains.
        boolean result;
        if (url.contains("?")) {
            result = Routers.open(context, SCHEME + url);
        } else {
            Intent intent = getIntent(context, url);
            if (intent != null) {
                context.startActivity(intent);
                result = true;
            } else {
                // A null Intent from getIntent means no route matched, so the method reports false
                // without starting anything.
                result = false;
            }
        }
        return result;
    }

    /**
     * 通过url跳转界面,增加了回调
     *
     * @param context
     * @param url
     * @param callback
     */
    public static void startActivity(Context context, String url, RouterCallback callback) {
        // Always goes through the router, query or not, and the callback receives the router's
        // outcome; nothing is returned.
        Routers.open(context, SCHEME + url, callback);
    }

    /**
     * 直接使用链接跳转
     *
     * @param context
     * @param url
     */
    public static void startActivityForUrl(Context context, String url) {
        // Unlike startActivity(Context, String), this never tries getIntent, even for a plain
        // path, and it discards the router's boolean result.
        Routers.open(context, SCHEME + url);
    }

    /**
     * Activity通过路由方式跳转
     */
    public static final void startActivity(Context from, String url, Bundle bundle) {
        // Resolving first lets the method add flags and extras before starting. Any query in url
        // is handled by the resolve call.
        Intent intent = RouterUtil.getIntent(from, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a non-Activity
        // context such as an Application or Service, so the flag is added only in that case.
        if (intent != null && !(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no route matches, nothing starts and the caller gets no signal, since the method
        // returns void.
        if (intent != null) {
            // Bundle extras are merged into the resolved Intent, so a key that resolution also set
            // is overwritten by the Bundle's value.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            from.startActivity(intent);
        }
    }

    /**
     * 应用内跳转到登录页面的方法
     */
    public static void startReLoginActivity() {
        //发送重新登录事件
        EventBusUtil.post(new ReLoginEventBean(null, 2));
    }

    /**
     * Activity通过路由方式跳转
     *
     * @param from
     * @param url
     * @param requestCode
     */
    public static void startActivityForResult(Activity from, String url, int requestCode) {
        // The router builds and starts the Intent itself, so the result comes back to from's
        // onActivityResult with requestCode. No Bundle can be attached in this form.
        Routers.openForResult(from, SCHEME + url, requestCode);
    }

    /**
     * Fragment跳转到页面
     *
     * @param from
     * @param url
     * @param requestCode
     */
    public static void startActivityForResult(Fragment from, String url, int requestCode) {
        // Delegates with a null Bundle, which the Bundle overload skips instead of calling
        // putExtras.
        startActivityForResult(from, url, null, requestCode);
    }

    /**
     * Fragment跳转到页面
     *
     * @param from
     * @param url
     * @param bundle
     * @param requestCode
     */
    public static void startActivityForResult(Fragment from, String url, Bundle bundle, int requestCode) {
        // getContext returns null while the Fragment is not attached, so this should only be
        // called from an attached Fragment.
        Intent intent = getIntent(from.getContext(), url);
        if (intent != null) {
            if (bundle != null)
                intent.putExtras(bundle);
            // Starting through the Fragment rather than its Activity routes the result to this
            // Fragment's onActivityResult with requestCode.
            from.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Activity通过路由方式跳转
     *
     * @param from
     * @param url
     * @param requestCode
     */
    public static void startActivityForResult(Activity from, String url, Bundle bundle, int requestCode) {
        // Resolves the Intent directly instead of calling Routers.openForResult, so a Bundle can
        // be added before starting. An unmatched route starts nothing.
        Intent intent = getIntent(from, url);
        if (intent != null) {
            if (bundle != null)
                intent.putExtras(bundle);
            from.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 获取Activity跳转url并返回Intent
     *
     * @param from
     * @param url
     * @return Intent
     */
    public static Intent getIntent(Context from, String url) {
        return Routers.resolve(from, SCHEME + url);
    }

    /**
     * 获取url中的activity
     *
     * @param url
     * @return
     */
    public static Class getUrlClass(String url) {
        // Unlike getIntent, no SCHEME is prepended: url reaches the router exactly as given, which
        // is how startService passes it.
        return Routers.getUrlClass(url);
    }

    /**
     * 开启service
     *
     * @param from
     * @param url
     * @param bundle
     * @return true:开启成功
     */
    public static boolean startService(Context from, String url, Bundle bundle) {
        // Returns false only when no class is registered for url. Once a start call is made it
        // returns true, without knowing whether the service actually ran.
        boolean result;
        //获取对应的类
        Class urlClass = getUrlClass(url);
        if (urlClass == null) {
            return false;
        }
        // An explicit Intent is built from the class instead of resolving a route, so a query in
        // url does not become extras here; only the Bundle supplies them.
        Intent intent = new Intent(from, urlClass);
        if (bundle != null)
            intent.putExtras(bundle);

        //兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            from.startForegroundService(intent);
        } else {
            from.startService(intent);
        }
        result = true;
        return result;
    }

    /**
     * 通过路由调用方法
     */
    public static boolean invokeMethod(Context context, String url) {
        // Same router call as startActivityForUrl, but returns its boolean, so callers of method
        // routes such as APP_METHOD_CHECK_UPDATE can check the outcome.
        return Routers.open(context, SCHEME + url);
    }
}
