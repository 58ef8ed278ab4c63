/*
 * Drives the company authentication form: initAuthen loads the data the form starts from, and
 * addCompanyAuthen submits the filled form. The first passes the default parameter map to
 * initAuthen and hands result.data to initAuthInfoData. The second sends the upload bean as a JSON
 * body with the stored access token and calls uploadSuccess when it succeeds.
 */
package com.garleza.store.auth.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreCompanyAuthUploadBean;
import com.garleza.store.auth.bean.StoreInitAuthInfoBean;
import com.garleza.store.auth.contract.StoreCompanyAuthContract;

import java.util.Map;

public class StoreCompanyAuthPresenter extends BaseUploadDataPresenter<StoreCompanyAuthContract.View> implements StoreCompanyAuthContract.Presenter {

    @Override
    public void initAuthen() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).initAuthen(map),
                new BaseSubsribe<BaseResponse<StoreInitAuthInfoBean>,StoreCompanyAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreInitAuthInfoBean> result) {
                        mView.initAuthInfoData(result.data);
                    }
                },true);
    }

    @Override
    public void addCompanyAuthen(StoreCompanyAuthUploadBean uploadBean) {
        // The bean is serialized with GsonUtil, wrapped by getDefRequestBody, then posted through
        // the generic upload call to the addCompanyAuthen path. Unlike initAuthen, this call
        // passes no third argument to addObservable.
        addObservable(getApiService(StoreApiService.class).upload(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)),"mall/companyAuthen/addCompanyAuthen", SpUtil.getAccessToken()),
                new BaseSubsribe<BaseResponse,StoreCompanyAuthContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.uploadSuccess();
                    }
                });
    }
}
