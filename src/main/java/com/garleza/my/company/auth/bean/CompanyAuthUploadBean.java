/*
 * Carries the company authentication form sent to the server.
 * CompanyAuthPresenter.addCompanyAuthen turns it into JSON through GsonUtil, so the
 * @SerializedName keys here become the request's field names.
 */
package com.garleza.my.company.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class CompanyAuthUploadBean {

    @SerializedName("companyRegAddress")
    public String companyRegAddress;
    @SerializedName("companyTel")
    public String companyTel;
    @SerializedName("legalPersonName")
    public String legalPersonName;
    @SerializedName("businessLicense")
    public String businessLicense;
    @SerializedName("legalPersonIdCard")
    public String legalPersonIdCard;
    //法人身份证照片
    @SerializedName("idCardAttachList")
    public List<FileBean> idCardAttachList;
    //营业执照
    @SerializedName("itemAttachList")
    public List<FileBean> itemAttachList;
}
