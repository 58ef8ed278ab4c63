/*
 * Fetches one detail record whose kind is chosen by a numeric business-change id and hands the raw
 * response data to the view's setDetail. Both overloads choose a CostApiService request in a
 * switch over the same two ids and then register it with the same kind of subscriber. The first
 * overload looks records up through a parameter map keyed by id. The second passes a target id and
 * a type value straight to the service.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.contract.WorkOrderContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

import rx.Observable;

public class WorkOrderPresenter extends BasePresenter<WorkOrderContract.View> implements WorkOrderContract.Presenter {

    @Override
    public void queryDetailById(int businessChangeId, String id) {
        Map<String, Object> defultParamMap = HttpParamUtil.getParamDefultMap();
        Observable observable = null;
        // For 3020101 the id goes to the personnel-detail query as costPersonnelId; for 3020102 it
        // goes to the machine query as costMachineId.
        switch (businessChangeId){
            case 3020101:
                defultParamMap.put("costPersonnelId", id);
                observable = getApiService(CostApiService.class).queryCostPersonnelDetail(defultParamMap);
                break;
            case 3020102:
                defultParamMap.put("costMachineId", id);
                observable = getApiService(CostApiService.class).queryCostMachineById(defultParamMap);
                break;
        }
        // Observable and BaseResponse are raw so that one subscriber can serve both branches,
        // which means data reaches setDetail untyped.
        addObservable(observable, new BaseSubsribe<BaseResponse, WorkOrderContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.setDetail(baseResponse.data);
            }
        },true);
    }

    @Override
    public void queryDetailById(int businessChangeId, String targetId, int type) {
        Observable observable = null;
        // This switch uses the same two ids as the first overload, but here the targetId and type
        // go to the approve-detail queries as direct arguments.
        switch (businessChangeId){
            case 3020101:
                observable = getApiService(CostApiService.class).queryApprovePersonnelDetailById(targetId, type);
                break;
            case 3020102:
                observable = getApiService(CostApiService.class).queryApproveMachineDetailById(targetId, type);
                break;
        }
        addObservable(observable, new BaseSubsribe<BaseResponse, WorkOrderContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse o) {
                mView.setDetail(o.data);
            }
        }, true);
    }
}
