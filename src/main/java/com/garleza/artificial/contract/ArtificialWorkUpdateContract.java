/*
 * One presenter call loads a form by id, and the view, which also supports table uploads, receives
 * it as an ArtificialForecastDetailBean.
 */
package com.garleza.artificial.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.workflow.contract.BaseUploadTableView;

public interface ArtificialWorkUpdateContract {

    interface Presenter {

        void getFormData(String id);
    }

    interface View extends ShowLoadView,BaseUploadTableView {

        void onGetFormDataSuccess(ArtificialForecastDetailBean res);
    }
}
