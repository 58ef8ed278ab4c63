/*
 * Declares a paged contract list whose presenter offers two query overloads, one with a project
 * filter and one without.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ListDataView;

/**
 * 功能 合同付款列表
 */
public interface CompactPaymentListContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void queryFeeContractPayById(int pageIndex, String contractName, boolean isSelect, int contractType, int type);

        /**
         * The five-argument form calls this one with a null projectId, which leaves out the
         * project filter.
         */
        void queryFeeContractPayById(int pageIndex, String contractName, boolean isSelect, int contractType, int type
                , String projectId);
    }

}
