/*
 * Loads a record by id and submits an edited detail for it. getFormData uses the same
 * modifyArtByTime request as the by-time modify screen. submitFormData serialises the bean to a
 * JSON body and sends it with the stored access token. On success it notifies the view and then
 * calls uploadSuccess from BaseUploadDataPresenter.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialByWorkerModifySubmitBean;
import com.garleza.artificial.contract.ArtificialByWorkerModifyContract;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ArtificialByWorkerModifyPresenter extends BaseUploadDataPresenter<ArtificialByWorkerModifyContract.View>
        implements ArtificialByWorkerModifyContract.Presenter {

    @Override
    public void getFormData(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The record id is sent under costPersonnelId, so the caller must pass that id rather than
        // a detail id.
        params.put("costPersonnelId", id);

        addObservable(getApiService(ArtificialService.class).modifyArtByTime(params),
                new BaseSubsribe<BaseResponse<ArtificialByTimeBean>,
                ArtificialByWorkerModifyContract.View>(getView()) {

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
        // GsonUtil turns the bean into a JSON string, which is wrapped as a UTF-8 JSON request
        // body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.getJson(bean));

        addObservable(getApiService(ArtificialService.class)
                .addPersonnelCostDetail(requestBody, SpUtil.getAccessToken()),
                new UploadDataSubscriber<BaseResponse,
                ArtificialByWorkerModifyContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse response) {
                // The view is notified before uploadSuccess runs, so view-side handling of the
                // submit comes first.
                mView.submitFormDataSuccess();
                uploadSuccess();
            }
        }, true);
    }
}
