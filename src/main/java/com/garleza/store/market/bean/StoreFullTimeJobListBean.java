/*
 * Holds one full-time job entry parsed from JSON by Gson, with each public field mapped by its
 * @SerializedName key. StoreFullJobListAdapter reads goodsTitle, createTimeStr, salary,
 * companyName, districtName, eduTypeName, workExpTypeName and lightFlag to draw a row, and
 * skipType with keyId when the row is tapped. With the implicit no-arg constructor, a key missing
 * from the JSON leaves an int field at 0 and a String field at null.
 */
package com.garleza.store.market.bean;

import com.google.gson.annotations.SerializedName;

public class StoreFullTimeJobListBean {

    @SerializedName("adress")
    public String adress;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("companyAuthen")
    public int companyAuthen;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("createTime")
    public String createTime;
    /**
     * createTimeStr, not createTime, is what the adapter puts in the time view, as received with
     * no formatting here.
     */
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
    @SerializedName("eduTypeName")
    public String eduTypeName;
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
     * Declared int here but String in the part-time job bean, so the two beans hold the same key
     * as different Java types.
     */
    @SerializedName("jobRequirementNum")
    public int jobRequirementNum;
    @SerializedName("keyId")
    public String keyId;
    /**
     * Only the value 1 makes StoreFullJobListAdapter attach its icon drawable.
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("otherPerks")
    public String otherPerks;
    @SerializedName("payCount")
    public int payCount;
    @SerializedName("readTimes")
    public String readTimes;
    @SerializedName("salary")
    public String salary;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    /**
     * The JSON key has an underscore that the Java name drops; the annotation keeps the two
     * matched.
     */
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
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("workExpTypeName")
    public String workExpTypeName;
    @SerializedName("workState")
    public int workState;
    @SerializedName("personAuthen")
    public int personAuthen;
}
