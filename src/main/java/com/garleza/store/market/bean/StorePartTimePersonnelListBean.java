/*
 * Holds one part-time candidate entry parsed from JSON by Gson via the @SerializedName keys.
 * StorePartPersoanlListAdapter reads headIcon, userName, jobPositionName, lightFlag, districtName,
 * salary, age, eduTypeName and sexName for the row, and skipType with keyId on tap. It matches the
 * full-time candidate bean except that it has userMobile and lacks readTimes, regCityName,
 * subJobPositionName and workExpType. Absent keys leave ints at 0 and Strings at null.
 */
package com.garleza.store.market.bean;

import com.google.gson.annotations.SerializedName;

public class StorePartTimePersonnelListBean {

    @SerializedName("age")
    public int age;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("companyAuthen")
    public int companyAuthen;
    @SerializedName("createTime")
    public String createTime;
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
    @SerializedName("eduType")
    public String eduType;
    @SerializedName("eduTypeName")
    public String eduTypeName;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("isOpen")
    public int isOpen;
    /**
     * The only position text in this bean's name line, shown in full-width brackets after
     * userName.
     */
    @SerializedName("jobPositionName")
    public String jobPositionName;
    @SerializedName("keyId")
    public String keyId;
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("payCount")
    public int payCount;
    @SerializedName("personAuthen")
    public int personAuthen;
    @SerializedName("salary")
    public String salary;
    /**
     * Shown in the row where the full-time candidate adapter shows work experience.
     */
    @SerializedName("sexName")
    public String sexName;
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
    @SerializedName("userName")
    public String userName;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("workState")
    public int workState;
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("userMobile")
    public String userMobile;

}
