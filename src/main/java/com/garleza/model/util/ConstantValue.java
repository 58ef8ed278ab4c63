/*
 * Gathers compile-time constants shared across the app: string keys that name request parameters,
 * form fields and stored values, plus small integer codes that tell types, states and modes apart.
 * HttpParamUtil reads several of them to name multipart parts and paging fields, among them
 * PARAMS_FILE, PARAMS_FILES, PARAMS_ENTITY, PARAMS_NODELIST, PARAMS_MENUID, PARAMS_MENUNAME,
 * PARAMS_RULEID and PAGE_SIZE. Several keys hold the same text under two names, for example TYPE
 * and PARAMS_TYPE, so editing one value leaves its twin unchanged. Only isExpand is not final.
 */
package com.garleza.model.util;

public class ConstantValue {

    /**
     * Sentinel -1, the same value as DEFAULT_ID_VALUE, DEF_NUMBER_VALUE, DEF_TOTAL_COUNT and
     * CHATTYPE_YUN, so a bare -1 check cannot tell these apart.
     */
    public static final int NO_RES = -1;
    /**
     * Parameter keys: the string value is the exact field name written into a map or form, so
     * changing a value changes what is sent, while the Java name stays the same.
     */
    public static final String PARAMS_NAME = "orgName";
    public static final String PARAMS_ORGID = "orgId";
    public static final String PARAMS_TYPE = "type";
    public static final String PARAMS_PROJECT_ID = "projectId";
    public static final String PARAMS_NODELIST = "nodeList";
    public static final String PARAMS_MAIN_USER_ID = "mainUserId";
    public static final String PARAMS_MAIN_USER_NAME = "mainUserName";

    public static final String PARAMS_GROUPID = "groupId";
    /**
     * Like PARAMS_CURRENTPAGE, PARAMS_PAGESIZE and PARAMS_USERID, this text also appears as a
     * literal key in HttpParamUtil.getQueryListParams, so a change here does not reach that
     * method.
     */
    public static final String PARAMS_COMPANYID = "companyId";
    public static final String PARAMS_RULEID = "ruleId";
    public static final String PARAMS_TITLE = "title";
    public static final String PARAMS_NOTICEID = "noticeId";
    public static final String PARAMS_CURRENTPAGE = "currentPage";
    public static final String PARAMS_PAGESIZE = "pageSize";
    /**
     * PARAMS_FILE is the part name used by the List overload of
     * HttpParamUtil.getUploadMultipartBodyList, and PARAMS_FILES is the part name used by
     * getDefFileBodyBuilder.
     */
    public static final String PARAMS_FILE = "file";


    public static final String PARAMS_FILTER_FLAG = "filterFlag";
    public static final String PARAMS_GROUP_NAME = "groupName";
    public static final String PARAMS_USERID = "userId";
    public static final String PARAMS_USERNAME = "userName";

    /**
     * Keep the values' casing exactly as written; a string key that differs only in case is a
     * different key.
     */
    public static final String PARAMS_IS_MULTI = "isMulti";
    public static final String PARAMS_ISADDFLOWNODE = "isAddflowNode";
    public static final String PARAMS_ISEXT_FILED = "isextField";

    public static final String PARAMS_PATH = "path";
    public static final String PARAMS_PROJECT_NAME = "projectName";
    public static final String PARAMS_MENUID = "menuId";
    public static final String PARAMS_MENUNAME = "menuName";
    public static final String PARAMS_CHAT_TYPE = "chatType";
    public static final String PARAMS_DETAILID = "detailId";
    public static final String PARAMS_ISREAD = "isRead";
    public static final String PARAMS_FILES = "files";
    public static final String PARAMS_FILE_MAX_COUNT = "fileMaxCount";
    public static final String PARAMS_HEADICON = "headIcon";
    public static final String PARAMS_EXTRA = "extra";
    /**
     * Upper-case status words, unlike the camel-case keys around them; PARAMS_ERROR and
     * PARAMS_SUCCESS are text values, not the "0" and "1" codes of REQUEST_ERROR and
     * REQUEST_SUCCESS.
     */
    public static final String PARAMS_ERROR = "ERROR";
    public static final String PARAMS_SUCCESS = "SUCCESS";
    public static final String PARAMS_NO_SECURITY = "NO_SECURITY";
    public static final String PARAMS_HINT_TEXT = "hintText";
    public static final String PARAMS_NO_DATA = "NO_DATA";
    public static final String PARAMS_FILE_URL = "fileUrl";
    public static final String PARAMS_LOCKED = "LOCKED";
    public static final String PARAMS_DOWNLOAD_URL = "downloadUrl";
    public static final String PARAMS_IMG_RES = "imgRes";
    public static final String PARAMS_BEAN = "bean";
    public static final String PARAMS_CLASS = "clazz";
    public static final String PARAMS_ISCREATEGROUP = "isCreateGroup";
    public static final String PARAMS_ISADDMEMBER = "isAddMember";
    public static final String MATERIALS_ID = "materials_id";
    public static final String MATERIALS_TYPE = "materials_type";
    public static final String PARAMS_ENTITYDETAIL = "entityDetail";
    public static final String PARAMS_ENTITY = "entity";
    public static final String PARAMS_TRANSFER = "transfer";
    public static final String PARAMS_APP_ID = "appId";
    /**
     * Same text as the deprecated ACCESSTOKEN, so both names produce an identical key.
     */
    public static final String PARAMS_ACCESS_TOKEN = "accessToken";
    /**
     * Holds the same text as ApiVersionValue.PARAMS_API_VERSION, so the two constants name one
     * key.
     */
    public static final String PARAMS_API_VERSION = "apiVersion";
    /**
     * Deprecated numeric code stored as a String, so compare it with equals rather than as a
     * number.
     */
    @Deprecated
    public static final String PARAMS_REQUEST_CONTROL_OUT_DATE = "-99";

    @Deprecated
    public static final String ACCESSTOKEN = "accessToken";
    public static final String ACCOUNTID = "accountId";
    public static final String ACCOUNT_NAME = "account_name";
    /**
     * Account kind codes: BANK 1, ALIPAY 2, WX 3; the declaration order is not numeric order.
     */
    public static final int ACCOUNT_TYPE_ALIPAY = 2;
    public static final int ACCOUNT_TYPE_BANK = 1;
    public static final int ACCOUNT_TYPE_WX = 3;
    public static final String ADD_BEAN = "addBean";
    public static final String ADD_PAYEE = "addPayee";
    /**
     * Deprecated detail states run 1 to 4 (NOT, ING, PASS, REFUSE), while the deprecated
     * APPROVE_TYPE codes reuse 2 for REFUSE and 3 for AGREE, so the two sets cannot be swapped.
     */
    @Deprecated
    public static final int APPROVAL_DETAIL_STATE_ING = 2;
    @Deprecated
    public static final int APPROVAL_DETAIL_STATE_NOT = 1;
    @Deprecated
    public static final int APPROVAL_DETAIL_STATE_PASS = 3;
    @Deprecated
    public static final int APPROVAL_DETAIL_STATE_REFUSE = 4;
    public static final String APPROVE = "Approve";
    @Deprecated
    public static final int APPROVE_TYPE_AGREE = 3;
    @Deprecated
    public static final int APPROVE_TYPE_REFUSE = 2;
    /**
     * String codes "1" and "2", separate from the int codes elsewhere in this class that reuse
     * those numbers.
     */
    public static final String APP_ID = "1";
    public static final String APP_ID_BB = "2";
    /**
     * Chat kind codes: SINGLE 1, GROUP 2, CHATROOM 3, and YUN -1.
     */
    public static final int CHATTYPE_CHATROOM = 3;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_YUN = -1;
    public static final String CHAT_USER_ID = "chatUserId";
    public static final String CHAT_USER_NICK = "chatUserNick";
    public static final String CHAT_USER_PIC = "chatUserPic";
    @Deprecated
    public static final String CHOOSEDTYPE = "choosedtype";
    public static final String CITYNAME = "cityname";
    @Deprecated
    public static final int CODE_CHOOSETYPE = 22;
    public static final String CONTRACT_CHOOSE_SUBMIT_BTN_NAME = "btnName";
    /**
     * Unicode-escaped literal text; the compiler turns the escapes into ordinary characters, so
     * the runtime string holds no backslashes.
     */
    @Deprecated
    public static final String COST_ARIFICIAL = "\u4eba\u5de5\u9884\u62a5";
    @Deprecated
    public static final String COST_MECHINE = "\u673a\u68b0\u9884\u62a5";
    public static final String DATE = "date";
    public static final String DATEYTYPE = "dateType";
    public static final int DEFAULT_ID_VALUE = -1;
    public static final int DEF_NUMBER_VALUE = -1;
    public static final int DEF_TOTAL_COUNT = -1;
    @Deprecated
    public static final String DICTITEMNAME = "dictItemName";
    @Deprecated
    public static final String DICTITEMVALUE = "dictItemValue";
    /**
     * An int code, 11000, unlike the deprecated DICTITEMNAME and DICTITEMVALUE string keys above
     * it.
     */
    public static final int DICTTYPE = 11000;
    /**
     * Content kind codes from 1 to 5: TXT 1, VIDEO 2, IMAGE 3, FILE 4, VOICE 5.
     */
    public static final int EASECONTENT_TYPE_FILE = 4;
    public static final int EASECONTENT_TYPE_IMAGE = 3;
    public static final int EASECONTENT_TYPE_TXT = 1;
    public static final int EASECONTENT_TYPE_VIDEO = 2;
    public static final int EASECONTENT_TYPE_VOICE = 5;
    public static final int EASE_GROUP_ADD_MEMBER_RESULT = 11;
    public static final String EASE_GROUP_ALL = "all";
    public static final String EASE_GROUP_DEPT = "dept";
    public static final int EXPAND_DETAIL = 2;
    public static final int EXPAND_NOMAL = 1;
    @Deprecated
    public static final int FINISHED_STATE_COST = 2;
    public static final int FLOW_ADDNODE_RESULT = 12;
    public static final String GALLERY_DATAS = "datas";
    public static final String GALLERY_IS_DOWNLOAD = "isDownload";
    public static final String GALLERY_POSITION = "position";
    /**
     * Grid codes are the strings "1" and "2", not ints.
     */
    public static final String GRIDE_TYPE_HORIZENTAL = "1";
    public static final String GRIDE_TYPE_VERTICAL = "2";
    public static final String ID = "ID";
    public static final int IMAGE_PICKERS_DEFAULT_SIZE = 6;
    /**
     * HttpParamUtil.getListParams and getQueryListParams pass the caller's page number through
     * without adjusting it, so no zero-to-one shift happens there.
     */
    public static final int INIT_PAGE = 1;
    public static final int INVOICE_MAX_NUM = 999;
    public static final String INVOICE_TYPE = "invoiceType";
    /**
     * Invoice kinds: PAPER 1, ELECTRONIC 2.
     */
    public static final int INVOICE_TYPE_ELECTRONIC = 2;
    public static final int INVOICE_TYPE_PAPER = 1;
    public static final String ISEDIT = "isedit";
    public static final String ISONLYPROVINCE = "onlyprovince";
    public static final String IS_ADD_PAYEE = "isAdd";
    public static final String IS_APPROVE_BACK_OUT = "approveBackOut";
    public static final String IS_AUTOGRAPH = "signature";
    public static final String IS_CLOUD_SECRETARY = "is_cloud_secretary";
    public static final String ITEM_ID = "itemId";
    @Deprecated
    public static final String LISTDATA_PUT = "listdata";
    public static final String LOOK = "look";
    @Deprecated
    public static final String MENUID = "menuId";
    @Deprecated
    public static final String MENUNAME = "menuName";
    public static final String NODEINSTANCEID = "NodeInstanceId";
    /**
     * Written under the pageSize key by both paging builders in HttpParamUtil, getListParams and
     * getQueryListParams.
     */
    public static final int PAGE_SIZE = 20;
    public static final String PAYEE_ALIPAY = "ali_pay";
    public static final String PAYEE_BANK = "bank";
    public static final String PERMISSION = "isHavePermissionEdit";
    /**
     * Another Unicode-escaped literal, like the COST_ strings.
     */
    public static final String PERMISSION_ERROR_ADD_MESSAGE = "\u53ea\u6709\u7cfb\u7edf\u7ba1\u7406\u5458\u3001\u9879\u76ee\u8d1f\u8d23\u4eba\u3001\u9879\u76ee\u6210\u5458\u53ef\u65b0\u5efa";
    @Deprecated
    public static final int PROCESSING_STATE_COST = 1;
    @Deprecated
    public static final String PROJECTID = "projectId";
    @Deprecated
    public static final String PROJECTNAME = "projectName";
    /**
     * Project permission codes: ON 1, NOT 2, declared in reverse order.
     */
    public static final int PROJECT_PERMISSION_NOT = 2;
    public static final int PROJECT_PERMISSION_ON = 1;
    public static final String PROVINCEID = "provinceid";
    public static final String PROVINCENAME = "provincename";
    public static final String QUERYTYPE = "queryType";
    public static final String REGULATIONTYPE = "regulationType";
    /**
     * Deprecated codes "0" and "1"; HttpRequestUtil.isRequestSuccess compares against its own
     * literal "1", which matches REQUEST_SUCCESS but does not read it.
     */
    @Deprecated
    public static final String REQUEST_ERROR = "0";
    @Deprecated
    public static final String REQUEST_SUCCESS = "1";
    public static final String RISK_FLAG_TYPE = "risk_flag_type";
    public static final String RULES2TITLE = "rulestypelisttitle";
    /**
     * Equal to PAGE_SIZE (20) by value only; changing one does not change the other.
     */
    public static final int SEARCH_HISTORY_LIMIT = 20;
    /**
     * Deprecated search kinds, each with its own code from 1 to 6.
     */
    @Deprecated
    public static final int SEARCH_TYPE_CHATTEL = 1;
    @Deprecated
    public static final int SEARCH_TYPE_CONTACTS = 6;
    @Deprecated
    public static final int SEARCH_TYPE_CONTRACT = 2;
    @Deprecated
    public static final int SEARCH_TYPE_DATUM = 4;
    @Deprecated
    public static final int SEARCH_TYPE_MATERIAL = 3;
    @Deprecated
    public static final int SEARCH_TYPE_STORE = 5;
    public static final String SELECT_PAYEE_BEAN = "payeeBean";
    public static final String SN = "sn";
    @Deprecated
    public static final String SPECIAL_CODE = "2";
    /**
     * The text of these keys often differs from the Java name, for example SP_CONTROLBANER holds
     * "controbaner" and SP_OFFICEBANER holds "office", so refer to them by the constant.
     */
    public static final String SP_CONTROLBANER = "controbaner";
    public static final String SP_ISFIRST_KEY = "isFirst";
    public static final String SP_ISOUTOfDATE_MESSAGE = "message";
    public static final String SP_ISOUTOfDATE_isCertify = "isCertify";
    public static final String SP_ISOUTOfDATE_isOutDate = "isOutDate";
    public static final String SP_ISOUTOfDATE_relaType = "relaType";
    public static final String SP_LOGIN_NAME = "login_name";
    public static final String SP_LOGIN_PWD = "login_pwd";
    public static final String SP_LOGIN_PWD_NOT_MD5 = "login_pwd_not_md5";
    public static final String SP_OFFICEBANER = "office";
    public static final String SP_STATEMENTBANER = "statement";
    public static final String SP_STATUS_HEIGHT_KEY = "status_height";
    public static final String SP_TIP_MINUTE = "tip_minute";
    public static final String TABTYPE = "tabselecttype";
    public static final String TEST_BLOCK_ID = "testBlockId";
    @Deprecated
    public static final String TYPE = "type";
    /**
     * The names do not predict the values: UPLOAD_IMG_TYPE_PARAMS holds "group" and
     * UPLOAD_IMG_TYPE_DEF holds "images".
     */
    public static final String UPLOAD_IMG_TYPE_BZK = "bzk";
    public static final String UPLOAD_IMG_TYPE_CHECKWORK = "checkwork";
    public static final String UPLOAD_IMG_TYPE_CLOUD = "cloud";
    public static final String UPLOAD_IMG_TYPE_DEF = "images";
    public static final String UPLOAD_IMG_TYPE_MALL = "mall";
    public static final String UPLOAD_IMG_TYPE_MC = "mc";
    public static final String UPLOAD_IMG_TYPE_OA = "oa";
    public static final String UPLOAD_IMG_TYPE_PARAMS = "group";
    public static final String URL = "url";
    public static final String WATER_BEAN = "waterBean";
    @Deprecated
    public static final String WORK_MODE = "work_mode";
    @Deprecated
    public static final String work_type = "work_type";
    /**
     * The only non-final field here: a static flag that starts as true, with one copy per loaded
     * class shared by all code that reads or writes it.
     */
    @Deprecated
    public static boolean isExpand = true;
}
