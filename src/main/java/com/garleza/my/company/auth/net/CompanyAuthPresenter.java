/*
 * Loads and submits company authentication through MyApiService. Each call is registered with
 * addObservable and answered by a BaseSubsribe bound to the current view. initAuthen sends the
 * default parameter map and hands the parsed AuthResultBean to initAuthInfoData. addCompanyAuthen
 * serializes the form to JSON, sends it with the stored access token, and signals uploadSuccess.
 */
package com.garleza.my.company.auth.net;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.CompanyAuthUploadBean;

import java.util.Map;

import okhttp3.RequestBody;

public class CompanyAuthPresenter extends BaseUploadDataPresenter<CompanyAuthContract.View> implements CompanyAuthContract.Presenter {
    @Override
    public void initAuthen() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();

        addObservable(getApiService(MyApiService.class)
                        .initAuthen(map),
                new BaseSubsribe<BaseResponse<AuthResultBean>, CompanyAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AuthResultBean> result) {
                        // result.data is passed as is, so a reply without data reaches the view as
                        // null.
                        mView.initAuthInfoData(result.data);
                    }
                }, true);
    }

    @Override
    public void addCompanyAuthen(CompanyAuthUploadBean bean) {
        // The body is the Gson JSON of the bean, so the uploaded keys follow the bean's
        // @SerializedName names.
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));

        addObservable(getApiService(MyApiService.class)
                        .addCompanyAuthen(body, SpUtil.getAccessToken()),
                new BaseSubsribe<BaseResponse, CompanyAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.uploadSuccess();
                    }
                }, true);
    }
}
