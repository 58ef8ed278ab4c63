/*
 * Flat Gson model whose public fields map one-to-one onto JSON keys through @SerializedName. It
 * gathers goods text, region ids and names, the chosen business scope list and goods type data.
 * The same keys appear, nested, in BbRegisterUploadBean.BusinessTypeVoBean. It is the argument
 * type of BbImmediatelyLoginContract.Presenter.publishGoods.
 */
package com.garleza.qdbb.login.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首次登录上传族实体
 */
public class BbFirstLoginUploadBean {

    @SerializedName("goodsDesc")
    public String goodsDesc;
    @SerializedName("goodsTitle")
    public String goodsTitle;

    /**
     * Each entry is a BusinessScopeVoListBean holding a goods type id, name, parent id and
     * account.
     */
    @SerializedName("businessScopeVoList")
    public List<BusinessScopeVoListBean> businessScopeVoList;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;

    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    /**
     * registerFlag and skipType are primitive ints, so they read as 0 when a bean is built without
     * setting them.
     */
    @SerializedName("registerFlag")
    public int registerFlag;
    @SerializedName("rootGoodsTypeId")
    public String rootGoodsTypeId;
    @SerializedName("skipType")
    public int skipType;
}
