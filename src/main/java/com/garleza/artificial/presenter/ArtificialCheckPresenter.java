/*
 * Submits a generated form to create a work sheet and tells the view when it succeeds. The bean is
 * serialised to a JSON body and sent with the stored access token.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.GenerateFormSubmitBean;
import com.garleza.artificial.contract.ArtificialCheckContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ArtificialCheckPresenter extends BasePresenter<ArtificialCheckContract.View>
        implements ArtificialCheckContract.Presenter {
    @Override
    public void submitFormData(GenerateFormSubmitBean bean) {
        // The bean becomes a UTF-8 JSON body through GsonUtil.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.getJson(bean));

        addObservable(getApiService(ArtificialService.class)
                .createWorkSheet(requestBody, SpUtil.getAccessToken()),
                new UploadDataSubscriber<BaseResponse, ArtificialCheckContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only the view callback runs on success; this presenter extends BasePresenter, so
                // no uploadSuccess step follows.
                mView.submitFormDataSuccess();
            }
        }, true);
    }
}
