/*
 * Loads a material, labor and machine prediction detail in one of two ways: by cost material id,
 * or by an id plus a type value. Either way the result is shown through initDetails. Both
 * responses are declared as raw BaseResponse, so data is cast to PredictionDetailsBean by hand.
 * That cast depends on the service returning that bean type.
 */
package com.garleza.materials.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.materials.contract.MaterialsForecastDetailsContract;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * <p>描述：料工机预测单详情
 */
public class MaterialsForecastDetailsPresenter extends BasePresenter<MaterialsForecastDetailsContract.View> implements MaterialsForecastDetailsContract.Presenter {
    @Override
    public void queryCostExpensePayById(String costMaterialId) {
        Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        // This query sends its id inside the default parameter map under costMaterialId.
        paramDefultMap.put("costMaterialId", costMaterialId);
        addObservable(getApiService(CostApiService.class).queryCostExpensePayById(paramDefultMap), new BaseSubsribe<BaseResponse, MaterialsForecastDetailsContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse response) {
                PredictionDetailsBean bean = (PredictionDetailsBean) response.data;
                mView.initDetails(bean);
            }
        }, true);
    }

    @Override
    public void queryApproveMaterialDetailById(String id,int type) {
        // Here id and type go to the service as separate arguments, and the default parameter map
        // is not used.
        addObservable(getApiService(CostApiService.class).queryApproveMaterialDetailById(id,type),
                new BaseSubsribe<BaseResponse, MaterialsForecastDetailsContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The same manual cast as above, because the subscriber's response type is
                        // the raw BaseResponse.
                        PredictionDetailsBean bean = (PredictionDetailsBean) response.data;
                        mView.initDetails(bean);
                    }
                }, true);
    }
}
