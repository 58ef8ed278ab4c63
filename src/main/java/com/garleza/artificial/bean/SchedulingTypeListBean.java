package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 机械人工类型类型
 */
public class SchedulingTypeListBean implements Serializable {

    /**
     * count : 0
     * createTime : yyyy-MM-dd HH:mm:ss
     * createUser : 创建人
     * createUserId : 创建人id
     * dictItemCode :
     * dictItemId : 字典id
     * dictItemName : 字典名称
     * dictItemValue : 字典值
     * dictType : 字典类型
     * isfixed : 是否删除(N:否,Y:是)
     * upDicItemId : 上级分类id
     */

    @SerializedName("count")
    public String count;
    /**
     * The count above is text even though the sample shows 0; parse it before doing arithmetic.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("dictItemCode")
    public String dictItemCode;
    @SerializedName("dictItemId")
    public String dictItemId;
    @SerializedName("dictItemName")
    public String dictItemName;
    @SerializedName("dictItemValue")
    public String dictItemValue;
    @SerializedName("dictType")
    public String dictType;
    /**
     * Per the sample this is N or Y. Compare it as text, since it is not a boolean.
     */
    @SerializedName("isfixed")
    public String isfixed;
    @SerializedName("upDicItemId")
    public String upDicItemId;
}
