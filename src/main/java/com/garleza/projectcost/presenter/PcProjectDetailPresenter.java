/*
 * Fetches one project's cost summary for a year and hands the whole PcMainBean to the view's
 * initProjectDetail, which fills the detail screen. It uses the default params without paging and
 * always passes true to addObservable, the flag the list presenters pass for the first page.
 */
package com.garleza.projectcost.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.projectcost.PcApiService;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.projectcost.contract.PcProjectDetailContract;

import java.util.Map;

import rx.Observable;

public class PcProjectDetailPresenter extends BasePresenter<PcProjectDetailContract.View> implements PcProjectDetailContract.Presenter {
    @Override
    public void queryProjectCost(String yearStr, String projectId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // yearStr is null or empty when the detail screen has no date; it is sent as given.
        map.put("yearStr", yearStr);
        map.put("projectId", projectId);
        map.put("companyId", SpUtil.getCompanyId());
        PcApiService pcMainService = getApiService(PcApiService.class);
        Observable<BaseResponse<PcMainBean>> observable = pcMainService.queryProjectCost(map);
        addObservable(observable, new BaseSubsribe<BaseResponse<PcMainBean>, PcProjectDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<PcMainBean> result) {
                mView.initProjectDetail(result.data);
            }
        }, true);
    }
}
