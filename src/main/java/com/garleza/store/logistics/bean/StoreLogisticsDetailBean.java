/*
 * Gson model of one logistics detail: listing text, category, region, lighting and fee times,
 * images, publisher and contact fields. Each field is filled from the JSON key named in its
 * annotation, so a field can be renamed without changing the JSON it reads, but the key itself
 * must match the server.
 */
package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.goods.bean.StorePublishUserBean;

import java.util.List;

/**
 * <b>描述:</b>物流详情界面<br>
 */
public class StoreLogisticsDetailBean {

    /**
     * transportId : 主键
     * goodsTitle : 标题
     * goodsDesc : 描述
     * goodsTypeId : 物流分类ID
     * goodsTypeIndex : 物流分类索引
     * goodsTypeFullName : 物流分类全名
     * provinceName : 省份全名
     * cityName : 城市全名
     * districtName : 区县ID全名
     * pushType : 发布类别
     * pushTypeName : 发布类别
     * workState : 用工状态(1=是正常用工 2=线上急招 3=线下急招 4=稍后入职 5=已有单位6=短期）
     * workEndDate : 用工结束日期
     * feeStartTime : 资费开始时间
     * feeEndTime : 资费结束时间
     * lightFlag : 点亮标记 1普通 2蓝灯 3红灯
     * lightFlagTime : 点亮标记点亮时间
     * imgUrl : 头图URL
     * fromSource : 来源（0=管理后台 1=APP 2=小程序
     * payCount : 点亮天数
     * publishUserVo :
     */

    @SerializedName("transportId")
    public String transportId;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("goodsDesc")
    public String goodsDesc;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;
    /**
     * pushType is a number here, while pushTypeName carries its display text.
     */
    @SerializedName("pushType")
    public int pushType;
    @SerializedName("pushTypeName")
    public String pushTypeName;
    @SerializedName("workState")
    public int workState;
    @SerializedName("workEndDate")
    public String workEndDate;
    @SerializedName("feeStartTime")
    public String feeStartTime;
    @SerializedName("feeEndTime")
    public String feeEndTime;
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("lightFlagTime")
    public String lightFlagTime;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("fromSource")
    public int fromSource;
    @SerializedName("payCount")
    public int payCount;
    @SerializedName("publishUserVo")
    public StorePublishUserBean publishUserVo;
    /**
     * The JSON key attach maps to imgList, the only field whose name differs from its key; it
     * holds the images as plain strings.
     */
    @SerializedName("attach")
    public List<String> imgList;//详情图片集合
    /**
     * skipType and the fields below are absent from the field note above; Gson leaves any key
     * missing from the response at null or 0.
     */
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("companyName")
    public String companyName;
    /**
     * The price arrives as a ready string here, unlike the int transportPrice of the release bean.
     */
    @SerializedName("transportPriceStr")
    public String transportPriceStr;
    /**
     * readTimes is a long here but an int in the list beans, so large counts fit.
     */
    @SerializedName("readTimes")
    public long readTimes;
    @SerializedName("createUserIcon")
    public String createUserIcon;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("easemobIm")
    public String easemobIm;
    @SerializedName("userMobile")//用户联系方式
    public String userMobile;
    @SerializedName("mobile")//发布者手机号
    public String mobile;

}
