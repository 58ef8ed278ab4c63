/*
 * Holds one chat record for upload; each SerializedName equals its Java field name, so Gson writes
 * the keys exactly as spelled here.
 */
package com.garleza.message.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天记录上传参数
 */
public class MessageUploadBean {
    @SerializedName("chatType")
    public int chatType;
    @SerializedName("contentType")
    public int contentType;
    @SerializedName("fromObject")
    public String fromObject;
    @SerializedName("toObjectName")
    public String toObjectName;
    @SerializedName("toObject")
    public String toObject;
    @SerializedName("sendContent")
    public String sendContent;
}
