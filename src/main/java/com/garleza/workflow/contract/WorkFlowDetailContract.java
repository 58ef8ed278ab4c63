/*
 * Smaller approval contract: the presenter approves a record with status and description, and the
 * view gets agree or refuse success.
 */
package com.garleza.workflow.contract;

import com.garleza.base.contract.ShowLoadView;

public interface WorkFlowDetailContract {

    interface View extends ShowLoadView {
        void onRefuseSuccess();
        void onAgreeSuccess();
    }


    interface Presenter {

        void approve(int status, String approveDesc, String dataPkId);

    }

}
