package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;

/**
 * <b>描述:</b>找资源列表bean<br>
 */
public class StorePublishInfoListBean {

    /**
     * infoId : 资讯主键
     * goodsTitle : 资讯标题
     * provinceName : 省份
     * cityName : 市
     * districtName : 区县
     * lightFlag : 点亮标记1普通 2蓝灯 3红灯
     * personAuthen : 个人认证(0未认证 1已认证)
     * companyAuthen : 企业认证(0未认证 1已认证)
     * workState : 用工状态(1=是正常用工 2=线上急招 3=线下急招 4=稍后入职 5=已有单位 6 短期）
     * skipType : id:跳转类型 1物流 2设备
     * imgUrl : 资讯头图URL
     * pushType : 发布类别
     * readTimes : 阅读量
     */

    @SerializedName("infoId")
    public String infoId;
    /**
     * Read by StorePublishInfoListAdapter for image, title, flag text and location.
     */
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;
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
    /**
     * createTime is present here but not in StoreLogisticsListBean.
     */
    @SerializedName("createTime")
    public String createTime;


}
