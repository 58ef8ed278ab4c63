/*
 * Issues two independent requests for the publish screen, each registered through addObservable.
 * One fetches the goods types that can be published and routes them to initPublishData when there
 * are any, or to showEmpty otherwise. The other fetches the company authentication state for the
 * stored user id and passes the integer straight to initCompanyAuthState.
 */
package com.garleza.store.category.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.category.bean.StorePublishListBean;
import com.garleza.store.category.contract.StorePublishListContract;

import java.util.List;
import java.util.Map;

public class StorePublishListPresenter extends BasePresenter<StorePublishListContract.View> implements StorePublishListContract.Presenter{

    @Override
    public void queryPublishGoodsTypeList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StoreApiService.class).queryPublishGoodsTypeList(map), new BaseErrorSubsribe<BaseResponse<List<StorePublishListBean>>, StorePublishListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<StorePublishListBean>> data) {
                List<StorePublishListBean> beans = data.data;
                // A null list and an empty list are both treated as empty, so the view receives
                // exactly one of its two calls per response.
                if (beans != null && !beans.isEmpty()) {
                    mView.initPublishData(beans);
                } else {
                    mView.showEmpty();
                }
            }
        }, true);
    }

    public void getCompanyAuthState() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The user id is read from stored preferences at call time, not passed in, so the request
        // always concerns whichever id is stored then.
        map.put("userId", SpUtil.getUserId());

        addObservable(getApiService(StoreApiService.class).getCompanyAuthenState(map), new BaseSubsribe<BaseResponse<Integer>, StorePublishListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Integer> data) {
                // The boxed Integer is handed over without a null check or unboxing.
                mView.initCompanyAuthState(data.data);
            }
        },true);
    }

}
