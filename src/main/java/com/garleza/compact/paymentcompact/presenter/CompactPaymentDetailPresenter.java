/*
 * Supplies the payment-request detail page and its approval hooks to the shared workflow detail
 * presenter. The query loads the payment by id, together with the current company and a fixed menu
 * id. The overridden hooks give the base class the back-out and approve endpoints and build the
 * approval body. An amount set through setLastMoney is held in a field and copied into that body,
 * so it has to be set before approval is sent.
 */
package com.garleza.compact.paymentcompact.presenter;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactPaymentDetailApproveBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentDetailBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentDetailContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.bean.BaseApproveUploadBean;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

/**
 * 功能 合同付款申请详情
 */
public class CompactPaymentDetailPresenter extends BaseWorkFlowDetailPresenter<CompactPaymentDetailContract.View>
        implements CompactPaymentDetailContract.Presenter {

    @Override
    public void queryFeeContractPayById(String vID) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // companyId is read through SpUtil, and menuId 2040200 is a fixed value sent with every
        // query.
        map.put("companyId", SpUtil.getCompanyId());
        map.put("menuId", 2040200);
        map.put("contractPayId",vID);
        addObservable(getApiService(CompactService.class).queryFeeContractPayById(map)
                , new BaseErrorSubsribe<BaseResponse<CompactPaymentDetailBean>, CompactPaymentDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CompactPaymentDetailBean> data) {
                        CompactPaymentDetailBean data1 = data.data;
                        // Uses BaseErrorSubsribe rather than BaseSubsribe and passes true to
                        // addObservable.
                        mView.setContractPaymentDetail(data1);
                    }
                }, true);
    }

    /**
     * Last amount set by the view. It is null until setLastMoney is called and is kept for the
     * life of the presenter.
     */
    private String mMoney;

    @Override
    public void setLastMoney(String money) {
        mMoney = money;
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> map, String corrID) {
        // The id goes into the base class's map under contractPayId before the delete path is
        // returned.
        map.put("contractPayId", corrID);
        return "finance/feeContractPay/deleteContractPay";
    }

    @Override
    protected String getApproveUrl() {
        return "finance/feeContractPay/operatorConfirm";
    }

    @Override
    protected BaseApproveUploadBean getApproveUploadBean(String taskID, int spResult, String edtSpObj, String vCropInstanceID) {
        // None of the four arguments is copied here; only lastMoney is set on the new bean.
        CompactPaymentDetailApproveBean bean = new CompactPaymentDetailApproveBean();
        // If setLastMoney was never called, this sends null.
        bean.lastMoney = mMoney;
        return bean;
    }
}
