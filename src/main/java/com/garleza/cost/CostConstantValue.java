/*
 * Holds the cost module's shared Intent extra keys and cost-state codes. It also holds numeric
 * input limits and dictionary codes for supplier type, employment way, invoice type and payment
 * way.
 */
package com.garleza.cost;

public interface CostConstantValue {

    String SELECT_DATE = "selectDate";
    //排工节点id
    String SCHEDULE_ID = "scheduleId";
    String SCHEDULE_NAME = "scheduleName";
    String ROOT_SCHEDULE_ID = "rootScheduleId";
    String ROOT_SCHEDULE_NAME = "rootScheduleName";
    //工程图片
    String ENTITY_PHOTO = "entity_photo";
    //票据图片
    String BILL_PHOTO = "bill_photo";
    String MATERIALS_ID = "materials_id";
    int PROCESSING_STATE_COST = 1;
    int FINISHED_STATE_COST = 2;
    /**
     * The temporary state uses -1, so it cannot collide with the processing and finished codes 1
     * and 2.
     */
    int TEMP_STATE_COST = -1;

    String PROGRAM_FEE_ID = "program_fee_id";
    String PROGRAM_DETAIL_BEAN = "program_detail_bean";
    String APPLY_DETAIL_BEAN = "apply_detail";
    String APPLY_DESCRIPTION_DETAIL = "description_detail";


    /**
     * MAX_NUM_LENGTH matches this limit: 9999999999, the largest whole number below 10000000000,
     * has 10 digits.
     */
    float MAX_NUM = 10000000000f;//最大值
    int MAX_NUM_LENGTH = 10;

    //供应商类型字典
    int SUPPLIER_ATIFICIAL = 1;//人工分包
    int SUPPLIER_MECHANICAL = 2;//机械分包
    int SUPPLIER_MATERIALS = 3;//材料供货
    int SUPPLIER_OTHER = 4;//其他分包

    //用工方式
    int EMPLOYING_WAY_BY_TIME = 1;//按日计算
    int EMPLOYING_WAY_BY_WORK = 2;//按工作量计算

    //票据类型
    int PAPER_INVOICE = 1;//纸质发票
    int ELECTRONIC_INVOICE = 2;//电子发票
    int INVOICE_MAX_NUM = 99;//票据最大张数

    //付款方式
    int REIMBURSE_WAY_BEFOR = 1;//垫资报销
    int REIMBURSE_WAY_ONCE = 2;//立即付款
    int REIMBURSE_WAY_All = 3;//资金流申请

    int SEND_FLAG_UNSEND = 0;//未发送

}
