/*
 * A presenter loads a form by check id, submits an ArtificialByWorkerModifySubmitBean or saves a
 * transfer submission. The view takes the loaded form as an ArtificialByTimeBean and a
 * submit-success callback, and adds table uploads to loading, finishing and file uploads.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadTableView;

/**
 * 人工确认工时修改详情
 */
public interface ArtificialEditDetailContract {
    interface Presenter {

        void submitFormData(ArtificialByWorkerModifySubmitBean bean);

        void getFormData(String checkId);

        void saveTransferSubmitData(String checkId, int back, boolean isSave);
    }


    interface View extends ShowLoadView, BaseFinishView, BaseUploadViewN, BaseUploadTableView{

        void onGetFormDataSuccess(ArtificialByTimeBean bean);

        void submitFormDataSuccess();
    }

}
