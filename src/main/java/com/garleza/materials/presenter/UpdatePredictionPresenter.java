/*
 * Backs the screen that edits a material, labor and machine prediction. It first loads the
 * existing prediction by cost material id for display. Edits are then saved either as a final
 * update or as a draft, and each save reports through its own success callback. A final update
 * sends the UpdatePredictionBean object to updateMaterial, while a draft is serialized to JSON and
 * posted as a request body.
 */
package com.garleza.materials.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.materials.contract.UpdatePredictionContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.materials.model.bean.UpdatePredictionBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>描述：料工机修改预测
 */
public class UpdatePredictionPresenter extends BaseUploadTablePresenter<UpdatePredictionContract.View> implements UpdatePredictionContract.Presenter {

    @Override
    public void queryCostExpensePayById(String costMaterialId) {
        Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        paramDefultMap.put("costMaterialId", costMaterialId);
        addObservable(getApiService(CostApiService.class).queryCostExpensePayById(paramDefultMap), new BaseSubsribe<BaseResponse, UpdatePredictionContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The cast is needed because the response is declared as raw BaseResponse; the
                // request is the same one the forecast details presenter sends.
                PredictionDetailsBean bean = (PredictionDetailsBean) response.data;
                mView.initDetails(bean);
            }
        }, true);
    }

    @Override
    public void updateMaterial(UpdatePredictionBean bean) {
        // Called without the trailing flag that the load request above passes.
        addObservable(getApiService(MaterialsService.class).updateMaterial(bean), new BaseSubsribe<BaseResponse, UpdatePredictionContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Reaches the view through the outer presenter's getView() rather than the
                // subscriber's mView.
                UpdatePredictionPresenter.this.getView().updateMaterialSucceed();
            }
        });
    }

    @Override
    public void updateMaterialDraft(PredictionUploadBean model) {
        // The draft is converted to JSON with GsonUtil and wrapped as a request body, whereas
        // updateMaterial takes its bean object as is.
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(model));
        // Saving a draft of an edit goes through the service's addCostMaterialDraft call, not a
        // separate update-draft call.
        addObservable(getApiService(MaterialsService.class).addCostMaterialDraft(body), new BaseSubsribe<BaseResponse, UpdatePredictionContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                UpdatePredictionPresenter.this.getView().updateMaterialDraftSucceed();
            }
        });
    }
}
