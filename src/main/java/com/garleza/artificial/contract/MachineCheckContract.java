/*
 * Couples a presenter that submits a MachineCheckFormConvertBean with a loading-capable view told
 * when submission succeeds.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.base.contract.ShowLoadView;

public interface MachineCheckContract {

    interface Presenter {
        void submitFormData(MachineCheckFormConvertBean bean);
    }

    interface View extends ShowLoadView {
        void submitFormDataSuccess();
    }
}
