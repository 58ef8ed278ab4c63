/*
 * Fetches invoice detail for either a single material cost line or a single project fee line and
 * hands the bean to the matching view setter. Both methods build the default parameter map and add
 * their id under a different key. Both call the cache-enabled service, unlike the presenters here
 * that use getApiService.
 */
package com.garleza.materials.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.materials.contract.InvoiceInfoContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.CostExpensePayByIdBean;
import com.garleza.materials.model.bean.CostFeeDetailByIdBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

public class InvoiceInfoPresenter extends BasePresenter<InvoiceInfoContract.View> implements InvoiceInfoContract.Presenter {
    @Override
    public void queryCostExpensePayById(String id) {
        Map<String, Object> defParams = HttpParamUtil.getParamDefultMap();
        // The server reads this id under costMaterialDetailId, while the fee lookup uses
        // projectFeeDetailId, so the two ids are not interchangeable.
        defParams.put("costMaterialDetailId", id);
        addObservable(getCacheApiService(MaterialsService.class).queryCostExpensePayById(defParams), new BaseSubsribe<BaseResponse<CostExpensePayByIdBean>, InvoiceInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CostExpensePayByIdBean> response) {
                mView.setMaterialDetail(response.data);
            }
        }, true);
    }

    @Override
    public void queryProjectFeeDetailById(String id) {
        Map<String, Object> defParams = HttpParamUtil.getParamDefultMap();
        defParams.put("projectFeeDetailId", id);
        // The result goes to setFeeDetail rather than setMaterialDetail, so the view knows which
        // kind of line it received.
        addObservable(getCacheApiService(MaterialsService.class).queryProjectFeeDetailById(defParams), new BaseSubsribe<BaseResponse<CostFeeDetailByIdBean>, InvoiceInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CostFeeDetailByIdBean> response) {
                mView.setFeeDetail(response.data);
            }
        }, true);
    }
}
