/*
 * Holds one goods detail as Gson parses it from JSON: category, title, description, image and
 * attachments, location, publisher and creator, view count and highlight state. The publisher
 * arrives as a nested StorePublishUserBean.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class StoreGoodsDetailBean {
    @SerializedName("goodsId")
    public String goodsId;
    @SerializedName("goodsTypeId") // 商品分类Id
    public String goodsTypeId;
    @SerializedName("goodsTypeFullName") // 商品分类名
    public String goodsTypeFullName;
    /**
     * Int fields such as this one stay 0 when the key is absent.
     */
    @SerializedName("readTimes")
    public int readTimes; //浏览次数
    @SerializedName("easemobIm")
    public String easemobIm; // 环信IM
    @SerializedName("goodsTitle") // 商品标题
    public String goodsTitle;
    @SerializedName("goodsDesc")  // 商品描述
    public String goodsDesc;

    @SerializedName("goodsImgUrl")
    public String goodsImgUrl;

    /**
     * Gson accepts any of these three keys for this field; if more than one is present, the last
     * one read wins.
     */
    @SerializedName(value = "attachList", alternate = {"imgList", "attach"})
    public List<FileBean> attachList; // 附件列表

    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtName")
    public String districtName;

    /**
     * Nested object carrying the publisher's name, avatar and certification flags.
     */
    @SerializedName("publishUserVo")
    public StorePublishUserBean publishUserVo;

    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("createUserIcon")
    public String createUserIcon;

    @SerializedName("lightFlag")
    public int lightFlag; // 加亮标识
    @SerializedName("lightFlagTime")
    public String lightFlagTime;
}
