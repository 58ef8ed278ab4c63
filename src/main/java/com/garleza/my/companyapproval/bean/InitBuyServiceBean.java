/*
 * Gson-read setup data for buying a service: a list of ProProductPriceListBean and a minimum
 * company user count.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 购买服务初始化信息（产品价格列表、企业最少人数）
 */
public class InitBuyServiceBean {
    @SerializedName("proProductPriceList")
    private List<ProProductPriceListBean> proProductPriceList;
    /**
     * A primitive int, so a missing key reads as 0 rather than null.
     */
    @SerializedName("companyMinUserCount")
    private int companyMinUserCount;

    public List<ProProductPriceListBean> getProProductPriceList() {
        return proProductPriceList;
    }

    public int getCompanyMinUserCount() {
        return companyMinUserCount;
    }
}
