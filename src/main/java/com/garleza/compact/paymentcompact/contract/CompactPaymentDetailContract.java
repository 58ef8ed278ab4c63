/*
 * Declares the payment-request detail screen on the shared workflow detail view. It adds a detail
 * callback and a way to hand the presenter an amount that is used in approval.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.compact.paymentcompact.bean.CompactPaymentDetailBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

/**
 * 功能 合同付款申请详情
 */
public interface CompactPaymentDetailContract {

    interface View extends BaseWorkFlowDetailContract.View {

        void setContractPaymentDetail(CompactPaymentDetailBean detailBean);
    }

    interface Presenter {

        void queryFeeContractPayById(String contractPayId);

        /**
         * The stored value is copied into lastMoney of the approval bean when the approval is
         * built.
         */
        void setLastMoney(String s);
    }

}
