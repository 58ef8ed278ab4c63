/*
 * Fetches how many items the user has collected, for the library centre view. getCollectCount
 * sends only the default parameters and passes the count straight to getCollectCountSuccess. The
 * server delivers the count as a String in data, and it is not parsed here, so any number
 * conversion or formatting is left to the view.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.contract.LibCenterContract;

import java.util.Map;

public class LibCenterPresent extends BasePresenter<LibCenterContract.View> implements LibCenterContract.Presenter {
    @Override
    public void getCollectCount() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StandardService.class).queryMyCollectionCount(map),
                new BaseSubsribe<BaseResponse<String>, LibCenterContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getCollectCountSuccess(baseResponse.data);
                    }
                }, true
        );
    }
}
