/*
 * Loads the business categories under a goods type id and passes the returned list to the view's
 * initBusiness. The request parameters start from the default map with goodTypeId added.
 * addObservable subscribes the API call through a BaseSubsribe tied to the current view.
 */
package com.garleza.qdbb.login.business.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.login.business.contract.BbBusinessContract;

import java.util.List;
import java.util.Map;

/**
 * 选择业务范围
 *
 */

public class BbBusinessPresenter extends BasePresenter<BbBusinessContract.View> implements BbBusinessContract.Presenter {

    @Override
    public void queryBusinessItemList(String goodTypeId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodTypeId", goodTypeId);
        addObservable(getApiService(BbApiService.class).queryBusinessItemList(map), new BaseSubsribe<BaseResponse<List<BbBusinessBean>>, BbBusinessContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<BbBusinessBean>> data) {
                // The success callback passes the response list straight to the view, without
                // filtering.
                mView.initBusiness(data.data);
            }
        }, true);
    }
}
