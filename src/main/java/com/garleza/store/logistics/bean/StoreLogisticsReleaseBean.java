package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Logistics release form; ids are ints here, while the detail beans carry ids as strings.
 */
public class StoreLogisticsReleaseBean {

    /**
     * transportId : *服务主键
     * goodsTypeId : *分类ID
     * goodsTypeIndex : *分类索引 -分隔
     * goodsTypeFullName : *分类全名 >展示
     * provinceId : *省份id
     * provinceName : *服务省份
     * cityId : *城市id
     * cityName : * 服务城市
     * districtId : *区县id
     * districtName : *服务区县
     * pushType : *物流类型
     * companyName : *企业名称
     * transportArea : *服务范围
     * transportAreaName : *服务范围
     * transportPrice : *运费
     * transportUnit : *运费单位
     * transportTitle : *物流费标题
     * transportDesc : *物流费详情内容
     * auditDesc : *审核描述
     * skipType : *跳转类型 1物流 2设备
     */

    @SerializedName("transportId")
    public int transportId;
    @SerializedName("goodsTypeId")
    public int goodsTypeId;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    /**
     * Province, city and district each carry an id and a name; keep both in step when one changes.
     */
    @SerializedName("provinceId")
    public int provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityId")
    public int cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtId")
    public int districtId;
    @SerializedName("districtName")
    public String districtName;
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("transportArea")
    public String transportArea;
    @SerializedName("transportAreaName")
    public String transportAreaName;
    /**
     * transportPrice is an int, so it holds only whole amounts; transportUnit gives its unit.
     */
    @SerializedName("transportPrice")
    public int transportPrice;
    @SerializedName("transportUnit")
    public String transportUnit;
    @SerializedName("transportTitle")
    public String transportTitle;
    @SerializedName("transportDesc")
    public String transportDesc;
    @SerializedName("auditDesc")
    public String auditDesc;
    @SerializedName("skipType")
    public int skipType;

}
