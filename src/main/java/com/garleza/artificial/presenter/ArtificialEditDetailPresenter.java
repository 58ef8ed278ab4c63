/*
 * Loads a personnel cost record by id and submits an edited detail for it, built on
 * BaseUploadTablePresenter. getFormData reuses the modifyArtByTime request keyed by
 * costPersonnelId. submitFormData posts the serialised bean with the stored access token. On
 * success it notifies the view, then calls the inherited uploadSuccess.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.artificial.contract.ArtificialEditDetailContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ArtificialEditDetailPresenter extends BaseUploadTablePresenter<ArtificialEditDetailContract.View>
        implements ArtificialEditDetailContract.Presenter {

    @Override
    public void getFormData(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The record id goes out under costPersonnelId in the default parameter map.
        params.put("costPersonnelId", id);

        addObservable(getApiService(ArtificialService.class).modifyArtByTime(params),
                new BaseSubsribe<BaseResponse<ArtificialByTimeBean>,
                ArtificialEditDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<ArtificialByTimeBean> response) {
                mView.onGetFormDataSuccess(response.data);
            }
        }, true);
    }

    @Override
    public void saveTransferSubmitData(String costPersonnelId, int workerType, boolean isTransfer) {

    }

    @Override
    public void submitFormData(ArtificialByWorkerModifySubmitBean bean) {
        // The submit bean is serialised by GsonUtil and wrapped as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.getJson(bean));

        addObservable(getApiService(ArtificialService.class)
                .addPersonnelCostDetail(requestBody, SpUtil.getAccessToken()),
                new UploadDataSubscriber<BaseResponse,
                ArtificialEditDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse response) {
                // The view callback runs before uploadSuccess, so the screen reacts first and the
                // base presenter's upload bookkeeping follows.
                mView.submitFormDataSuccess();
                uploadSuccess();
            }
        }, true);
    }
}
