/*
 * Loads one personnel cost detail by id for the work-update screen and gives it to the view. The
 * request is the same queryCostPersonnelDetail call used by the time-update screen.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.contract.ArtificialWorkUpdateContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

public class ArtificialWorkUpdatePresenter extends BaseUploadTablePresenter<ArtificialWorkUpdateContract.View>
        implements ArtificialWorkUpdateContract.Presenter {

    @Override
    public void getFormData(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The id must be a costPersonnelId, since it is sent under that key.
        params.put("costPersonnelId", id);

        addObservable(getApiService(ArtificialService.class).queryCostPersonnelDetail(params),
                new BaseSubsribe<BaseResponse<ArtificialForecastDetailBean>,
                ArtificialWorkUpdateContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<ArtificialForecastDetailBean> response) {
                mView.onGetFormDataSuccess(response.data);
            }
        }, true);
    }

}
