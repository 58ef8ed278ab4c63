/*
 * Loads a machine form by id, submits a MachineAddDetailSubmitBean or saves a transfer submission
 * with a draft flag. The view receives the loaded MachineAddDetailResponseBean and a
 * submit-success callback, and combines loading, finishing, file upload and table upload.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadTableView;

/**
 * 机械确认工时修改记录
 */
public interface MachineEditDetailContract {
    interface Presenter {

        void submitFormData(MachineAddDetailSubmitBean bean);

        void getFormData(String id);

        void saveTransferSubmitData(String id, int user, boolean isDraft);
    }

    interface View extends ShowLoadView, BaseFinishView, BaseUploadViewN, BaseUploadTableView {

        void onGetFormDataSuccess(MachineAddDetailResponseBean bean);

        void submitFormDataSuccess();
    }
}
