/*
 * Gson model of the company authentication request. It uses the same keys as
 * StoreCompanyAuthInfoBean, but leaves out authenId, state, companySize and the display names for
 * nature, business and sub-business, so those are sent only as codes.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

public class StoreCompanyAuthUploadBean {

    @SerializedName("licenseUrl")
    public String licenseUrl;
    @SerializedName("subBusiness")
    public String subBusiness;
    @SerializedName("licenseNumber")
    public String licenseNumber;
    @SerializedName("lefalPersonName")
    public String lefalPersonName;
    /**
     * Unlike nature and business, the city and province names are sent along with their ids.
     */
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("lefalPersonIdcard")
    public String lefalPersonIdcard;
    @SerializedName("companyAddress")
    public String companyAddress;
    @SerializedName("companyNatureCode")
    public String companyNatureCode;
    @SerializedName("companySizeCode")
    public String companySizeCode;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("business")
    public String business;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("briefDesc")
    public String briefDesc;
}
