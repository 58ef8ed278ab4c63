/*
 * Gson-mapped banner picture with its picture URL, link URL, id and int sequence; the one-argument
 * constructor fills only the picture URL.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

public class BannerBean {

    @SerializedName("linkUrl")
    public String linkUrl;
    @SerializedName("picId")
    public String picId;
    @SerializedName("picSeq")
    public int picSeq;
    @SerializedName("picUrl")
    public String picUrl;

    public BannerBean() {
    }

    public BannerBean(String picUrl) {
        this.picUrl = picUrl;
    }
}
