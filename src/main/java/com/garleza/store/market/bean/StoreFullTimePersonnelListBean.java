/*
 * Holds one full-time candidate entry parsed from JSON by Gson using the @SerializedName keys.
 * StoreFullPersoanlListAdapter reads headIcon, userName, jobPositionName, subJobPositionName,
 * lightFlag, districtName, salary, age, eduTypeName and workExpType for the row, and skipType with
 * keyId for the tap. Absent keys leave int fields at 0 and String fields at null, which the
 * adapter's string joins turn into 0岁 or the text null.
 */
package com.garleza.store.market.bean;

import com.google.gson.annotations.SerializedName;

public class StoreFullTimePersonnelListBean {

    /**
     * An int, so the adapter appends 岁 to the number; for example, 28 gives 28岁.
     */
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
    @SerializedName("jobPositionName")
    public String jobPositionName;
    @SerializedName("keyId")
    public String keyId;
    /**
     * The adapter shows its light icon only when this equals 1.
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("payCount")
    public int payCount;
    @SerializedName("personAuthen")
    public int personAuthen;
    @SerializedName("readTimes")
    public String readTimes;
    @SerializedName("regCityName")
    public String regCityName;
    @SerializedName("salary")
    public String salary;
    @SerializedName("sexName")
    public String sexName;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("state")
    public int state;
    @SerializedName("stateName")
    public String stateName;
    /**
     * Joined after jobPositionName with a slash inside the name line; the part-time candidate bean
     * has no such field.
     */
    @SerializedName("subJobPositionName")
    public String subJobPositionName;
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
    /**
     * A String, unlike the int age, and shown as it stands with 年 appended, so 3 becomes 3年.
     */
    @SerializedName("workExpType")
    public String workExpType;
    @SerializedName("workState")
    public int workState;
    @SerializedName("pushType")
    public int pushType;
}
