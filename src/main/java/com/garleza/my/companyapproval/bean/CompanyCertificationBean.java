/*
 * Holds a company certification record as Gson maps it: city and province, bank, business,
 * identity, contact and registration details, each under a JSON key equal to its field name. The
 * fields are private, so other code reaches them only through the plain getters and setters below.
 * Keys missing from the JSON leave the defaults, null for String and Object fields and 0 for int
 * fields, and keys the class does not declare are ignored.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

/**
 *         企业认证bean
 */

public class CompanyCertificationBean {

    /**
     * cityId : string
     * cityName : string
     * provinceId : string
     * provinceName : string
     * bankName : string
     * bankNum : string
     * bankOrgNum : string
     * business : string
     * businessLicence : string
     * businessName : string
     * businessScope : string
     * companyId : string
     * companyType : string
     * corporateIdentityA : string
     * corporateIdentityB : string
     * corporateIdentityNum : string
     * corporateIdentityType : string
     * corporateName : string
     * createTime : string
     * createUser : string
     * createUserId : string
     * expDate : {}
     * expirationDate : {}
     * faxNo : string
     * hotLine : string
     * introduction : string
     * isCheckup : 0
     * netProperty : 0
     * orgScale : string
     * postalcode : string
     * registerNum : string
     * registeredAddress : string
     * registeredArea : string
     * registeredCapital : 0
     * registeredDate : string
     * serviceEmaill : string
     * telNo : string
     * webSite : string
     */

    @SerializedName("cityId")
    private String cityId;
    /**
     * cityName sits beside cityId with nothing linking them; setting one leaves the other
     * unchanged, so code that changes the city must set both.
     */
    @SerializedName("cityName")
    private String cityName;
    @SerializedName("provinceId")
    private String provinceId;
    /**
     * provinceName and provinceId are likewise two free strings that a province change must update
     * together.
     */
    @SerializedName("provinceName")
    private String provinceName;
    @SerializedName("bankName")
    private String bankName;
    /**
     * Bank numbers are kept as text, so a value such as 0012345678901234567 keeps its leading
     * zeros, which a numeric field would drop.
     */
    @SerializedName("bankNum")
    private String bankNum;
    /**
     * bankOrgNum is also text and is not checked for format here.
     */
    @SerializedName("bankOrgNum")
    private String bankOrgNum;
    @SerializedName("business")
    private String business;
    @SerializedName("businessLicence")
    private String businessLicence;
    @SerializedName("businessName")
    private String businessName;
    @SerializedName("businessScope")
    private String businessScope;
    @SerializedName("companyId")
    private String companyId;
    @SerializedName("companyType")
    private String companyType;
    /**
     * corporateIdentityA and corporateIdentityB are independent strings; this class does not check
     * either or tie them to corporateIdentityNum or corporateIdentityType.
     */
    @SerializedName("corporateIdentityA")
    private String corporateIdentityA;
    @SerializedName("corporateIdentityB")
    private String corporateIdentityB;
    /**
     * Held as text so letters and leading zeros survive exactly as sent.
     */
    @SerializedName("corporateIdentityNum")
    private String corporateIdentityNum;
    @SerializedName("corporateIdentityType")
    private String corporateIdentityType;
    @SerializedName("corporateName")
    private String corporateName;
    /**
     * createTime, registeredDate and the other time fields of this class are plain strings, so
     * their format is whatever the JSON carries.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("createUser")
    private String createUser;
    @SerializedName("createUserId")
    private String createUserId;
    /**
     * Declared as Object, so Gson fills it from the JSON shape: a JSON object becomes a Map, a
     * string a String, a number a Double, null stays null. Callers must check the type before
     * casting.
     */
    @SerializedName("expDate")
    private Object expDate;
    /**
     * Gets the same runtime-typed value as expDate; the two are separate keys and nothing here
     * keeps them equal.
     */
    @SerializedName("expirationDate")
    private Object expirationDate;
    @SerializedName("faxNo")
    private String faxNo;
    @SerializedName("hotLine")
    private String hotLine;
    @SerializedName("introduction")
    private String introduction;
    /**
     * isCheckup and netProperty are ints, so a missing key leaves 0 and 0 cannot be told apart
     * from an absent value.
     */
    @SerializedName("isCheckup")
    private int isCheckup;
    @SerializedName("netProperty")
    private int netProperty;
    @SerializedName("orgScale")
    private String orgScale;
    @SerializedName("postalcode")
    private String postalcode;
    @SerializedName("registerNum")
    private String registerNum;
    @SerializedName("registeredAddress")
    private String registeredAddress;
    @SerializedName("registeredArea")
    private String registeredArea;
    /**
     * An int holds whole values up to 2147483647; when Gson reads a JSON value such as 2.5 or
     * 3000000000 into it, parsing throws instead of rounding or capping.
     */
    @SerializedName("registeredCapital")
    private int registeredCapital;
    @SerializedName("registeredDate")
    private String registeredDate;
    /**
     * The JSON key is serviceEmaill with a double l and must match exactly.
     */
    @SerializedName("serviceEmaill")
    private String serviceEmaill;
    @SerializedName("telNo")
    private String telNo;
    @SerializedName("webSite")
    private String webSite;

    /**
     * Every accessor below only reads or writes its field, with no null checks, trimming or
     * copying, so a getter returns exactly what Gson or the last setter stored.
     */
    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankOrgNum() {
        return bankOrgNum;
    }

    public void setBankOrgNum(String bankOrgNum) {
        this.bankOrgNum = bankOrgNum;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCorporateIdentityA() {
        return corporateIdentityA;
    }

    public void setCorporateIdentityA(String corporateIdentityA) {
        this.corporateIdentityA = corporateIdentityA;
    }

    public String getCorporateIdentityB() {
        return corporateIdentityB;
    }

    public void setCorporateIdentityB(String corporateIdentityB) {
        this.corporateIdentityB = corporateIdentityB;
    }

    public String getCorporateIdentityNum() {
        return corporateIdentityNum;
    }

    public void setCorporateIdentityNum(String corporateIdentityNum) {
        this.corporateIdentityNum = corporateIdentityNum;
    }

    public String getCorporateIdentityType() {
        return corporateIdentityType;
    }

    public void setCorporateIdentityType(String corporateIdentityType) {
        this.corporateIdentityType = corporateIdentityType;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Returns the untyped value; its class follows the JSON shape, so use instanceof before
     * casting.
     */
    public Object getExpDate() {
        return expDate;
    }

    /**
     * Accepts any object; when written out, Gson serializes it by its runtime class, so a Map
     * becomes a JSON object and a String a JSON string.
     */
    public void setExpDate(Object expDate) {
        this.expDate = expDate;
    }

    /**
     * Same untyped value as getExpDate, read from its own key.
     */
    public Object getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Object expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public String getHotLine() {
        return hotLine;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Returns 0 both when the server sent 0 and when the key was missing.
     */
    public int getIsCheckup() {
        return isCheckup;
    }

    /**
     * No range check: any int is stored and later written out as given.
     */
    public void setIsCheckup(int isCheckup) {
        this.isCheckup = isCheckup;
    }

    /**
     * Returns 0 when the key was missing, like getIsCheckup.
     */
    public int getNetProperty() {
        return netProperty;
    }

    public void setNetProperty(int netProperty) {
        this.netProperty = netProperty;
    }

    public String getOrgScale() {
        return orgScale;
    }

    public void setOrgScale(String orgScale) {
        this.orgScale = orgScale;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getRegisteredArea() {
        return registeredArea;
    }

    public void setRegisteredArea(String registeredArea) {
        this.registeredArea = registeredArea;
    }

    /**
     * Whole units only; the field cannot carry a fractional amount.
     */
    public int getRegisteredCapital() {
        return registeredCapital;
    }

    /**
     * Takes any int, negatives included, without checks.
     */
    public void setRegisteredCapital(int registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getRegisteredDate() {
        return registeredDate;
    }

    public void setRegisteredDate(String registeredDate) {
        this.registeredDate = registeredDate;
    }

    /**
     * The accessor names keep the serviceEmaill spelling of the field, so callers must use them as
     * written.
     */
    public String getServiceEmaill() {
        return serviceEmaill;
    }

    public void setServiceEmaill(String serviceEmaill) {
        this.serviceEmaill = serviceEmaill;
    }

    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

}
