/*
 * Declares an approval detail screen with three id-based presenter queries, one each for a
 * material record, a person machine fee and a project fee. The view extends the shared workflow
 * detail view and has one callback per detail bean type.
 */
package com.garleza.materials.contract;

import com.garleza.materials.model.bean.ChargeApproveDetailBean;
import com.garleza.materials.model.bean.MaterialApproveOneDetailBean;
import com.garleza.materials.model.bean.PersonMachineDetailBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface OnceDetailContract {

    interface View extends BaseWorkFlowDetailContract.View {

        void queryPersonMachineFeeFinish(PersonMachineDetailBean bean);

        void setMaterialDetail(MaterialApproveOneDetailBean bean);

        void setChargeDetail(ChargeApproveDetailBean bean);
    }

    interface Presenter {
        void queryCostMaterialById(String costMaterialId);

        void queryPersonMachineFeeById(String personMachineFeeId);

        /**
         * The service returns a ChargeApproveDetailBean for this query, which matches the view's
         * setChargeDetail.
         */
        void queryProjectFeeById(String projectFeeId);
    }
}
