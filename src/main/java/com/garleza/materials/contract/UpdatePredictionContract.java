/*
 * Declares an edit screen for a prediction record: the presenter loads details by material detail
 * id, then saves either a final update or a draft. Each save path has its own view success
 * callback.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.materials.model.bean.UpdatePredictionBean;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface UpdatePredictionContract {

    interface View extends ShowLoadView, BaseUploadTableView {

        void initDetails(PredictionDetailsBean bean);

        void updateMaterialSucceed();

        void updateMaterialDraftSucceed();
    }

    interface Presenter {
        void queryCostExpensePayById(String costMaterialDetailId);

        void updateMaterial(UpdatePredictionBean uploadBean);

        /**
         * Draft saves take a PredictionUploadBean, not the UpdatePredictionBean that
         * updateMaterial uses.
         */
        void updateMaterialDraft(PredictionUploadBean uploadBean);
    }
}
