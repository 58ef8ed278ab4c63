/*
 * Gson-read company record holding the company name and a nested CompanyCertificationBean, which
 * is null when the response lacks companyCertification.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 企业认证信息
 */
public class CompanyInfoBean {
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyCertification")
    private CompanyCertificationBean companyCertification;

    public String getCompanyName() {
        return companyName;
    }

    public CompanyCertificationBean getCompanyCertification() {
        return companyCertification;
    }
}
