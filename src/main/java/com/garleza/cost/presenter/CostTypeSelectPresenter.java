/*
 * Loads the fee type list through the cache API service using only the default params, and passes
 * the server's list unchanged to the view's setCostTypeList.
 */
package com.garleza.cost.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.CostTypeBean;
import com.garleza.cost.contract.CostTypeSelectContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;

public class CostTypeSelectPresenter extends BasePresenter<CostTypeSelectContract.View> implements CostTypeSelectContract.Presenter {

    @Override
    public void queryListFeeType() {
        // No paging params are added, so the whole fee type list comes back in one response.
        addObservable(getCacheApiService(CostApiService.class).queryListFeeType(HttpParamUtil.getParamDefultMap()),
                new BaseSubsribe<BaseResponse<List<CostTypeBean>>, CostTypeSelectContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<List<CostTypeBean>> data) {
                        mView.setCostTypeList(data.data);
                    }
                }, true);
    }
}
