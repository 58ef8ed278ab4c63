/*
 * Shared constants: string keys for extras and request parameters, and integer codes for avatar
 * type, main company, auth state, sex, control state, order type and admin flag.
 */
package com.garleza.my;

public interface MyValue {
    String BUSINESS_CODE = "businessCode";
    String SUB_BUSINESS_CODE = "subBusinessCode";
    String SUB_BUSINESS_NAME = "subBusinessName";
    String DIS_DESC_TYPE = "disDescType";
    String DISBAND_CONTENT = "disbandContent";


    String PARAMS_COMPANY_NAME = "companyName";
    String PARAMS_COMPANY_CODE = "companyCode";
    String PARAMS_COMPANY_ID = "companyId";

    String PARAMS_CHOOSE_TYPE = "choosedtype";

    //是否可以创建公司
    String CREATE_IS_OK="1";
    /**
     * The create flags are the strings "1" and "0", so they are compared as text, unlike the int
     * codes below.
     */
    String CREATE_IS_NO="0";
    String LEAD_SFZ_Z_PIC_PATH = "leadSFZZPicPath";
    String LEAD_SFZ_F_PIC_PATH = "leadSFZFPicPath";

    //头像type
    String PIC_TYPE = "picType";

    //头像 本地路径
    String PIC_PATH = "picPath";

    //头像 头像类型 个人
    int PIC_TYPE_PERSONAL = 1;

    //头像 头像类型 公司
    int PIC_TYPE_COMPANY = 2;

    //主公司
    int MAIN_COMPANY = 1;

    //非主公司
    int UN_MAIN_COMPANY = 0;

    int AUTH_STATE_NO = 0;//未申请属性值
    int AUTH_STATE_WAIT = 1;//认证中属性值
    int AUTH_STATE_PASS = 2;//认证通过属性值
    int AUTH_STATE_ERROR = 3;//认证失败属性值

    int SEX_MAN = 1;
    int SEX_WOMAN = 2;

    int CONTROL_STATE_NO_PAY = 0;
    int CONTROL_STATE_PAY = 1;
    int CONTROL_STATE_OUT_DATE = 2;
    int CONTROL_STATE_END = 3;


    int ORDER_TYPE_PAY = 1;
    int ORDER_TYPE_ADD = 2;
    int ORDER_TYPE_RENEW = 3;

    // 管理员
    int IS_ADMIN_NO = 2;
    /**
     * Admin is 1 and not-admin is 2, so 0 matches neither.
     */
    int IS_ADMIN_OK = 1;
}
