/*
 * Loads a machine cost record by id, submits a new machine cost detail, and posts an event when a
 * transfer is saved. The submit builds its JSON body with HttpParamUtil.getDefRequestBody and
 * sends it with the stored access token. On success it notifies the view and then calls the
 * inherited uploadSuccess.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.artificial.contract.MachineAddDetailContract;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.eventbean.MsgSignReadEventBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class MachineAddDetailPresenter extends BaseUploadDataPresenter<MachineAddDetailContract.View>
        implements MachineAddDetailContract.Presenter {

    @Override
    public void getFormData(String costMachineId) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The id is sent under costMachineId, which is separate from the costPersonnelId key the
        // personnel screens use.
        params.put("costMachineId", costMachineId);

        addObservable(getApiService(ArtificialService.class).queryCostMachineById(params),
                new BaseSubsribe<BaseResponse<MachineAddDetailResponseBean>,
                MachineAddDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MachineAddDetailResponseBean> response) {
                mView.onGetFormDataSuccess(response.data);
            }
        }, true);
    }

    @Override
    public void submitFormData(MachineAddDetailSubmitBean bean) {
        // getDefRequestBody builds the JSON body from the serialised bean instead of building a
        // RequestBody here.
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));

        addObservable(getApiService(ArtificialService.class)
                .addCostMachineDetail(requestBody, SpUtil.getAccessToken()),
                new UploadDataSubscriber<BaseResponse,
                MachineAddDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The view is notified before uploadSuccess runs.
                mView.submitFormDataSuccess();
                uploadSuccess();
            }
        }, true);
    }

    @Override
    public void saveTransferSubmitData(String costPersonnelId, int workerType, boolean isTransfer) {
        // A MsgSignReadEventBean is posted on EventBusUtil only when isTransfer is true; when it
        // is false, the method does nothing.
        if (isTransfer)
            EventBusUtil.post(new MsgSignReadEventBean());
    }
}
