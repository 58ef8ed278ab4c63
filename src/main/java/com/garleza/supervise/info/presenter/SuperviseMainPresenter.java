/*
 * Sends the supervision list and delete requests through SuperviseApiService and forwards the
 * answers to the view from getView(). Both requests start from HttpParamUtil's default parameter
 * map, add their own keys, and are registered with addObservable together with a BaseListSubsribe
 * whose onSuccess reaches mView. Listing returns the requested page with the server's total count
 * and records; deletion only signals success.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SuperviseRegulateListPageBean;
import com.garleza.supervise.info.contract.SuperviseMainContract;

import java.util.Map;

/**
 * @describe 项目监管列表
 */

public class SuperviseMainPresenter extends BasePresenter<SuperviseMainContract.View> implements SuperviseMainContract.Presenter{

    @Override
    public void queryRegulateListPage(int page, int queryFlag) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("queryFlag" , queryFlag);
        map.put("currentPage" , page);
        // Page size is fixed at 20; the page number is sent unchanged as currentPage.
        map.put("pageSize" , 20);
        addObservable(getApiService(SuperviseApiService.class).queryRegulateListPage(map), new BaseListSubsribe<BaseResponse<BaseListResponse<SuperviseRegulateListPageBean>>, SuperviseMainContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<SuperviseRegulateListPageBean>> result) {
                // The captured page tells UIUtil.setListLoad which page these records belong to,
                // alongside the total count the server reports.
                UIUtil.setListLoad(mView, page, result.data.totalCount, result.data.recordList);
            }
        });
    }

    @Override
    public void deleteRefuseRegulate(String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        // No third argument is given to addObservable here, unlike the list query above and the
        // other presenters in this package.
        addObservable(getApiService(SuperviseApiService.class).deleteRefuseRegulate(map), new BaseListSubsribe<BaseResponse<String>, SuperviseMainContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // Only success is reported; the list is not reloaded here, so any refresh is up to
                // the view.
                mView.deleteSuccess();
            }
        });
    }
}
