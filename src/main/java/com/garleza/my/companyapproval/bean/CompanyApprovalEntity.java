/*
 * Upload payload for company certification. Callers fill it only through setters, and Gson writes
 * each field under the key in its SerializedName. There are no getters, so nothing in this class
 * reads the values back. An unset field remains null, and Gson by default leaves null fields out
 * of the JSON. Province and city each take an id and a name through separate setters, so a caller
 * must set both for each.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 企业认证上传实体
 */
public class CompanyApprovalEntity {
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("registeredAddress")
    private String registeredAddress;
    @SerializedName("business")
    private String business;
    @SerializedName("corporateName")
    private String corporateName;
    @SerializedName("provinceId")
    private String provinceId;
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("cityName")
    private String cityName;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
