/*
 * Declares the receipt-request detail screen on the shared workflow detail view, adding one
 * callback that receives the loaded receipt.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

/**
 * 功能 合同收款申请详情
 */
public interface CompactReceiptDetailContract {

    interface View extends BaseWorkFlowDetailContract.View {

        void initReceiptDetail(CompactReceiptDetailBean detailBean);
    }

    interface Presenter {

        /**
         * The presenter sends vID under the key contractPayId.
         */
        void queryFeeContractReceiptById(String vID);
    }

}
