/*
 * The presenter loads a record by id and submits an ArtificialTimeUpdateBean. The view receives
 * the loaded data as an ArtificialForecastDetailBean from the cost package and is told when
 * submission succeeds.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArtificialTimeUpdateBean;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface ArtificialTimeUpdateContract {

    interface Presenter {

        void queryDataById(String id);

        void submitData(ArtificialTimeUpdateBean bean);
    }

    interface View extends ShowLoadView,BaseUploadTableView {

        void queryDataSuccess(ArtificialForecastDetailBean bean);

        void submitFormDataSuccess();
    }
}
