/*
 * Declares a prediction detail screen whose presenter is bound to this View type through
 * IPresenter. It offers two queries, one by material detail id and one by material id plus an int
 * cost type. The view has a single callback that takes a PredictionDetailsBean.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.materials.model.bean.PredictionDetailsBean;

public interface MaterialsForecastDetailsContract {

    interface View extends ShowLoadView {
        void initDetails(PredictionDetailsBean bean);
    }

    interface Presenter extends IPresenter<MaterialsForecastDetailsContract.View> {
        void queryCostExpensePayById(String costMaterialDetailId);
        void queryApproveMaterialDetailById(String costMaterialId, int costType);
    }
}
