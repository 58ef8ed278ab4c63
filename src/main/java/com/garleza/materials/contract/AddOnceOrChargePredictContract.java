/*
 * Declares the screen contract for adding a material or a charge application: the presenter checks
 * a permission code and submits either a MaterialAddedUploadBean or a ChargeAddedUploadBean
 * through a WorkFlowManager. The view gets the checked code back when the check succeeds.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.materials.model.bean.ChargeAddedUploadBean;
import com.garleza.materials.model.bean.MaterialAddedUploadBean;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.contract.BaseUploadFileViewN;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface AddOnceOrChargePredictContract {

    interface View extends ShowLoadView, BaseUploadTableView, BaseUploadFileViewN {

        void checkAddPermissionSuccess(String permissionCode);
    }

    interface Presenter {

        void isHavePermission(String permissionCode);

        /**
         * Unlike addCostCharge, this takes a tag String besides the bean and the manager.
         */
        void addCostMaterial(MaterialAddedUploadBean bean, WorkFlowManager manager, String tag);

        void addCostCharge(ChargeAddedUploadBean bean, WorkFlowManager manager);
    }
}
