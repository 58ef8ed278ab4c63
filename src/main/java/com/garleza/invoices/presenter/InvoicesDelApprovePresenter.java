/*
 * Supplies the cancellation-specific parts of a workflow detail screen: a by-id cancel record
 * query returning DelApproveBean, and the back-out and approve endpoint paths.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.DelApproveBean;
import com.garleza.invoices.contract.InvoicesDelApproveContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

public class InvoicesDelApprovePresenter extends BaseWorkFlowDetailPresenter<InvoicesDelApproveContract.View> implements InvoicesDelApproveContract.Presenter {

    @Override
    public void queryDetail(String id) {
        // Unlike the add-approval presenter, this reads the record through queryInvoiceCancelById
        // rather than queryInvoiceById.
        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceCancelById(id),
                new BaseSubsribe<BaseResponse<DelApproveBean>, InvoicesDelApproveContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<DelApproveBean> bean) {
                        mView.initDetail(bean.data);
                    }
                }, true);
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> params, String id) {
        params.put("cancelId", id);
        return "/finance/invoice/deleteInvoiceCancel";
    }

    @Override
    protected String getApproveUrl() {
        return "/finance/invoice/operatorConfirmInvoiceCancel";
    }
}
