/*
 * Pages through the projects under one regulation and cancels that regulation, both via
 * SuperviseApiService with HttpParamUtil's default map. The list request uses BaseListSubsribe and
 * hands the page, total count and records to UIUtil.setListLoad. Cancellation uses BaseSubsribe
 * and only calls cancelSuccess. Each request passes true as addObservable's last argument.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SuperviseRegulateProjectListBean;
import com.garleza.supervise.info.contract.SuperviseProjectListContract;

import java.util.Map;

public class SuperviseProjectListPresenter extends BasePresenter<SuperviseProjectListContract.View> implements SuperviseProjectListContract.Presenter{

    @Override
    public void queryRegulateProjectList(final int page, String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        map.put("currentPage" , page);
        // Page size is fixed at 20, matching the main supervision list.
        map.put("pageSize" , 20);
        addObservable(getApiService(SuperviseApiService.class).queryRegulateProjectList(map), new BaseListSubsribe<BaseResponse<BaseListResponse<SuperviseRegulateProjectListBean>>, SuperviseProjectListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<SuperviseRegulateProjectListBean>> result) {
                UIUtil.setListLoad(mView, page, result.data.totalCount, result.data.recordList);
            }
        }, true);
    }

    @Override
    public void cancelRegulate(String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        // The response string is ignored; cancelSuccess is the only signal the view gets, and the
        // project list is not refreshed here.
        addObservable(getApiService(SuperviseApiService.class).cancelRegulate(map), new BaseSubsribe<BaseResponse<String>, SuperviseProjectListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.cancelSuccess();
            }
        } , true);
    }
}
