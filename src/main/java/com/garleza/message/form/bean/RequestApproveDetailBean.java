/*
 * Gson-mapped detail of a payment request form, cast from the payment endpoint's response for menu
 * ids 20001 and 20005 and passed to initApplyForm. It holds the payee account and banks, and the
 * money figures: balance, cost, paid total and the requested amount. It also carries the linked
 * contract, project and company, the suppliers, images, payment files and the flow instance.
 */
package com.garleza.message.form.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;

import java.util.List;

public class RequestApproveDetailBean {

    @SerializedName("supplierName")
    public String supplierName;
    /**
     * An int type code with no meaning defined here; 0 when the key is absent.
     */
    @SerializedName("supplierType")
    public int supplierType;
    @SerializedName("paymentTitle")
    public String paymentTitle;
    @SerializedName("balanceState")
    public String balanceState;
    @SerializedName("paymentUser")
    public String paymentUser;
    //可用余额
    @SerializedName("balanceMoney")
    public String balanceMoney;
    @SerializedName("paymentAccount")
    public String paymentAccount;
    @SerializedName("paymentReason")
    public String paymentReason;
    @SerializedName("projectId")
    public String projectId;
    //发起公司
    @SerializedName("companyName")
    public String companyName;
    //关联后台id
    @SerializedName("outreachBoxId")
    public String outreachBoxId;
    //已报销费用
    @SerializedName("costMoney")
    public String costMoney;
    //发起公司
    @SerializedName("companyId")
    public String companyId;
    @SerializedName("auditState")
    public int auditState;
    //申请经手人
    @SerializedName("fromHandSign")
    public String fromHandSign;
    //发起人姓名
    @SerializedName("fromUserName")
    public String fromUserName;

    //审核经手人
    @SerializedName("toHandSign")
    public String toHandSign;
    //支付申请单id
    @SerializedName("auditPaymentFormId")
    public String auditPaymentFormId;
    //已申请支付费用
    @SerializedName("payTotal")
    public String payTotal;
    //转交人姓名
    @SerializedName("toUserName")
    public String toUserName;
    /**
     * As a double, Gson reads a JSON number into it; an absent key leaves 0.0.
     */
    @SerializedName("paymentMoney")
    public double paymentMoney;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("paymentSubBank")
    public String paymentSubBank;
    @SerializedName("paymentBank")
    public String paymentBank;
    //付款日期
    @SerializedName("payDay")
    public String payDay;
    //支付申请目录id
    @SerializedName("catalogId")
    public String catalogId;
    //拒绝理由
    @SerializedName("refuseDesc")
    public String refuseDesc;
    @SerializedName("contractName")
    public String contractName;
    //关联contractId
    @SerializedName("contractId")
    public String contractId;
    @SerializedName("projectName")
    public String projectName;
    @SerializedName("state")
    public int state;
    /**
     * Each supplier entry maps to UpSupplierDataBean; the list stays null when the key is missing.
     */
    @SerializedName("supplierList")
    public List<UpSupplierDataBean> supplierList;
    @SerializedName("imgList")
    public List<FileBean> imgList;

    @SerializedName("flowInstance")
    public FiVoBean flowInstance;

    @SerializedName("payFileList")
    public List<FileBean> payFileList;
}
