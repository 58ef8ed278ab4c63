/*
 * Declares a receipt detail screen with no workflow: the view only shows loading state and the
 * receipt loaded by id.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;

/**
 * 功能：不需要流程的收款详情
 */
public interface CompactReceiptDetailNoApproveContract {

    interface View extends ShowLoadView {

        void initReceiptDetail(CompactReceiptDetailBean detailBean);
    }

    interface Presenter {

        void queryFeeContractReceiptById(String vID);
    }

}
