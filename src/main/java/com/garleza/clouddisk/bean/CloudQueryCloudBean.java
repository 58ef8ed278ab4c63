/*
 * Filter handed to CloudLocalUploadContract.Presenter.queryCloudDiskListPage. Gson maps each
 * public field to the JSON key of the same name, and int fields the caller leaves unset stay 0.
 */
package com.garleza.clouddisk.bean;

import com.google.gson.annotations.SerializedName;

public class CloudQueryCloudBean {
    @SerializedName("createTime")
    public String createTime;//创建时间
    @SerializedName("companyId")
    public String companyId;//公司ID
    @SerializedName("fileBelongMode")
    public int fileBelongMode;//文件所属模块
    @SerializedName("fileShowType")
    public int fileShowType;//文件类型
    @SerializedName("fileName")
    public String fileName;//文件名称
    @SerializedName("createUserId")
    public String createUserId;//创建人id
    @SerializedName("createUser")
    public String createUser;//创建人名称
}
