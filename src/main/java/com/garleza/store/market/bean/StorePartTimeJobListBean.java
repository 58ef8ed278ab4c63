/*
 * Holds one part-time job entry parsed from JSON by Gson through the @SerializedName keys.
 * StorePartJobListAdapter reads goodsTitle, createTimeStr, salary, lightFlag, jobRequirementNum,
 * districtName and payTypeName for the row, and skipType with keyId for the tap. Compared with the
 * full-time job bean, it carries payTypeName, lacks companyName, eduTypeName and workExpTypeName,
 * and keeps jobRequirementNum as a String. Absent keys leave ints at 0 and Strings at null.
 */
package com.garleza.store.market.bean;

import com.google.gson.annotations.SerializedName;

public class StorePartTimeJobListBean {

    @SerializedName("adress")
    public String adress;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("companyAuthen")
    public int companyAuthen;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createTimeStr")
    public String createTimeStr;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("dataFlag")
    public int dataFlag;
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;
    @SerializedName("feeNewPublish")
    public String feeNewPublish;
    @SerializedName("fromSource")
    public int fromSource;
    @SerializedName("goodsDesc")
    public String goodsDesc;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    /**
     * Kept as a String, so the adapter concatenates it directly; a missing key yields 招聘null人.
     */
    @SerializedName("jobRequirementNum")
    public String jobRequirementNum;
    @SerializedName("keyId")
    public String keyId;
    /**
     * Only 1 makes the adapter show the light icon; the row hides it for any other value.
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("payCount")
    public int payCount;
    /**
     * Shown in the tv_paytypename view as received.
     */
    @SerializedName("payTypeName")
    public String payTypeName;
    @SerializedName("personAuthen")
    public int personAuthen;
    @SerializedName("readTimes")
    public String readTimes;
    @SerializedName("salary")
    public String salary;
    /**
     * Passed with keyId to StoreTalentMarketActivity.startActivity when the row is tapped.
     */
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    @SerializedName("typeFullIndex_0")
    public String typeFullIndex0;
    @SerializedName("typeFullIndex_1")
    public String typeFullIndex1;
    @SerializedName("typeFullName_0")
    public String typeFullName0;
    @SerializedName("typeFullName_1")
    public String typeFullName1;
    @SerializedName("userMobile")
    public String userMobile;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("workState")
    public int workState;
}
