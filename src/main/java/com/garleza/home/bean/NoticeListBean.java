/*
 * Gson-mapped notice reference holding only its string id and title.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

public class NoticeListBean {

    @SerializedName("noticeId")
    public String noticeId;
    @SerializedName("noticeTitle")
    public String noticeTitle;
}
