/*
 * Shared constants for the store module: integer codes compared with data fields or passed between
 * screens, and string keys for Intent extras and shared preferences. Skip-type codes drive routing
 * in StoreUtil, and most sub-variants sit just above their group base, such as 41 to 44 after 40
 * and 51 and 52 after 50. As interface fields, all are implicitly public static final constants,
 * which lets them serve as switch case labels.
 */
package com.garleza.store;

public interface StoreValue {

    int WST_PAY = 1;
    int WX_PAY = 1;
    int ALI_PAY = 2;

    int SHOP_TYPE_PERSONAGE = 1;
    int SHOP_TYPE_COMPANY = 2;


    /**
     * Base skip types step by ten per group. StoreUtil routes 40 to 44 as talent market and 50 to
     * 52 as purchase.
     */
    int SKIP_TYPE_GOODS = 10;
    int SKIP_TYPE_INFORMATION_PUBLISH = 20;
    int SKIP_TYPE_LOGISTICS = 30;
    int SKIP_TYPE_TALENT_MARKET = 40;
    int SKIP_TYPE_PURCHASE = 50;
    int SKIP_TYPE_ID = 78;
    int SKIP_TYPE_SHOW = 60;
    int SKIP_TYPE_FINANCE = 70;
    int SKIP_TYPE_TRAIN = 80;

    int SKIP_TYPE_TALENT_MARKET_1 = 41;
    int SKIP_TYPE_TALENT_MARKET_2 = 42;
    int SKIP_TYPE_TALENT_MARKET_3 = 43;
    int SKIP_TYPE_TALENT_MARKET_4 = 44;

    /**
     * Show sub-types break the base-plus-one pattern: 61 and 62 sit just above 60, while the other
     * two take 79 and 80.
     */
    int SKIP_TYPE_SHOW_COMPANY = 61;
    int SKIP_TYPE_SHOW_PROJECT_DEPART = 80;
    int SKIP_TYPE_SHOW_PROJECT = 62;
    int SKIP_TYPE_SHOW_ENTERPRISE = 79;

    int SKIP_TYPE_PURCHASE_1 = 51;
    int SKIP_TYPE_PURCHASE_2 = 52;
    int SKIP_TYPE_CONSULT = 90;


    /** -以上为发布相关类型 -以下为字段固定死参数 */

    int AUTH_STATE_NO = 0;
    /**
     * This four-step authentication state is separate from the 0/1/2 AUTH_FLAG kind codes and from
     * the 0/1 pass flags read by getStoreAuthFlagSpan.
     */
    int AUTH_STATE_WAIT = 1;
    int AUTH_STATE_PASS = 2;
    int AUTH_STATE_ERROR = 3;

    int AUTH_FLAG_NO = 0;
    int AUTH_FLAG_PERSON = 1;
    int AUTH_FLAG_COMPANY = 2;

    int AUTH_PERSONAL_AND_COMPANY_NO = 0;
    /**
     * StoreUtil.getStoreAuthFlagSpan compares both of its flags with this value to decide which
     * badges to show.
     */
    int AUTH_PERSONAL_AND_COMPANY_PASS = 1;

    int PUBLISH_STATE_NO_PAYMENT = 0;//未付款
    int PUBLISH_STATE_TO_AUDIT = 1;//待审核
    int PUBLISH_STATE_REFUSED = 2;//已拒绝
    int PUBLISH_STATE_RELEASE = 3;//已发布
    int PUBLISH_STATE_SOLD_OUT = 4;//已下架

    int GOODS_STATE_SHELVES = 4;//下架
    int GOODS_STATE_RELEASE = 5;//发布

    /**
     * Read by StoreUtil.getGoodsFreight and getFreightDesc. Collect (4) has no case there, so it
     * gives zero freight and the caller's own description.
     */
    int FREIGHT_TYPE_SINGLE_FREIGHT = 1;
    int FREIGHT_TYPE_FIXED_PRICE = 2;
    int FREIGHT_TYPE_FREE = 3;
    int FREIGHT_TYPE_COLLECT = 4;

    /** ************************** 订单 状态 ***********************************/
    int ORDER_STATE_ALL = 0;
    /**
     * Order states use six-digit codes starting at 500001, while ORDER_STATE_ALL stays 0, outside
     * that range.
     */
    int ORDER_STATE_UNPAY = 500001;//待付款
    int ORDER_STATE_UNDELIVER = 500002;//待发货
    int ORDER_STATE_UNRECEIPT = 500003;//待收货
    int ORDER_STATE_COMPLETE = 500004;//已完成

    String DATA = "data";
    /**
     * PAGE_HOME, PAGE_PUBLISH and PAGE_MY equal the StoreMainPagerAdapter positions 0, 1 and 2.
     */
    int PAGE_HOME = 0;
    int PAGE_PUBLISH = 1;
    int PAGE_MY = 2;
    int PAGE_MY_AUTH = 5;

    int PUBLISH_PAGE_HOME = 0;
    int PUBLISH_PAGE_CATE = 1;
    int PUBLISH_PAGE_MY_JOB = 2;
    int PUBLISH_PAGE_GOODS_LIST = 3;

    /** *************************** 是否点亮字段 ********************************/
    int LIGHTEN = 1;
    /**
     * StoreUtil.getInfoListAuthFlag shows the lightened badge only for LIGHTEN, so any other
     * value, not just 0, leaves it out.
     */
    int NOT_LIGHT_UP = 0;

    /**
     * 商家认证标记   0：未认证 1：个人认证 2：商家认证
     */
    String PARAMS_AUTH_FLAG = "authenFlag";

    String PARAMS_SELLER_FLAG = "sellerFlag";
    String PARAMS_PROFESSION_ID = "professionId";

    /**
     * The city and province keys are written together in one preference edit by
     * StoreUtil.setChooseLocation.
     */
    String PARAMS_CITY_ID = "cityId";
    String PARAMS_CITY_NAME = "cityName";
    String PARAMS_PROVINCE_ID = "provinceId";
    String PARAMS_PROVINCE_NAME = "provinceName";
    /**
     * Same text as the goodsId literal that StoreUtil.startDetailActivity writes, so both name the
     * same extra.
     */
    String PARAMS_GOODS_ID = "goodsId";
    String PARAMS_INFO_ID = "infoId";
    String PARAMS_KEY_ID = "keyId";
    String PARAMS_MESSAGE_LIMIT = "messageLimit";
    String PARAMS_ORDER_ID = "orderId";
    String PARAMS_PUBLISH_PAGE = "publishPage";
    String PARAMS_PUSH_TYPE = "pushType";
    String PARAMS_SHOP_ID = "shopId";
    String PARAMS_SHOP_NAME = "shopName";
    String PARAMS_SHOP_TYPE = "shopType";
    /**
     * Same text as the skipType literal in startDetailActivity, so both forms address the same
     * extra; startPublishActivity uses this constant.
     */
    String PARAMS_SKIP_TYPE = "skipType";
    String PARAMS_TENDER_ID = "tenderId";
    String PARAMS_TRANSPORT_ID = "transportId";
    String PARAMS_TYPE_ID = "typeId";
    String PARAMS_TYPE_NAME = "typeName";

    /**
     * Written by StoreUtil.startPublishActivity alongside SELECT_TYPE_NAME and PARAMS_SKIP_TYPE,
     * even when the value is null.
     */
    String SELECT_GOODS_TYPE_ID = "selectGoodsTypeId";
    String SELECT_TYPE_NAME = "selectTypeName";
    String STORE_GOODS_TYPE_ID = "goodsTypeId";
    String GOODS_TYPE_NAME = "goodsTypeName";
    String PUBISH_PAGE_MESSAGE = "publishPageMessage";
    /**
     * Same text as the location literal that startPublishActivity uses for its PoiItem extra.
     */
    String LOCATION = "location";

    String BUSINESS_CODE = "businessCode";
    String SUB_BUSINESS_CODE = "subBusinessCode";
    String SUB_BUSINESS_NAME = "subBusinessName";

    String CAUSE_INFO = "info";
    String CAUSE_INFO_VALUE = "value";

    String PIC_PATH = "picPath";
    String PIC_TYPE = "picType";
    int PIC_TYPE_PERSONAL = 1;
    int PIC_TYPE_COMPANY = 2;

    String ENTERPRISE_SHOW = "/styleDisplay/enterpriseShow";
    String PROJECT_SHOW = "/styleDisplay/projectShow";
    String RULE_FULL_TIME = "/talentMarket/recruitmrentFullTime";
    String RULE_PART_TIME = "/talentMarket/recruitmrentPartTime";

    String LINE_THROUGH = "-";
    String UNDERLINE = "_";

    /**
     * 卖家标记 1：买家 2：卖家
     */
    int SELLER_FLAG_BUYER = 1;
    int SELLER_FLAG_SELLER = 2;

    int PERSON_TYPE = 1;
    int COMPANY_TYPE = 2;

    int PUSH_TYPE_PERSONAGE = 1;
    int PUSH_TYPE_COMPANY = 2;

    int SEX_MAN = 1;
    int SEX_WOMAN = 2;

    int LEAF_FLAG_NO = 1;

    int MSG_TYPE_A = 1;
    int MSG_TYPE_B = 2;
    int MSG_TYPE_C = 3;

    int info_Type_A = 1;
    int info_Type_B = 2;
    int info_Type_C = 3;

    int STORE_HOME_MODULE_TYPE_1 = 1;
    int STORE_HOME_MODULE_TYPE_2 = 2;
    int STORE_HOME_MODULE_TYPE_3 = 3;

    String WORK_STATE = "workState";
    /**
     * getInfoListAuthFlag tests only for 0, so WORK_STATE_NO (-1) and WORK_STATE_BUSY (1) both
     * show the busy badge there.
     */
    int WORK_STATE_NO = -1;
    int WORK_STATE_IDLE = 0;
    int WORK_STATE_BUSY = 1;
}
