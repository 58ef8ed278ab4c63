package com.garleza.my.invoice.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 新增开票信息请求参数
 */

public class MyUploadInvoiceBean {


    /**
     * 企业ID
     */
    @SerializedName("companyId")
    public String companyId;

    /**
     * 纳税人识别码
     */
    @SerializedName("taxCode")
    public String taxCode;
    /**
     * 纳税人公司名称
     */
    @SerializedName("taxCompanyName")
    public String taxCompanyName;

    /**
     * 手机
     */
    @SerializedName("mobile")
    public String mobile;

    /**
     * 银行账户
     */
    @SerializedName("bankAccount")
    public String bankAccount;

    /**
     * 开户银行
     */
    @SerializedName("openingBank")
    public String openingBank;

    /**
     * 地址
     */
    @SerializedName("address")
    public String address;


}
