/*
 * Declares the view and presenter pair for creating a contract receipt. The view adds no methods
 * of its own and gets load state and upload results from the interfaces it extends.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.compact.paymentcompact.bean.CompactReceiptUploadBean;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.contract.BaseUploadFileViewN;
import com.garleza.workflow.contract.BaseUploadTableView;

import java.util.List;

/**
 * 功能：新建收款
 */
public interface CompactAddReceiptContract {

    interface View extends ShowLoadView, BaseUploadFileViewN, BaseUploadTableView {

    }

    interface Presenter {

        /**
         * vId is copied onto the bean only when it is non-empty, while stringList always replaces
         * the bean's file list.
         */
        void addFeeContractReceipt(CompactReceiptUploadBean uploadBean, String vId, WorkFlowManager workFlowManager, List<Object> stringList);
    }

}
