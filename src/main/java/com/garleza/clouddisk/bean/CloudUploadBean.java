/*
 * One uploaded file as described in JSON. Gson fills each public field from the key named on it.
 * fileSize is a long, so values beyond the int range still fit.
 */
package com.garleza.clouddisk.bean;

import com.google.gson.annotations.SerializedName;

public class CloudUploadBean {

    @SerializedName("fileId")
    public String fileId;
    @SerializedName("fileName")
    public String fileName;
    @SerializedName("fileUrl")
    public String fileUrl;
    @SerializedName("fileType")
    public int fileType;
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("fileShowType")
    public int fileShowType;
    @SerializedName("fileBelongMode")
    public int fileBelongMode;
    @SerializedName("createTime")
    public String createTime;

}
