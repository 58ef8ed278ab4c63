/*
 * Backs the contract detail page with three independent requests keyed by the contract id. One
 * loads the contract and pushes it to initContractInfo. The other two fetch payment and receipt
 * records page by page and report them through UIUtil.setListLoad with the caller's page number.
 * No state is kept between calls, so they can run in any order.
 */
package com.garleza.compact.paymentcompact.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;
import com.garleza.compact.paymentcompact.bean.CompactInfoReceiptListBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentStatisticsBean;
import com.garleza.compact.paymentcompact.contract.CompactInfoContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 功能 合同详情页
 */
public class CompactInfoPresenter extends BasePresenter<CompactInfoContract.View> implements CompactInfoContract.Presenter {

    @Override
    public void queryContractDetailById(String id) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The detail endpoint expects the id under the key contractId.
        map.put("contractId", id);
        addObservable(getApiService(CompactService.class).queryById(map)
                , new BaseSubsribe<BaseResponse<CompactInfoBean>, CompactInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CompactInfoBean> data) {
                        // The bean is passed on as received. This query uses BaseSubsribe, whereas
                        // both list queries use BaseListSubsribe.
                        mView.initContractInfo(data.data);
                    }
                });
    }

    @Override
    public void queryFeeContractPayById(int p, String SearchName) {
        // SearchName is placed under contractId, so it carries the contract id, and p sets the
        // page.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("contractId", SearchName, p);
        // Calls the paged payment list endpoint rather than a single lookup.
        addObservable(getApiService(CompactService.class).queryFeeContractPayListByPage(map)
                , new BaseListSubsribe<BaseResponse<BaseListResponse<CompactPaymentStatisticsBean>>, CompactInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<CompactPaymentStatisticsBean>> data) {
                        BaseListResponse<CompactPaymentStatisticsBean> d = data.data;
                        // The caller's page p is passed back with the server's totalCount and
                        // recordList.
                        UIUtil.setListLoad(mView, p, d.totalCount, d.recordList);
                    }
                });
    }

    @Override
    public void queryFeeContractReceiptListByPage(int p, String SearchName) {
        // Same parameter shape as the payment query, keyed by contractId with page p.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("contractId", SearchName, p);
        addObservable(getApiService(CompactService.class).queryFeeContractReceiptListByPage(map)
                , new BaseListSubsribe<BaseResponse<BaseListResponse<CompactInfoReceiptListBean>>, CompactInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<CompactInfoReceiptListBean>> data) {
                        BaseListResponse<CompactInfoReceiptListBean> d = data.data;
                        // Reports the receipt page the same way the payment list is reported.
                        UIUtil.setListLoad(mView, p, d.totalCount, d.recordList);
                    }
                });
    }

}
