/*
 * Serializable, cloneable attachment record: URL, name, type and byte size, with a nullable
 * leaveDetailId link. clone gives a copy that shares its field values with the source.
 */
package com.garleza.model.bean;

import java.io.Serializable;

/**
 * 附件信息；leaveDetailId 关联请假记录的附件
 */
public class FileBean implements Serializable, Cloneable {

    private Long _id;
    private String fileUrl;
    private String fileName;
    private String fileType;
    /**
     * fileSize is a primitive long, so an unset size reads as 0 rather than null.
     */
    private long fileSize;
    /**
     * Boxed so that an attachment with no leave record can hold null.
     */
    private Long leaveDetailId;

    public FileBean(Long _id, String fileUrl, String fileName, String fileType, long fileSize, Long leaveDetailId) {
        this._id = _id;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileSize = fileSize;
        this.leaveDetailId = leaveDetailId;
    }

    public FileBean() {
    }

    /**
     * super.clone makes a shallow copy; the Strings and boxed Longs it shares cannot change, so
     * editing the copy's fields through setters leaves the source untouched.
     * CloneNotSupportedException cannot occur because the class implements Cloneable, so it is
     * rethrown as AssertionError.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getLeaveDetailId() {
        return leaveDetailId;
    }

    public void setLeaveDetailId(Long leaveDetailId) {
        this.leaveDetailId = leaveDetailId;
    }
}
