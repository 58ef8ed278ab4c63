/*
 * Contract pairing a view and a presenter for a signing form. The presenter uploads the form data,
 * rule ids keyed by int and any number of table lists, and can upload an image or save submit
 * data. The view, which also has load and file-upload callbacks, receives a table detail id.
 */
package com.garleza.cost.contract;

import android.util.SparseArray;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadFileViewN;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public interface ApplySignContract {
    interface View extends ShowLoadView, BaseUploadFileViewN {
        void setTableDetailId(String id);
    }

    interface Presenter {
        void predictionUpload(Serializable data, SparseArray<Integer> ruleIdArray, List... tables);

        void uploadTable(Serializable data, SparseArray<Integer> ruleIdArray, List... tables);

        void saveTransferSubmitData(String id, int formType, int fileType, boolean isCreate);

        void uploadImg(Serializable data, File file);
    }
}
