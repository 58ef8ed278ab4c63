/*
 * A presenter loads a machine form by id, submits a MachineAddDetailSubmitBean or saves a transfer
 * submission with a draft flag. The view, able to show loading, finish and upload, gets the loaded
 * MachineAddDetailResponseBean and a submit-success callback.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;

public interface MachineAddDetailContract {
    interface Presenter {

        void submitFormData(MachineAddDetailSubmitBean bean);

        void getFormData(String id);

        void saveTransferSubmitData(String id, int user, boolean isDraft);
    }

    interface View extends ShowLoadView, BaseFinishView, BaseUploadViewN {

        void onGetFormDataSuccess(MachineAddDetailResponseBean bean);

        void submitFormDataSuccess();
    }
}
