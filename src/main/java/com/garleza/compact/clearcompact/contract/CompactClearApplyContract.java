/*
 * Contract between the clearance apply screen and its presenter. The view joins load display with
 * file and table upload callbacks, and the presenter has one entry point that submits a settlement
 * together with its workflow and attachments.
 */
package com.garleza.compact.clearcompact.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.compact.clearcompact.bean.CompactClearApplyUploadBean;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.contract.BaseUploadFileViewN;
import com.garleza.workflow.contract.BaseUploadTableView;

import java.util.List;

public interface CompactClearApplyContract {
    /**
     * Adds no methods of its own; all callbacks come from the three extended views.
     */
    interface View extends ShowLoadView, BaseUploadFileViewN, BaseUploadTableView {

    }

    interface Presenter {
        /**
         * 新增结算
         *
         * @param workFlowUploadBean
         * @param mFlowManager
         * @param attachList
         */
        void addSettlement(CompactClearApplyUploadBean workFlowUploadBean, WorkFlowManager mFlowManager, List<Object> attachList);
    }
}
