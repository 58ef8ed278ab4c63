/*
 * Serves a screen for one contract and its settlements. One request loads the contract by id and
 * pushes it to the view. Another posts a filter bean and feeds the returned settlement list into
 * the view's list loading.
 */
package com.garleza.compact.clearcompact.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.clearcompact.bean.CompactClearInfoListBean;
import com.garleza.compact.clearcompact.bean.CompactClearInfoUploadBean;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;
import com.garleza.compact.clearcompact.contract.CompactClearInfoContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class CompactClearInfoPresenter extends BasePresenter<CompactClearInfoContract.View> implements CompactClearInfoContract.Presenter {

    @Override
    public void queryContractDetailById(String id) {
        // The contract lookup sends the default form parameter map keyed by contractId, unlike the
        // settlement list below, which sends a JSON body.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("contractId",id);
        addObservable(getApiService(CompactService.class).queryById(map), new BaseSubsribe<BaseResponse<CompactInfoBean>, CompactClearInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CompactInfoBean> result) {
                mView.initContractInfo(result.data);
            }
        });
    }

    @Override
    public void querySettlementList(CompactClearInfoUploadBean bean) {
        // The bean is serialized with Gson into the request body, so its field names become the
        // JSON keys the service receives.
        addObservable(getApiService(CompactService.class).querySettlementList(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean))), new UploadDataSubscriber<BaseResponse<List<CompactClearInfoListBean>>, CompactClearInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<CompactClearInfoListBean>> result) {
                // The view must also implement ListDataView, or this cast throws. The result is
                // always loaded as page 1.
                UIUtil.setListLoad((ListDataView) mView, 1, result.data);
            }
        },false);
    }
}
