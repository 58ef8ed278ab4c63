/*
 * Maps one company entry: its id, name and an int mainFlag, which is 0 when the key is absent.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 我的-公司切换列表
 */
public class MyCompanyListBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mainFlag")
    public int mainFlag;



}
