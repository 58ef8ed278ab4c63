/*
 * Adds a lastMoney string, serialized under the same key, to the fields inherited from
 * FlowDefUploadBean.
 */
package com.garleza.compact.paymentcompact.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.workflow.bean.FlowDefUploadBean;

/**
 * 合同付款提交当前节点以及后续节点
 */
public class CompactPaymentDetailApproveBean extends FlowDefUploadBean {

    @SerializedName("lastMoney")
    public String lastMoney;

}
