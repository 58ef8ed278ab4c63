/*
 * Supplies the invoice-specific parts of a workflow detail screen: the detail query by invoice id,
 * and the back-out and approve endpoint paths. Both paths override hooks of
 * BaseWorkFlowDetailPresenter.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.contract.InvoicesAddApproveContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

public class InvoicesAddApprovePresenter extends BaseWorkFlowDetailPresenter<InvoicesAddApproveContract.View> implements InvoicesAddApproveContract.Presenter {
    @Override
    public void queryDetail(String id) {
        // Uses the same queryInvoiceById call as the detail and delete presenters, so all three
        // receive an AddApproveBean.
        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceById(id),
                new BaseSubsribe<BaseResponse<AddApproveBean>, InvoicesAddApproveContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AddApproveBean> bean) {
                        mView.initDetail(bean.data);
                    }
                }, true);
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> params,String id) {
        params.put("invoiceId",id);
        return "/finance/invoice/deleteInvoice";
    }

    @Override
    protected String getApproveUrl() {
        return "/finance/invoice/operatorConfirm";
    }
}
