/*
 * Fetches one invoice by id through queryInvoiceById and passes the AddApproveBean in the response
 * data to the view's initDetail. It adds no workflow or upload handling on top of BasePresenter.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.contract.InvoicesDetailsContract;
import com.garleza.model.bean.BaseResponse;

public class InvoicesDetailsPresenter extends BasePresenter<InvoicesDetailsContract.View> implements InvoicesDetailsContract.Presenter {
    @Override
    public void queryDetail(String id) {
        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceById(id),
                new BaseSubsribe<BaseResponse<AddApproveBean>, InvoicesDetailsContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AddApproveBean> bean) {
                        // The wrapper is dropped and only data reaches the view, so a null data
                        // field is passed on as it came.
                        mView.initDetail(bean.data);
                    }
                }, true);
    }
}
