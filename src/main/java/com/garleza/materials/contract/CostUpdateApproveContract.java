/*
 * Declares the detail screen for a correction record: the presenter queries by correct id, and the
 * view fills itself from a CostUpdateApproveBean.
 */
package com.garleza.materials.contract;

import com.garleza.materials.model.bean.CostUpdateApproveBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface CostUpdateApproveContract {

    interface View extends BaseWorkFlowDetailContract.View {
        void initDetail(CostUpdateApproveBean bean);
    }

    interface Presenter {
        void queryDetail(String correctId);
    }
}
