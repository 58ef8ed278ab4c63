/*
 * Sends a work-state change to the server and, on success, calls the view's changeSuccess;
 * StoreChangeStateFragment and StoreSetDateFragment both use it.
 */
package com.garleza.store.shop.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.shop.bean.StoreChangeStateUploadBean;
import com.garleza.store.shop.contract.StoreSetDateContract;

public class StoreSetDatePresenter extends BasePresenter<StoreSetDateContract.View> implements StoreSetDateContract.Presenter {

    @Override
    public void updateWorkState(StoreChangeStateUploadBean uploadBean) {
        // Unlike the map-based requests elsewhere, the whole upload bean is turned into JSON by
        // GsonUtil and sent as the request body.
        addObservable(getApiService(StoreApiService.class).updateWorkState(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean))), new BaseSubsribe<BaseResponse<String>, StoreSetDateContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.changeSuccess();
            }
        }, true);
    }

}
