/*
 * Contract for one payment detail. The presenter queries the detail by program id, and the view,
 * built on the workflow detail view, receives it as a ProgramChargeDetailBean.
 */
package com.garleza.cost.contract;

import com.garleza.cost.bean.ProgramChargeDetailBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface ProgramChargeDetailContract {
  interface View extends BaseWorkFlowDetailContract.View {

    void setProgramChargeDetail(ProgramChargeDetailBean bodyBean);
  }

  interface Presenter {

    void queryPaymentDetailById(String programId);
  }
}
