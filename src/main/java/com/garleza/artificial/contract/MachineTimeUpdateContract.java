/*
 * The presenter loads a machine record by id and submits a MachineTimeUpdateBean. The view gets
 * the loaded data as a MachineAddDetailResponseBean, handles table uploads and is told when
 * submission succeeds.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineTimeUpdateBean;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface MachineTimeUpdateContract {

    interface Presenter {

        void queryDataById(String id);

        void submitData(MachineTimeUpdateBean bean);
    }

    interface View extends ShowLoadView, BaseUploadTableView {

        void queryDataSuccess(MachineAddDetailResponseBean bean);

        void submitFormDataSuccess();
    }
}
