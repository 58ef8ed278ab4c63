/*
 * Pairs a presenter that loads a form by id, submits it or saves a transfer submission with a view
 * that can show loading, finish and upload files. The loaded form arrives as an
 * ArtificialByTimeBean, while submission takes the separate ArtificialByWorkerModifySubmitBean.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;

public interface ArtificialByWorkerModifyContract {
    interface Presenter {

        void submitFormData(ArtificialByWorkerModifySubmitBean bean);

        void getFormData(String id);

        void saveTransferSubmitData(String id, int user, boolean isDraft);
    }


    interface View extends ShowLoadView,BaseFinishView,BaseUploadViewN {

        void onGetFormDataSuccess(ArtificialByTimeBean bean);

        void submitFormDataSuccess();
    }
}
