/*
 * Gson-mapped detail of a seal-use approval form, cast from the signet endpoint's response for
 * menu id 20003 and passed to initPrintingForm. It carries the seal's company, title, type,
 * remark, description and file, the file category and use date, and both parties' names, ids and
 * handlers. It also holds images and the flow instance.
 */
package com.garleza.message.form.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class PrintingApproveDetailBean {

    @SerializedName("auditFormId")
    public String auditFormId;
    //发起人姓名
    @SerializedName("fromUserName")
    public String fromUserName;
    @SerializedName("useDate")
    public String useDate;
    @SerializedName("outreachBoxId")
    public String outreachBoxId;
    @SerializedName("signetCompany")
    public String signetCompany;
    //文件类别编码
    @SerializedName("subFileType")
    public String subFileType;
    //接收人姓名
    @SerializedName("toUserName")
    public String toUserName;
    //印章title
    @SerializedName("signetTitle")
    public String signetTitle;
    //文件类别名
    @SerializedName("fileTypeName")
    public String fileTypeName;
    //是否对外文件
    @SerializedName("isOut")
    public int isOut;
    //印章类型名
    @SerializedName("signetTypeName")
    public String signetTypeName;
    //接收经手人
    @SerializedName("toHandSign")
    public String toHandSign;
    //印章备注
    @SerializedName("signetRemark")
    public String signetRemark;
    /**
     * An int audit state code; it is 0 when the key is absent.
     */
    @SerializedName("auditState")
    public int auditState;
    @SerializedName("signetDesc")
    public String signetDesc;
    @SerializedName("signetFile")
    public String signetFile;
    @SerializedName("createTime")
    public String createTime;
    //拒绝理由
    @SerializedName("refuseDesc")
    public String refuseDesc;
    //发起经手人
    @SerializedName("fromHandSign")
    public String fromHandSign;

    @SerializedName("catalogId")
    public String catalogId;

    @SerializedName("fromUserId")
    public String fromUserId;

    //接受人userid
    @SerializedName("toUserId")
    public String toUserId;

    @SerializedName("imgList")
    public List<FileBean> imgList;

    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
}
