package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <b>描述:</b>物流首页列表bean<br>
 */
public class StoreLogisticsListBean {

    /**
     * transportId : *主键
     * goodsTitle : *标题
     * cityName : * 城市全名
     * districtName : * 区县ID全名
     * lightFlag : *点亮标记 1普通 2蓝灯 3红灯
     * personAuthen : *个人认证(0未认证 1已认证)
     * companyAuthen : *企业认证(0未认证 1已认证)
     * workState : *用工状态(1=是正常用工 2=线上急招 3=线下急招 4=稍后入职 5=已有单位6=短期）
     * skipType : *跳转类型 1物流 2设备
     * imgUrl : *头图URL
     * pushType : *发布类别
     * readTimes : 阅读量
     */

    @SerializedName("transportId")
    public String transportId;
    /**
     * Gson skips JSON keys with no matching field and leaves absent keys at null or 0.
     */
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;
    /**
     * A missing lightFlag reads as 0, outside the documented 1 to 3.
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("personAuthen")
    public int personAuthen;
    @SerializedName("companyAuthen")
    public int companyAuthen;
    @SerializedName("workState")
    public int workState;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("readTimes")
    public int readTimes;

}
