/*
 * Gson-mapped detail of a general approval form, cast from the default endpoint's response and
 * passed to initGeneralForm for any menu id other than 20001, 20003 or 20005. It holds the
 * sender's and receiver's names and handlers, the form title and content, state codes, attached
 * images and the flow instance.
 */
package com.garleza.message.form.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class GeneralApproveDetailBean {

    @SerializedName("auditFormId")
    public String auditFormId;
    /**
     * An int, so when the key is absent Gson leaves it at 0; the same holds for state.
     */
    @SerializedName("auditState")
    public int auditState;
    //发起经手人
    @SerializedName("fromHandSign")
    public String fromHandSign;
    //发起人姓名
    @SerializedName("fromUserName")
    public String fromUserName;
    //接收经手人
    @SerializedName("toHandSign")
    public String toHandSign;
    //转交人姓名
    @SerializedName("toUserName")
    public String toUserName;
    @SerializedName("createTime")
    public String createTime;
    //拒绝理由
    @SerializedName("refuseDesc")
    public String refuseDesc;
    //审批单名称
    @SerializedName("formTitle")
    public String formTitle;

    @SerializedName("outreachBoxId")
    public String outreachBoxId;

    //审批单内容
    @SerializedName("formContent")
    public String formContent;

    @SerializedName("state")
    public int state;
    @SerializedName("imgList")
    public List<FileBean> imgList;
    @SerializedName("subFileType")
    public String subFileType;

    @SerializedName("catalogId")
    public String catalogId;

    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
}
