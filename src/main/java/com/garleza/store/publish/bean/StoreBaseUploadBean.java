/*
 * Holds the fields of a supply/demand publish request under the names Gson writes for them.
 * Subclasses decide which field carries the goods id through the abstract setGoodsId and
 * getGoodsId pair, so shared code can set or read the id without knowing the concrete bean.
 * fromSource is computed from SpUtil.getClientType() when each instance is created: client type 1
 * gives 10, any other type gives 20.
 */
package com.garleza.store.publish.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.util.SpUtil;

import java.util.List;

/**
 * 供求 - 发布 - 基础上传信息
 *
 */

public abstract class StoreBaseUploadBean {

    /**标题*/
    @SerializedName("goodsTitle")
    public String goodsTitle;
    /******描述*/
    @SerializedName("goodsDesc")
    public String goodsDesc;
    /**图片*/
    @SerializedName("attach")
    public List attach;
    /******区域编码*/
    @SerializedName("districtId")
    public String districtId;
    /**区域名称*/
    @SerializedName("districtName")
    public String districtName;
    /**
     * Province and city ids and names are sent as separate pairs next to the district pair, so
     * each level must be filled on its own.
     */
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    /**商品分类*/
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    /******商品分类全路径*/
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    /**
     * Sent as a string alongside goodsTypeId and goodsTypeFullName.
     */
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    /**来源：客户端类型为 1 时 10，否则 20*/
    @SerializedName("fromSource")
    public int fromSource = SpUtil.getClientType() == 1 ? 10 : 20;
    /**供求类型*/
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("feeNewPublish")
    public String feeNewPublish;


    /**
     * Abstract so each concrete bean chooses the serialized field for the id;
     * StorePublishUploadBean keeps it in goodsId.
     */
    public abstract void setGoodsId(String id);

    public abstract String getGoodsId();
}
