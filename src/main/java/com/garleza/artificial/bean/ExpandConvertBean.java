/*
 * Models one expandable row of a checked form: left and right titles, a count, a remark, attached
 * files and an expanded flag that a list view can toggle. Only the first five fields carry
 * @SerializedName, but the others still take part in Gson mapping under their own field names.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class ExpandConvertBean implements Serializable {
    @SerializedName("titleLeft")
    private String titleLeft;
    @SerializedName("titleRight")
    private String titleRight;
    @SerializedName("count")
    private String count;
    @SerializedName("costAttachList")

    private List<PicsResponseItemBean> costAttachList;

    /**
     * Gson matches this field only to the key remak, exactly as spelled here.
     */
    @SerializedName("remak")
    private String remak;
    private List<FileBean> mFileBeanList;
    private String createTime;
    /**
     * Gson builds this bean through its implicit no-argument constructor, so this initializer runs
     * and the flag is false whenever the JSON has no isExpand key.
     */
    private boolean isExpand = false;                      // 是否展开

    public String getTitleLeft() {
        return titleLeft;
    }

    public void setTitleLeft(String titleLeft) {
        this.titleLeft = titleLeft;
    }

    public String getTitleRight() {
        return titleRight;
    }

    public void setTitleRight(String titleRight) {
        this.titleRight = titleRight;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<PicsResponseItemBean> getCostAttachList() {
        return costAttachList;
    }

    public void setCostAttachList(List<PicsResponseItemBean> costAttachList) {
        this.costAttachList = costAttachList;
    }

    public String getRemak() {
        return remak;
    }

    public void setRemak(String remak) {
        this.remak = remak;
    }

    public List<FileBean> getFileBeanList() {
        return mFileBeanList;
    }

    public void setFileBeanList(List<FileBean> fileBeanList) {
        mFileBeanList = fileBeanList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String creatTime) {
        this.createTime = creatTime;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

}
