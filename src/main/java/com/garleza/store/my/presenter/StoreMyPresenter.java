/*
 * Requests the store personal-center info with the default parameter map and passes the returned
 * data to the view's initPersonCenter. The request is registered through addObservable with a
 * BaseSubsribe bound to the current view. Data reaches the view from onSuccess and, separately,
 * from onNext whenever the response code is "2".
 */
package com.garleza.store.my.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.my.bean.StoreMyInfoBean;
import com.garleza.store.my.contract.StoreMyContract;

import java.util.Map;

public class StoreMyPresenter extends BasePresenter<StoreMyContract.View> implements StoreMyContract.Presenter {

    @Override
    public void entryPersonCenter() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).entryPersonCenter(map), new BaseSubsribe<BaseResponse<StoreMyInfoBean>, StoreMyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreMyInfoBean> result) {
                mView.initPersonCenter(result.data);
            }

            @Override
            public void onNext(BaseResponse<StoreMyInfoBean> result) {
                super.onNext(result);
                // This runs after the base onNext. If the base class also routes a code "2"
                // response to onSuccess, initPersonCenter is called twice for that response.
                if (TextUtils.equals(result.code, "2")) {
                    mView.initPersonCenter(result.data);
                }
            }
        }, true);
    }
}
