/*
 * Represents one file in a cloud-disk list. It adds to FileBean the server file id, show type,
 * creation time and size text, which Gson reads by the JSON keys named on each field, plus a
 * selection flag that lives only in memory.
 */
package com.garleza.clouddisk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

public class CloudLocalFileBean extends FileBean {
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("fileShowType")
    private int fileShowType;
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("fileSizeStr")
    private String fileSizeStr;
    /**
     * Transient, so Gson skips it by default. The selection state is never read from or written to
     * JSON, and it starts false on every parsed bean.
     */
    @Expose(deserialize = false, serialize = false)
    public transient boolean isSelected;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public int getFileShowType() {
        return fileShowType;
    }

    public void setFileShowType(int fileShowType) {
        this.fileShowType = fileShowType;
    }

    public String getFileSizeStr() {
        return fileSizeStr;
    }

    public void setFileSizeStr(String fileSizeStr) {
        this.fileSizeStr = fileSizeStr;
    }
}
