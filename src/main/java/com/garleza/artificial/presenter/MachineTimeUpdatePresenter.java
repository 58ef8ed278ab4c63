/*
 * Loads a machine record and submits changes to it. queryDataById fetches the record by id and
 * passes its data to the view. submitData sends a MachineTimeUpdateBean as a UTF-8 JSON body to
 * updateMachine with the stored access token and reports success to the view. The two calls share
 * no state in this class.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineTimeUpdateBean;
import com.garleza.artificial.contract.MachineTimeUpdateContract;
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

/** 机械变更 presenter
 * */
public class MachineTimeUpdatePresenter extends BaseUploadTablePresenter<MachineTimeUpdateContract.View> implements MachineTimeUpdateContract.Presenter {


    @Override
    public void queryDataById(String workOrderId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The id is sent under costMachineId, the same endpoint and key that
        // MachineEditDetailPresenter uses to load its record.
        map.put("costMachineId", workOrderId);
        addObservable(getApiService(ArtificialService.class).queryCostMachineById(map), new BaseSubsribe<BaseResponse<MachineAddDetailResponseBean>, MachineTimeUpdateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MachineAddDetailResponseBean> baseResponse) {
                mView.queryDataSuccess(baseResponse.data);
            }
        }, true);
    }

    @Override
    public void submitData(MachineTimeUpdateBean machineTimeUpdateBean) {
        // The body is built directly with okhttp's RequestBody.create, which encodes the JSON text
        // in the UTF-8 charset named in the media type.
        RequestBody formBodyStr = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getJson(machineTimeUpdateBean));
        addObservable(getApiService(ArtificialService.class).updateMachine(formBodyStr, SpUtil.getAccessToken()), new UploadDataSubscriber<BaseResponse, MachineTimeUpdateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.submitFormDataSuccess();
            }

        }, true);
    }
}
