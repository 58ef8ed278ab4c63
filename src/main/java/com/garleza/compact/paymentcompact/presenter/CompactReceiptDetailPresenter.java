/*
 * Feeds the receipt-request detail page and plugs receipt endpoints into the shared workflow
 * detail presenter. The query loads the receipt by id and hands it to initReceiptDetail. The two
 * hooks give the base class the delete path, with its id key, and the operator-confirm path.
 * Unlike the payment detail presenter, it does not override the approval body.
 */
package com.garleza.compact.paymentcompact.presenter;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.compact.paymentcompact.contract.CompactReceiptDetailContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

/**
 * 功能 合同收款申请详情
 */
public class CompactReceiptDetailPresenter extends BaseWorkFlowDetailPresenter<CompactReceiptDetailContract.View>
        implements CompactReceiptDetailContract.Presenter {

    @Override
    public void queryFeeContractReceiptById(String vID) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The lookup keys the id as contractPayId, while back-out below uses contractReceiptId.
        map.put("contractPayId", vID);
        addObservable(getApiService(CompactService.class).queryFeeContractReceiptById(map)
                , new BaseErrorSubsribe<BaseResponse<CompactReceiptDetailBean>, CompactReceiptDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CompactReceiptDetailBean> data) {
                        // The receipt bean is passed on as received, and errors go to
                        // BaseErrorSubsribe.
                        mView.initReceiptDetail(data.data);
                    }
                }, true);
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> map, String corrID) {
        // The base class supplies the map and the id; only the key and the delete path are set
        // here.
        map.put("contractReceiptId", corrID);
        return "finance/feeContractReceipt/deleteContractReceipt";
    }

    @Override
    protected String getApproveUrl() {
        // getApproveUploadBean is not overridden here, so the base class decides the approval
        // body.
        return "finance/feeContractReceipt/operatorConfirm";
    }
}
