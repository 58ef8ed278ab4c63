/*
 * Fetches a project's progress value and delivers it to the view as text.
 */
package com.garleza.supervise.control.schedule;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;

import java.util.Map;

public class ScheduleStatisticsPresenter extends BasePresenter<ScheduleStatisticsContract.View> implements ScheduleStatisticsContract.Presenter {
    @Override
    public void reportSchedule(String projectId, String companyId) {
         // The shared default parameters plus the project and company ids make up the request map.
         Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        map.put("projectId",projectId);
        map.put("companyId",companyId);

        addObservable(getApiService(SuperviseApiService.class).reportSchedule(map),
                new BaseSubsribe<BaseResponse<String>, ScheduleStatisticsContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // On success the raw string goes to `initScheduleData`, which shows 0 on
                        // the bar when it is null.
                        mView.initScheduleData(response.data);
                    }
                }, true);
    }
}
