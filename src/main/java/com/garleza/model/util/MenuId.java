/*
 * Holds integer ids for system menu entries as public static final constants, with no methods or
 * state. Most ids have seven digits and follow a layered pattern: a module such as OFFICE =
 * 2000000 has groups such as ATTENDANCE_MANAGER = 2010000, whose entries run 2010100 to 2010800.
 * The five-digit ids 10001–10005, 20001–20005 and 30001–30003 are outside this pattern. Some names
 * share one value: APPROVAL_PAPERS and SEAL_MANAGER (2030310), CHATTEL_MANAGER_ADD_REGISTER and
 * CHATTEL_IN_STORE (3050101), CHATTEL_OUT_STORE and CHATTEL_TAKE (3050102),
 * STAT_WORK_FOR_INSTRUCTIONS and STAT_WORK_REPORT (5000204), INVITE_COLLEAGUE and
 * NEW_EMPLOYEE_APPROVE (1000001). So they cannot be told apart, or used as separate case labels in
 * one switch. These are compile-time constants, so Java inlines them into the classes that use
 * them, and a changed value only reaches a class once that class is recompiled.
 */
package com.garleza.model.util;

/**
 * Package: com.garleza.model.util
 * Description：系统菜单ID
 */
public class MenuId {

    /**
     * 办公模块
     */
    public static final int OFFICE = 2000000;
    /**
     * 考勤管理
     */
    public static final int ATTENDANCE_MANAGER = 2010000;
    /**
     * 考勤打卡
     */
    public static final int ATTENDANCE = 2010100;
    /**
     * 请销假
     */
    public static final int LEAVE = 2010200;
    /**
     * 节假日安排
     */
    public static final int DESTROY_HOLIDAY = 2010300;
    /**
     * 加班申请
     */
    public static final int ADD_WORK = 2010400;
    /**
     * 外出申请
     */
    public static final int GO_OUT = 2010500;
    /**
     * 出差申请
     */
    public static final int TRAVEL_SUBMIT = 2010600;
    /**
     * 出差管理
     */
    public static final int TRAVEL_MANAGER = 2010700;
    /**
     * 假日补休
     */
    public static final int REST = 2010800;

    /**
     * 工作管理
     */
    public static final int WORK_MANAGER = 2020000;
    /**
     * 工作日志
     */
    public static final int WORK_DAY = 2020100;
    /**
     * 工作计划
     */
    public static final int WORK_PLAN = 2020200;
    /**
     * 问题上报
     */
    public static final int PROBLEM_UPLOAD = 2020300;
    /**
     * 月计划
     */
    public static final int MONTH_PLAN = 2020220;
    /**
     * 周计划
     */
    public static final int WEEK_PLAN = 2020210;
    /**
     * 我的工作计划
     */
    public static final int MY_WORK_PLAN = 2020400;

    /**
     * 行政审批
     */
    public static final int APPROVAL_TYPE = 2030000;
    /**
     * 合同审批
     */
    public static final int APPROVAL_CONTRACT = 2030200;
    /**
     * 印章证件借用
     */
    public static final int APPROVAL_PAPERS = 2030310;
    /**
     * 用印申请
     */
    public static final int APPROVAL_BUY = 2030320;
    /**
     * 车辆借用
     */
    public static final int APPROVAL_USECAR = 2030330;
    /**
     * 采购申请
     */
    public static final int GOODS_GET = 2030340;
    /**
     * 工程联系单申请
     */
    public static final int CONVERSION_REQUEST = 2030360;
    /**
     * 招聘申请
     */
    public static final int APPROVAL_RECRUIT = 2030370;
    /**
     * 通用申请
     */
    public static final int APPROVAL_ALLUSE = 2030350;
    /**
     * 其他审批
     */
    public static final int APPROVAL_OTHER = 2030300;
    /**
     * 我的审批
     */
    public static final int APPROVAL_MY = 2030400;
    /**
     * 云盘
     */
    public static final int OFFICE_CLOUD_DISK = 2030500;
    /**
     * 印章证件管理
     */
    public static final int SEAL_MANAGER = 2030310;

    /**
     * 财务管理
     */
    public static final int FINANCIAL_MANAGER = 2040000;
    /**
     * 准时报销
     */
    public static final int REIMBURSE_ONTIME = 2040100;
    /**
     * 预算申请
     */
    public static final int PAY_REQUESE = 2040300;
    /**
     * 合同付款
     */
    public static final int CONTRACT_PAY = 2040200;
    /**
     * 零星预算
     */
    public static final int SMALL_FORECAST = 2040600;
    /**
     * 备用金申请
     */
    public static final int IMPREST_REQUEST = 2040400;
    /**
     * 其他收款
     */
    public static final int OTHER_GATHERING = 2040500;
    /**
     * 发票管理
     */
    public static final int INVOICES_MANAGER = 2040700;
    /**
     * 发票录入
     */
    public static final int INVOICES_ADD = 2040701;
    /**
     * 发票删除
     */
    public static final int INVOICES_DEL = 2040702;
    /**
     * 合同结算
     */
    public static final int COMPACT_SETTLE = 2070100;
    /**
     * 合同收款
     */
    public static final int COMPACT_GATHERING = 2070200;
    /**
     * 准时报销（新）
     */
    public static final int IMPREST_REIMBURSE = 2040101;

    /**
     * 函件管理
     */
    public static final int LETTERS = 2050100;
    /**
     * 会议管理
     */
    public static final int MEETING = 2050200;
    /**
     * 规章制度
     */
    public static final int RULES = 2050300;
    /**
     * 标准文件/手册
     */
    public static final int STANDARD = 2050400;

    /**
     * 证件保险箱日常管理（展示）
     */
    public static final int OFFICE_DEED_BOX = 2060001;


    /**
     * 工程管控
     */
    public static final int CONTROL = 3000000;

    /**
     * 工程费用管理
     */
    public static final int COST = 3020100;
    /**
     * 人工费
     */
    public static final int COST_ARTIFICIAL = 3020101;
    /**
     * 工器具费
     */
    public static final int COST_MACHINE = 3020102;
    /**
     * 材料费
     */
    public static final int COST_MATERIALS = 3020103;
    /**
     * 管理费
     */
    public static final int COST_CHARGE = 3020104;
    /**
     * 材料录入
     */
    public static final int COST_MATERIALS_UPDATE = 3020105;
    /**
     * 人工录入
     */
    public static final int ARTIFICIAL_WORK = 3020106;
    /**
     * 工器具录入
     */
    public static final int MACHINE_WORK = 3020107;
    /**
     * 材料录入二期
     */
    public static final int COST_MATERIALS_2_UPDATE = 3020108;
    /**
     * 人工录入时薪
     */
    public static final int ARTIFICIAL_TIME = 3020109;
    /**
     * 工器具录入工时
     */
    public static final int MACHINE_TIME = 3020110;

    /**
     * 工程费用管理
     */
    public static final int CONTROL_COST = 3020000;
    /**
     * 施工日志管理
     */
    public static final int CONTROL_CONSTRUCTION_LOG = 3020200;
    /**
     * 检测编号提醒
     */
    public static final int CONTROL_TEST_BLOCK_REMIND = 3020201;

    /**
     * 进度计划管理
     */
    public static final int SCHEDULE_MANAGER = 3020300;
    /**
     * 资料管理
     */
    public static final int DATUM_MANAGER = 3020600;
    /**
     * 资料领取
     */
    public static final int DATUM_TAKE = 3020601;
    /**
     * 资料归还
     */
    public static final int DATUM_RETURN = 3020602;
    /**
     * 资料处置
     */
    public static final int DATUM_HANDLE = 3020603;
    /**
     * 工程项目信息
     */
    public static final int CONTROL_PROJECT_INFO = 3010100;
    /**
     * 系统记工日
     */
    public static final int COST_ARTIFICIAL_WORK_SHEET = 30001;
    /**
     * Has no doc comment of its own. It is declared next to the five-digit
     * COST_ARTIFICIAL_WORK_SHEET, but its value continues the 30201xx run of cost entries. That
     * run goes from COST_ARTIFICIAL = 3020101 through MACHINE_TIME = 3020110, so this is the next
     * number, 3020111. Code that groups ids by their leading digits, such as everything from
     * 3020100 up under COST, would place it with those entries and not with the 30001–30003 ids.
     */
    public static final int COST_ARTIFICIAL_ONE = 3020111;
    /**
     * 系统记台账
     */
    public static final int COST_MACHINE_WORK_SHEET = 30002;
    /**
     * Takes the number after COST_ARTIFICIAL_ONE, 3020112, and so ends the 30201xx run as declared
     * here. Like that constant, it carries no doc comment, and it sits next to a five-digit id
     * that is outside its numeric range.
     */
    public static final int COST_MACHINE_ONE = 3020112;
    /**
     * 系统记材料
     */
    public static final int COST_MATERIALS_WORK_SHEET = 30003;
    /**
     * 预测录入
     */
    public static final int FORECAST_PROJECT = 3021002;
    /**
     * 预结算申请
     */
    public static final int PR_IMPREST_REQUEST = 3021000;
    /**
     * 预结算提报
     */
    public static final int PR_IMPREST_REIMBURSE = 3021001;


    /**
     * 招投标管理
     */
    public static final int CONTROL_BID_RECORD = 3010300;

    /**
     * 信息共享
     */
    public static final int CONTROL_PUBLIC_NET__LINK = 3010400;

    /**
     * 工程竣工验收管理
     */
    public static final int CONTROL_COMPLETION_MANAGE = 3030100;

    /**
     * 非ERP自定义流程01
     */
    public static final int FORM_GENERAL = 10001;
    /**
     * 非ERP自定义流程02/凭证申请
     */
    public static final int FORM_TASK = 10002;
    /**
     * 非ERP自定义流程03/领料单申请
     */
    public static final int FORM_VOUCHER = 10003;
    /**
     * 非ERP自定义流程04
     */
    public static final int FORM_SERVICE_TASK = 10004;
    /**
     * 非ERP自定义流程05
     */
    public static final int FORM_SERVICE_CHECK = 10005;

    /**
     * ERP自定义流程01
     */
    public static final int FORM_PLEASE_APPLY = 20001;
    /**
     * ERP自定义流程02
     */
    public static final int FORM_TECHNOLOGY_APPROVE = 20002;
    /**
     * ERP自定义流程03
     */
    public static final int FORM_PRINTING_APPROVE = 20003;
    /**
     * ERP自定义流程04
     */
    public static final int FORM_GENERAL_APPROVE = 20004;
    /**
     * ERP自定义流程05
     */
    public static final int FORM_OTHER_REQUEST = 20005;

    /**
     * 采购询价
     */
    public static final int CONTROL_MAKE_PRICE = 3040300;

    /**
     * 合同管理
     */
    public static final int CONTROL_COMPACT_MANAGER = 3040100;

    /**
     * 供应商管理
     */
    public static final int CONTROL_SUPPLIER = 3040200;
    /**
     * 采购管理
     */
    public static final int PURCHASE_MANAGER = 3040400;

    /**
     * 采购计划编辑(申报)
     */
    public static final int PURCHASE_MANAGER_EDIT = 3040401;

    /**
     * 工序报价
     */
    public static final int CONTROL_MAKE_PRICE_NEW = 3040700;

    /**
     * 工程量台账
     */
    public static final int CONTROL_GREEN_LOG = 3030500;
    /**
     * 病虫害防控计划
     */
    public static final int CONTROL_GREEN_PEST_PLAN = 3030501;
    /**
     * 病虫害防控上传
     */
    public static final int CONTROL_GREEN_PEST_UPLOAD = 3030502;
    /**
     * 养护措施上传
     */
    public static final int CONTROL_GREEN_AFTER_CULTURE_UPLOAD = 3030503;
    /**
     * 养护状态填报
     */
    public static final int CONTROL_GREEN_AFTER_CULTURE_STATE = 3030504;
    /**
     * 病毒排查
     */
    public static final int CONTROL_VIRUS_PREDENT = 3060300;


    /**
     * 苗木管理
     */
    public static final int CONTROL_NURSERY = 3050300;
    /**
     * 苗木入库
     */
    public static final int CONTROL_NURSERY_ENTER = 3050301;
    /**
     * 苗木出库
     */
    public static final int CONTROL_NURSERY_OUT = 3050302;
    /**
     * 接收苗木
     */
    public static final int CONTROL_NURSERY_RECEIVE = 3050303;
    /**
     * 苗木评定
     */
    public static final int CONTROL_NURSERY_DISPOSE = 3050304;

    /**
     * 材料管理
     */
    public static final int MATERIAL_MANAGER = 3050200;

    /**
     * 脱密申请
     */
    public static final int MATERIAL_MANAGER_GETAPPROVAL = 3050201;

    /**
     * 脱密申领
     */
    public static final int MATERIAL_MANAGER_GETAPPROVAL_GET = 3050202;

    /**
     * 脱密归还
     */
    public static final int MATERIAL_MANAGER_GETAPPROVAL_GIVEBACK = 3050203;

    /**
     * 项目甲供材领料单审批（生成审批并发起合同费用审批）
     */
    public static final int MATERIAL_MANAGER_GETAPPROVAL_RESOLVE = 3050204;

    /**
     * 资产管理
     */
    public static final int CHATTEL_MANAGER = 3050100;
    /**
     * 资产登记
     */
    public static final int CHATTEL_MANAGER_ADD_REGISTER = 3050101;
    /**
     * 资产入库
     */
    public static final int CHATTEL_IN_STORE = 3050101;
    /**
     * 资产出库
     */
    public static final int CHATTEL_OUT_STORE = 3050102;
    /**
     * 资产领取
     */
    public static final int CHATTEL_TAKE = 3050102;
    /**
     * 资产归还
     */
    public static final int CHATTEL_GIVEBACK = 3050103;
    /**
     * 资产转让
     */
    public static final int CHATTEL_TRANSFER = 3050104;
    /**
     * 资产闲置
     */
    public static final int CHATTEL_IDLE = 3050105;
    /**
     * 资产处置
     */
    public static final int CHATTEL_DISPOSE = 3050106;

    /**
     * 试验报告管理
     */
    public static final int CONTROL_MAINTENANCE_MANAGE = 3030300;
    /**
     * 试验报告提醒
     */
    public static final int CONTROL_MAINTENANCE_REMIND = 3030301;
    /**
     * 风险管控标识提醒
     */
    public static final int CONTROL_RISK_FLAG_REMIND = 3020202;
    /**
     * 取样管理(城管)
     */
    public static final int CONTROL_SUPERVISE = 3030600;
    /**
     * 委托状态上报
     */
    public static final int CONTROL_SUPERVISE_APPLY = 3030601;
    /**
     * 监管状态发送(城管)
     */
    public static final int CONTROL_SUPERVISE_REGULATE_NOTICE = 3030602;
    /**
     * 标准化库
     */
    public static final int CONTROL_STANDARD_LIB = 3060600;

    /**
     * 项目列表(优化)
     */
    public static final int PROJECT_LIST = 3060100;
    /**
     * 工程编做价
     */
    public static final int PRICE_MADE = 3060400;
    /**
     * 甲供材实际耗用导入
     */
    public static final int CONTROL_COMPACT_MAIN = 3040600;
    /**
     * 施工效果图
     */
    public static final int CONSTRUCTION_PLANS = 3020900;

    /**
     * 工作分析
     */
    public static final int STAT = 5000000;

    /**
     * 考勤分析
     */
    public static final int STAT_ANALYZE = 5000100;
    /**
     * 考勤汇总
     */
    public static final int STAT_ATTENDANCE_ANALYZE = 5000101;
    /**
     * 费用开支
     */
    public static final int STAT_BUSINESS_SPEND = 5000102;
    /**
     * 项目费用管理查询
     */
    public static final int STAT_PROJECT_COST = 5000103;
    /**
     * 人工总台账
     */
    public static final int STAT_LABOR = 5000104;
    /**
     * 采购支出分析
     */
    public static final int PURCHASE_REPORT = 5000105;

    /**
     * 数据查询
     */
    public static final int STAT_DATA_QUERY = 5000200;
    /**
     * 工作日志
     */
    public static final int STAT_WORK_DAY = 5000201;
    /**
     * 周计划
     */
    public static final int STAT_WEEK_PLAN = 5000202;
    /**
     * 月计划
     */
    public static final int STAT_MONTH_PLAN = 5000203;
    /**
     * 工作指示
     */
    public static final int STAT_WORK_FOR_INSTRUCTIONS = 5000204;
    /**
     * 工作上报
     */
    public static final int STAT_WORK_REPORT = 5000204;

    /**
     * 审批统计
     */
    public static final int STAT_APPROVE = 5000205;
    /**
     * 合同统计
     */
    public static final int STAT_COMPACT = 5000206;
    /**
     * 发票统计
     */
    public static final int InvoiceStatistics = 5000211;
    /**
     * 合同统计详情
     */
    public static final int STAT_COMPACT_SING = 5000207;
    /**
     * 小额预算统计
     */
    public static final int STAT_SMALL = 5000208;
    /**
     * 小工程统计
     */
    public static final int STAT_PROJECT_SMALL = 5000209;
    /**
     * 实时计价
     */
    public static final int realTimePricing = 5000210;

    /**
     * 企业认证
     */
    public static final int COMPANY_AUTH = 4000001;

    /**
     * 邀请同事
     */
    public static final int INVITE_COLLEAGUE = 1000001;
    /**
     * 新员工统计
     */
    public static final int NEW_EMPLOYEE_APPROVE = 1000001;

    /**
     * 企业助手（企业圈）
     */
    public static final int ASSIST = 4000000;
    /**
     * 企业助手的企业圈菜单
     */
    public static final int WORK_CIRCLE = 4000010;
}
