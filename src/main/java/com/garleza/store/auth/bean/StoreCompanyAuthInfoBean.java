/*
 * Gson model of a saved company authentication record: licence, legal person, location, company
 * nature, company size, business category and a short description. Several attributes come as an
 * id or code plus a display name, such as cityId with cityName, companyNatureCode with
 * companyNature, and business with businessName, so a screen can show the names.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

public class StoreCompanyAuthInfoBean {

    @SerializedName("licenseUrl")
    public String licenseUrl;
    @SerializedName("subBusiness")
    public String subBusiness;
    @SerializedName("authenId")
    public String authenId;
    @SerializedName("licenseNumber")
    public String licenseNumber;
    @SerializedName("companySize")
    public String companySize;
    /**
     * The key text given to SerializedName must match the JSON key exactly, spelling included.
     * Renaming the Java field is harmless, but changing the key breaks the mapping.
     */
    @SerializedName("lefalPersonName")
    public String lefalPersonName;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("lefalPersonIdcard")
    public String lefalPersonIdcard;
    /**
     * state is an int, so it becomes 0 when the key is missing.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("companyAddress")
    public String companyAddress;
    @SerializedName("subBusinessName")
    public String subBusinessName;
    @SerializedName("companyNatureCode")
    public String companyNatureCode;
    @SerializedName("companySizeCode")
    public String companySizeCode;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("companyNature")
    public String companyNature;
    @SerializedName("businessName")
    public String businessName;
    @SerializedName("business")
    public String business;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("briefDesc")
    public String briefDesc;
}
