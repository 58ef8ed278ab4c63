/*
 * Drives the machine-cost submit screen through three independent server calls: submitting the
 * form, loading a list of scheduling types, and checking whether adding is permitted. Each call
 * builds its parameters, registers the request with addObservable, and on success passes the
 * response data to one view callback. No state is kept between calls. A successful submit also
 * triggers the inherited upload-success handling.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.MachineFormSubmitBean;
import com.garleza.artificial.contract.MachineSubmitContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MachineSubmitPresenter extends BaseUploadTablePresenter<MachineSubmitContract.View> implements MachineSubmitContract.Presenter {


    @Override
    public void submitFormData(MachineFormSubmitBean machineFormSubmitBean) {
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(machineFormSubmitBean));
        addObservable(getApiService(ArtificialService.class).addMcCostMachine(requestBody, SpUtil.getAccessToken()), new UploadDataSubscriber<BaseResponse, MachineSubmitContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.uploadSuccess();
                // The outer-class qualifier sends this call to the presenter's inherited
                // uploadSuccess, not to a member of the anonymous subscriber, and it runs only
                // after the view has been told.
                MachineSubmitPresenter.this.uploadSuccess();
            }
        }, true);
    }

    @Override
    public void queryContracter(String projectId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The argument, though named projectId, is sent as the workMode parameter.
        map.put("workMode", projectId);

        // The endpoint path is passed in as a string argument. This is the only call in this class
        // made through the two-argument addObservable.
        addObservable(getApiService(ArtificialService.class).querySchedulingTypeList(map, "mc/constructManage/fourCost/mcCostMachine/querySchedulingTypeList"), new BaseSubsribe<BaseResponse<List<ArrangeTypeListItemBean>>, MachineSubmitContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ArrangeTypeListItemBean>> listBaseResponse) {
                mView.queryContracterSuccess(listBaseResponse.data);
            }
        });

    }

    @Override
    public void isHavePermission(String workOrderId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The workOrderId argument is sent under the key projectId; the answer comes back as a
        // String that the view receives unchanged.
        map.put("projectId", workOrderId);

        addObservable(getApiService(ArtificialService.class).isHavePermission(map), new BaseSubsribe<BaseResponse<String>, MachineSubmitContract.View>(getView()) {


            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {

                mView.checkAddPermissionSuccess(baseResponse.data);
            }
        }, true);
    }
}
