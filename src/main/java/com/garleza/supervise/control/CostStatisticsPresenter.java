/*
 * Builds the request for one month's cost report, subscribes to the API call through the base
 * presenter and hands the parsed result to the view.
 */
package com.garleza.supervise.control;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;

import java.util.Map;

public class CostStatisticsPresenter extends BasePresenter<CostStatisticsContract.View>
        implements CostStatisticsContract.Presenter {
    @Override
    public void queryStatistics(String projectId, String companyId, String monthStr) {
        // Starts from the shared default parameter map and adds the company, project and month
        // (yyyy-MM) keys.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        map.put("projectId", projectId);
        map.put("monthStr", monthStr);

        addObservable(getApiService(SuperviseApiService.class).reportQueryFourCost(map),
                new BaseSubsribe<BaseResponse<CostStatisticsBean>, CostStatisticsContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<CostStatisticsBean> response) {
                        // Only the success callback is overridden here. `response.data` goes
                        // straight to the view, which fills its category rows and total from it.
                        mView.initStatisticsData(response.data);
                    }
                }, true);
    }
}
