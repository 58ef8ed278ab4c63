/*
 * Groups the fields of a checked labour form with its expandable item rows and pictures into one
 * object that Gson can map and Java serialization can write whole.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckFormConvertBean implements Serializable {

    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("workTypeName")
    public String workTypeName;
    @SerializedName("schedulingType")
    public String schedulingType;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("workNumber")
    public String workNumber;
    @SerializedName("workMode")
    public String workMode;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("costPersonnelId")
    public String costPersonnelId;
    @SerializedName("schedulingTypeName")
    public String schedulingTypeName;
    @SerializedName("workType")
    public String workType;
    @SerializedName("describe")
    public String describe;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("finishFlag")
    public String finishFlag;
    @SerializedName("projectId")
    public String projectId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("menuId")
    public String menuId;
    /**
     * Each row is an ExpandConvertBean, which also implements Serializable, so serializing this
     * bean writes the rows too.
     */
    @SerializedName("list")
    public List<ExpandConvertBean> list;
    /**
     * Raw List: Gson fills it with generic maps, numbers or strings, and Java serialization of
     * this bean works only if those elements are serializable.
     */
    @SerializedName("picList")
    public List picList;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
}
