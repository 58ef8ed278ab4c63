/*
 * Loads a regulation's start-of-work detail and cancels the regulation, each as a
 * SuperviseApiService request keyed only by regulateId on HttpParamUtil's default map. Results
 * reach the view through mView inside BaseSubsribe.onSuccess, and both calls pass true as
 * addObservable's last argument.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.contract.SuperviseOpenInfoContract;

import java.util.Map;

/**
 * 项目监管开工信息
 */

public class SuperviseOpenInfoPresenter extends BasePresenter<SuperviseOpenInfoContract.View>  implements SuperviseOpenInfoContract.Presenter{


    @Override
    public void queryBusinessRegulateDetail(String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        addObservable(getApiService(SuperviseApiService.class).queryBusinessRegulateDetail(map), new BaseSubsribe<BaseResponse<SuperviseBusinessRegulateDetailBean>, SuperviseOpenInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseBusinessRegulateDetailBean> result) {
                SuperviseBusinessRegulateDetailBean bean = result.data;
                // Null data is skipped, so initDetails only ever receives a bean.
                if (bean != null) {
                    mView.initDetails(bean);
                }
            }
        } , true);
    }

    @Override
    public void cancelRegulate(String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        // Uses the same cancelRegulate endpoint and parameters as SuperviseProjectListPresenter.
        addObservable(getApiService(SuperviseApiService.class).cancelRegulate(map), new BaseSubsribe<BaseResponse<String>, SuperviseOpenInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // The response string is ignored; only the fact of success is passed on.
                mView.cancelSuccess();
            }
        } , true);
    }
}
