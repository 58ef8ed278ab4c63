/*
 * Declares the contract detail screen. One call fills the header from a single contract, and two
 * paged calls feed the payment and receipt lists.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;

/**
 * 功能 合同详情页
 */
public interface CompactInfoContract {

    interface View extends ListDataView {

        void initContractInfo(CompactInfoBean data);
    }

    interface Presenter {

        void queryContractDetailById(String id);

        /**
         * In the presenter, i is the page number and id is sent as the contract id.
         */
        void queryFeeContractPayById(int i, String id);

        void queryFeeContractReceiptListByPage(int i, String id);
    }

}
