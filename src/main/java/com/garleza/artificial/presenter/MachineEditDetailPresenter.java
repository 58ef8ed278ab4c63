/*
 * Loads one cost-machine record for editing and submits the edited details. getFormData looks the
 * record up by id and hands the response data to the view. submitFormData posts the bean as JSON
 * with the access token; on success it tells the view first and then runs the presenter's
 * inherited upload-success handling. saveTransferSubmitData makes no request and can only post a
 * refresh event.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineAddDetailSubmitBean;
import com.garleza.artificial.contract.MachineAddDetailContract;
import com.garleza.artificial.contract.MachineEditDetailContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.eventbean.MsgSignReadEventBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class MachineEditDetailPresenter extends BaseUploadTablePresenter<MachineEditDetailContract.View> implements MachineAddDetailContract.Presenter {

    @Override
    public void getFormData(String costPersonnelId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The argument is named costPersonnelId but is sent under the key costMachineId, which is
        // the same key MachineTimeUpdatePresenter uses with this endpoint.
        map.put("costMachineId", costPersonnelId);
        addObservable(getApiService(ArtificialService.class).queryCostMachineById(map), new BaseSubsribe<BaseResponse<MachineAddDetailResponseBean>, MachineEditDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MachineAddDetailResponseBean> baseResponse) {
                // The view receives the response's data field as it is, with no check made here.
                mView.onGetFormDataSuccess(baseResponse.data);
            }
        }, true);
    }

    @Override
    public void submitFormData(MachineAddDetailSubmitBean machineAddDetailSubmitBean) {
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(machineAddDetailSubmitBean));
        addObservable(getApiService(ArtificialService.class).addCostMachineDetail(requestBody, SpUtil.getAccessToken()), new UploadDataSubscriber<BaseResponse, MachineEditDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.submitFormDataSuccess();
                // The outer-class qualifier makes this call reach the presenter's inherited
                // uploadSuccess and not any same-named member of the anonymous subscriber; it runs
                // after the view callback.
                MachineEditDetailPresenter.this.uploadSuccess();
            }
        }, true);
    }

    @Override
    public void saveTransferSubmitData(String workOrderId, int workOrderrType, boolean runRead) {
        // 只有转办操作才发送刷新信息通知
        if (runRead) {
            EventBusUtil.post(new MsgSignReadEventBean());
        }
    }
}
