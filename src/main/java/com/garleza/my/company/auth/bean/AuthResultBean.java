/*
 * Holds one company authentication record parsed by Gson, each field bound to its JSON key by
 * @SerializedName. Because it is Serializable, Java serialization of it also writes both
 * attachment lists, so their FileBean elements must be serializable too.
 */
package com.garleza.my.company.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.io.Serializable;
import java.util.List;

public class AuthResultBean implements Serializable {

    /**
     * authStatus is a primitive int, so a response that omits the key leaves it at 0 rather than
     * null.
     */
    @SerializedName("authStatus")
    public int authStatus;
    @SerializedName("authRemarks")
    public String authRemarks;
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("companyRegAddress")
    public String companyRegAddress;
    @SerializedName("companyTel")
    public String companyTel;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("legalPersonName")
    public String legalPersonName;
    @SerializedName("businessLicense")
    public String businessLicense;
    @SerializedName("legalPersonIdCard")
    public String legalPersonIdCard;
    //身份证照片
    @SerializedName("idCardAttachList")
    public List<FileBean> idCardAttachList;
    //营业执照
    @SerializedName("itemAttachList")
    public List<FileBean> itemAttachList;


}
