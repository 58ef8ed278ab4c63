/*
 * Queries a paged contract list with optional project and settlement filters. The five-argument
 * overload delegates with a null project id, so both paths share one request builder. Results go
 * back through UIUtil.setListLoad with the requested page.
 */
package com.garleza.compact.paymentcompact.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentListContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 功能 合同付款列表
 */
public class CompactPaymentListPresenter extends BasePresenter<CompactPaymentListContract.View> implements CompactPaymentListContract.Presenter {

    @Override
    public void queryFeeContractPayById(int page, String contractName, boolean isUser, int what,
                                        int settType) {
        // Passing null makes the project filter below drop out.
        queryFeeContractPayById(page, contractName, isUser, what, settType,null);
    }

    @Override
    public void queryFeeContractPayById(int page, String contractName, boolean isUser, int what, int table,String projectId) {
        // contractName is the search key, and page sets the page.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("contractName", contractName, page);
        // isUser gives type 0 when true and 2 otherwise; type 1 is never sent from here.
        map.put("type", isUser ? 0 : 2);
        // what is sent unchanged as contractType.
        map.put("contractType", what);
        if (!TextUtils.isEmpty(projectId)){
            map.put("projectId", projectId);
        }
        // -1 means no settlement state filter
        if (table != -1) {
            // settlementState and modelType 1 are always added together. Any table value other
            // than -1, such as 0, also turns on modelType 1.
            map.put("settlementState", table);
            map.put("modelType", 1);
        }
        addObservable(getApiService(CompactService.class).queryContractListPage(map)
                , new BaseListSubsribe<BaseResponse<BaseListResponse<CompactPaymentListBean>>, CompactPaymentListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<CompactPaymentListBean>> data) {
                        // The requested page is passed back with the server's totalCount and
                        // recordList.
                        UIUtil.setListLoad(mView, page, data.data.totalCount, data.data.recordList);
                    }
                });
    }
}
