/*
 * Defines one presenter call that loads a form by id and the view callbacks for its success,
 * carrying an ArtificialByTimeBean, or its failure.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.base.contract.ShowLoadView;

public interface ArtificialByTimeModifyContract {
    interface Presenter {

        void getFormData(String id);
    }

    interface View extends ShowLoadView {

        void onGetFormDataSuccess(ArtificialByTimeBean bean);

        void onGetFormDataFaild();
    }
}
