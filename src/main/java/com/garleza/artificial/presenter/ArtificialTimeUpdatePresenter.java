/*
 * Loads a personnel cost detail by id and submits a time update for it. queryDataById sends the id
 * as costPersonnelId and gives the detail bean to the view. submitData posts the serialised update
 * bean with the stored access token, then tells the view the submit succeeded.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArtificialTimeUpdateBean;
import com.garleza.artificial.contract.ArtificialTimeUpdateContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ArtificialTimeUpdatePresenter extends BaseUploadTablePresenter<ArtificialTimeUpdateContract.View>
        implements ArtificialTimeUpdateContract.Presenter {
    @Override
    public void queryDataById(String dataId) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("costPersonnelId", dataId);

        // The reply is read as ArtificialForecastDetailBean, the same detail type the work-update
        // screen loads.
        addObservable(getApiService(ArtificialService.class).queryCostPersonnelDetail(params),
                new BaseSubsribe<BaseResponse<ArtificialForecastDetailBean>,
                ArtificialTimeUpdateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ArtificialForecastDetailBean> response) {
                mView.queryDataSuccess(response.data);
            }
        }, true);
    }

    @Override
    public void submitData(ArtificialTimeUpdateBean bean) {
        // The update bean is serialised by GsonUtil and wrapped as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.getJson(bean));

        addObservable(getApiService(ArtificialService.class)
                .updatePersonnel(requestBody, SpUtil.getAccessToken()),
                new UploadDataSubscriber<BaseResponse,
                ArtificialTimeUpdateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Unlike the detail-submit presenters, success here only notifies the view and
                // does not call uploadSuccess.
                mView.submitFormDataSuccess();
            }
        }, true);
    }
}
