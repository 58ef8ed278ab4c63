/*
 * Loads one receipt by id for a detail screen with no workflow and passes it straight to
 * initReceiptDetail. It uses the same endpoint and parameter key as the workflow receipt detail
 * presenter, but with BaseSubsribe and no approval hooks.
 */
package com.garleza.compact.paymentcompact.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.compact.paymentcompact.contract.CompactReceiptDetailNoApproveContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 功能：不需要流程的收款详情
 */
public class CompactReceiptDetailNoApprovePresenter extends BasePresenter<CompactReceiptDetailNoApproveContract.View> implements CompactReceiptDetailNoApproveContract.Presenter {

    @Override public void queryFeeContractReceiptById(String vID) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The receipt id is sent under contractPayId, the same key the workflow receipt detail
        // uses.
        map.put("contractPayId", vID);
        addObservable(getApiService(CompactService.class).queryFeeContractReceiptById(map)
                , new BaseSubsribe<BaseResponse<CompactReceiptDetailBean>, CompactReceiptDetailNoApproveContract.View>(getView()) {
                    @Override public void onSuccess(BaseResponse<CompactReceiptDetailBean> data) {
                        CompactReceiptDetailBean bean = data.data;
                        // The bean is forwarded as received; the true flag after this subscriber
                        // is passed to addObservable.
                        mView.initReceiptDetail(bean);
                    }
                }, true);
    }
}
