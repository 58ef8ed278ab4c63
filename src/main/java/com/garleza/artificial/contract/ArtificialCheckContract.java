/*
 * Couples a presenter that submits a GenerateFormSubmitBean with a loading-capable view told when
 * submission succeeds.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.GenerateFormSubmitBean;
import com.garleza.base.contract.ShowLoadView;

public interface ArtificialCheckContract {

    interface Presenter {
        void submitFormData(GenerateFormSubmitBean bean);
    }

    interface View extends ShowLoadView {
        void submitFormDataSuccess();
    }
}
