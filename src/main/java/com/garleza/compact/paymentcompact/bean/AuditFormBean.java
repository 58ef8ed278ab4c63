/*
 * Gson data holder for a form message, with each public field read from or written to the JSON key
 * in its @SerializedName. The nested MsgDTO holds a short message text and its type, and ExtDTO
 * holds the form details. It carries no logic, so a key that is renamed on either side leaves the
 * Java field at its default.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 云审批表单实体
 */
public class AuditFormBean {

    @SerializedName("msg")
    public MsgDTO msg;
    @SerializedName("ext")
    public ExtDTO ext;
    /**
     * The element type is unknown, so Gson builds elements from the JSON shape alone (maps for
     * objects, numbers as Double) rather than from a Java class.
     */
    @SerializedName("target")
    public List<?> target;
    @SerializedName("target_type")
    public String targetType;
    @SerializedName("from")
    public String from;


    public static class MsgDTO {
        /**
         * msg : 测试表单
         * type : text
         */

        @SerializedName("msg")
        public String msg;
        @SerializedName("type")
        public String type;
    }

    public static class ExtDTO {

        @SerializedName("applyUserName")
        public String applyUserName;
        @SerializedName("content")
        public String content;
        @SerializedName("formUrl")
        public String formUrl;
        @SerializedName("detailId")
        public long detailId;
        @SerializedName("img")
        public List<?> img;
        @SerializedName("menuId")
        public String menuId;
        @SerializedName("menuName")
        public String menuName;
        @SerializedName("nodeInstanceId")
        public int nodeInstanceId;
        @SerializedName("orgName")
        public String orgName;
        @SerializedName("otherContent")
        public String otherContent;
        // 实例名称
        @SerializedName("title")
        public String title;
        /**
         * task, urgent and pushType are primitives, so an absent key reads as false or 0 and
         * cannot be told apart from an explicit false or 0.
         */
        @SerializedName("task")
        public boolean task;
        @SerializedName("urgent")
        public boolean urgent;
        @SerializedName("pushType")
        public int pushType;

        @SerializedName("headIcon")
        public String headIcon;

    }
}
