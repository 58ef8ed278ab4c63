/*
 * Reads a user's personal and company authentication states and pushes them to the view.
 * getPersonalAuthCenter and getCompanyAuthState each query one state on its own, while
 * initAuthState gets both from a single toRegisterCenter response. All three send the default
 * parameter map, with getCompanyAuthState adding the stored user id. They report through
 * initPersonalAuthState and initCompanyAuthState, so the view receives the same callbacks
 * whichever path is used.
 */
package com.garleza.store.auth.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.auth.bean.StoreAuthStateBean;
import com.garleza.store.auth.contract.StoreMyAuthenticationContract;
import com.garleza.store.my.bean.StoreMyInfoBean;

import java.util.Map;

public class StoreMyAuthenticationPresenter extends BasePresenter<StoreMyAuthenticationContract.View> implements StoreMyAuthenticationContract.Presenter {

    @Override
    public void getPersonalAuthCenter() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).entryPersonCenter(map),
                new BaseSubsribe<BaseResponse<StoreMyInfoBean>,StoreMyAuthenticationContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreMyInfoBean> result) {
                        // Only myAuthenFlag of the personal-center info is used, and the rest of
                        // StoreMyInfoBean is ignored.
                        mView.initPersonalAuthState(result.data.myAuthenFlag);
                    }

                    @Override
                    public void onNext(BaseResponse<StoreMyInfoBean> result) {
                        super.onNext(result);
                        // After the base handling, a response whose code is the string "2" also
                        // pushes myAuthenFlag to the view. TextUtils.equals is null-safe, so a
                        // missing code just skips this step.
                        if (TextUtils.equals(result.code,"2")){
                            mView.initPersonalAuthState(result.data.myAuthenFlag);
                        }
                    }
                },true);
    }

    @Override
    public void getCompanyAuthState() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        map.put("userId",SpUtil.getUserId());
        addObservable(getApiService(StoreApiService.class).getCompanyAuthenState(map),
                new BaseSubsribe<BaseResponse<Integer>,StoreMyAuthenticationContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<Integer> result) {
                        mView.initCompanyAuthState(result.data);
                    }
                },true);
    }

    @Override
    public void initAuthState() {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).toRegisterCenter(map),
                new BaseSubsribe<BaseResponse<StoreAuthStateBean>,StoreMyAuthenticationContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<StoreAuthStateBean> result) {
                        // Both states come from the nested register objects of one response: the
                        // personal state from checkState and the company state from state.
                        mView.initPersonalAuthState(result.data.personRegisterVo.checkState);
                        mView.initCompanyAuthState(result.data.companyRegisterVo.state);
                    }
                },true);
    }
}
