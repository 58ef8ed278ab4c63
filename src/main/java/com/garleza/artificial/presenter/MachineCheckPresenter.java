/*
 * Sends a machine-check form to the server: the bean is serialized to JSON, wrapped as a UTF-8
 * JSON request body and posted to addMachineEmployment along with the stored access token. Once
 * the upload succeeds, the view is told through submitFormDataSuccess.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.artificial.contract.MachineCheckContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.SpUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MachineCheckPresenter extends BasePresenter<MachineCheckContract.View> implements MachineCheckContract.Presenter {


    @Override
    public void submitFormData(MachineCheckFormConvertBean machineCheckFormConvertBean) {
        // okhttp's RequestBody.create(MediaType, String) encodes the JSON text in the charset
        // named in the media type, which here is UTF-8.
        RequestBody formBodyStr = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getJson(machineCheckFormConvertBean));
        addObservable(getApiService(ArtificialService.class).addMachineEmployment(formBodyStr, SpUtil.getAccessToken()), new UploadDataSubscriber<BaseResponse, MachineCheckContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.submitFormDataSuccess();
            }
        }, true);
    }

}
