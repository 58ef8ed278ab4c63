/*
 * Submits user feedback. The presenter fills in app fields, serializes the bean to a JSON body and
 * posts it through the generic defaultRequest of BaseApiService with an explicit path. On success
 * it only signals uploadSuccess.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.companyapproval.bean.UsercentUploadAdviceBean;
import com.garleza.my.companyapproval.contract.MyAdviceContract;

import okhttp3.RequestBody;

public class MyAdvicePresenter extends BasePresenter<MyAdviceContract.View> implements MyAdviceContract.Presenter {
    @Override
    public void addSysFeedback(UsercentUploadAdviceBean uploadAdviceBean) {
        // Stamps the app id and version name onto the caller's own bean before serializing. The
        // view need not fill these fields, and its object is changed by the call.
        uploadAdviceBean.appId = SpUtil.getAppId();
        uploadAdviceBean.appVersion = DevicesUtil.getVersionName();

        String json = GsonUtil.getJson(uploadAdviceBean);
        RequestBody defRequestBody = HttpParamUtil.getDefRequestBody(json);
        // Sends the feedback path as a string to the generic defaultRequest instead of a
        // MyApiService method. The response body is ignored, and the view only gets uploadSuccess.
        addObservable(getApiService(BaseApiService.class).defaultRequest(defRequestBody, "usercent/sysFeedBack/addSysFeedback"), new BaseSubsribe<BaseResponse, MyAdviceContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.uploadSuccess();
            }
        }, true);
    }
}
