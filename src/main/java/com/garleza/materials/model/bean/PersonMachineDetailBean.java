/*
 * Holds a cost record's detail as Gson reads it from JSON: header values such as project, dates,
 * total and state, a nested flow instance and payee account, and a list of fee lines. Ids and
 * dates stay as strings and the total as a double, while the nested beans and the list are built
 * by Gson from the objects under their keys.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.payee.PayeeListBean;

import java.util.List;

public class PersonMachineDetailBean {

    @SerializedName("createUser")
    public String createUser;
    @SerializedName("costMaterialId")
    public String costMaterialId;
    @SerializedName("receiveAccountId")
    public String receiveAccountId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("autoGraphImg")
    public String autoGraphImg;
    @SerializedName("sendFlag")
    public int sendFlag;
    @SerializedName("typeName")
    public String typeName;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("businessDate")
    public String businessDate;
    @SerializedName("cashApplyId")
    public String cashApplyId;
    @SerializedName("cashApplyName")
    public String cashApplyName;
    @SerializedName("workSheetUrl")
    public String workSheetUrl;
    @SerializedName("costCode")
    public String costCode;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("sumCost")
    public double sumCost;
    @SerializedName("rootScheduleName")
    public String rootScheduleName;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("state")
    public int state;
    @SerializedName("costType")
    public int costType;
    @SerializedName("flowInstance")
    public FiVoBean flowInstance;
    @SerializedName("payAccount")
    public PayeeListBean payAccount;
    /**
     * Null, not empty, when the JSON omits detailList; each element is one
     * PersonMachineFeeDetailBean.
     */
    @SerializedName("detailList")
    public List<PersonMachineFeeDetailBean> detailList;
}
