/*
 * Sends user feedback to the server and tells the view when it has been stored. addSysFeedback
 * fills in the app id and version on the caller's bean and serialises it to JSON. It then posts
 * the JSON to the feedback endpoint through the generic request method and calls uploadSuccess
 * only on a successful response.
 */
package com.garleza.qdbb.my.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.my.bean.BbUploadAdviceBean;
import com.garleza.qdbb.my.contract.BbAdviceContract;

import okhttp3.RequestBody;

public class BbAdvicePresenter extends BasePresenter<BbAdviceContract.View> implements BbAdviceContract.Presenter {
    @Override
    public void addSysFeedback(BbUploadAdviceBean uploadAdviceBean) {
        // The passed bean is modified in place, so the caller's object also ends up carrying these
        // two fields.
        uploadAdviceBean.appId = SpUtil.getAppId();
        uploadAdviceBean.appVersion = DevicesUtil.getVersionName();
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadAdviceBean));
        addObservable(getApiService(BaseApiService.class).defaultRequest(body, "usercent/sysFeedBack/addSysFeedback"), new BaseSubsribe<BaseResponse, BbAdviceContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.uploadSuccess();
            }
        }, true);
    }
}
