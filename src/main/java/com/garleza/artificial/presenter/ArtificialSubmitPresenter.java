/*
 * Handles a personnel cost entry screen with three independent requests. It submits the form
 * through the inherited uploadDefTable, looks up the contractor list for a work mode, and checks
 * whether the user may add entries for a project. Each result goes straight to a matching view
 * callback without any change.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.ArtificialFormSubmitDataBean;
import com.garleza.artificial.contract.ArtificialSubmitContract;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.List;
import java.util.Map;

public class ArtificialSubmitPresenter extends BaseUploadTablePresenter<ArtificialSubmitContract.View>
        implements ArtificialSubmitContract.Presenter {

    @Override
    public void submitFormData(ArtificialFormSubmitDataBean bean) {
        // The JSON body comes from HttpParamUtil.getDefRequestBody, and uploadDefTable takes over
        // the success handling, so no subscriber is written here.
        uploadDefTable(getApiService(ArtificialService.class)
                .addPersonnelCost(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean)), SpUtil.getAccessToken()),
                true);
    }

    @Override
    public void queryContracter(String workMode) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("workMode", workMode);
        // This fixed path is the same as the personnel branch of the scheduling-type query, so
        // contractors are looked up as scheduling-type list items.
        String url = "mc/fourCost/personnel/personnelCost/querySchedulingTypeList";
        addObservable(getApiService(ArtificialService.class).querySchedulingTypeList(params, url),
                new BaseSubsribe<BaseResponse<List<ArrangeTypeListItemBean>>,
                ArtificialSubmitContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ArrangeTypeListItemBean>> response) {
                mView.queryContracterSuccess(response.data);
            }
        });
    }

    @Override
    public void isHavePermission(String projectId) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("projectId", projectId);

        addObservable(getApiService(ArtificialService.class).isHavePermission(params),
                new BaseSubsribe<BaseResponse<String>, ArtificialSubmitContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The permission result arrives as a String and is passed to the view unchanged,
                // so the view decides how to read it.
                mView.checkAddPermissionSuccess(response.data);
            }
        }, true);
    }
}
