/*
 * Gson model for one purchase record as returned by the detail request; StorePurchaseDetailPresent
 * hands it to the view through initDetailData. Each field maps to the JSON key given in its
 * @SerializedName, so renaming a Java field does not change the key. Keys absent from the JSON
 * leave strings null and ints 0.
 */
package com.garleza.store.purchase.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.store.goods.bean.StorePublishUserBean;

public class StorePurchaseDetailBean {

    /**
     * Identifier of the record, the same key that StorePurchaseDetailPresent sends when requesting
     * this bean.
     */
    @SerializedName("tenderId")
    public String tenderId;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("goodsDesc")
    public String goodsDesc;
    /**
     * Nested publisher object, deserialized into StorePublishUserBean alongside the flat creator
     * fields.
     */
    @SerializedName("publishUserVo")
    public StorePublishUserBean publishUserVo;
    @SerializedName("createUserIcon")
    public String createUserIcon;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("easemobIm")
    public String easemobIm;
    @SerializedName("skipType")
    public int skipType;
    /**
     * 发布状态
     */
    @SerializedName("state")
    public int state;
    /**
     * 状态显示名称
     */
    @SerializedName("stateName")
    public String stateName;
    /**
     * 创建人id
     */
    @SerializedName("createUserId")
    public String createUserId;
    /**
     * 是否已亮灯
     */
    @SerializedName("lightFlag")
    public int lightFlag;
    /**
     * 亮灯开始时间
     */
    @SerializedName("lightFlagTime")
    public String lightFlagTime;
    /**
     * 结束时间
     */
    @SerializedName("endTime")
    public String endTime;
    /**
     * 查看次数
     */
    @SerializedName("readTimes")
    public int readTimes;
}
