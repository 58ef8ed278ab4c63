/*
 * Loads one invoice by id for the delete screen and passes the AddApproveBean in the response data
 * to the view. Upload-table handling is inherited from BaseUploadTablePresenter.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.contract.DelInvoicesContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

public class DelInvoicesPresenter extends BaseUploadTablePresenter<DelInvoicesContract.View> implements DelInvoicesContract.Presenter {
    @Override
    public void queryDetail(String id) {
        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceById(id),
                new BaseSubsribe<BaseResponse<AddApproveBean>, DelInvoicesContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AddApproveBean> bean) {
                        // Only the data field is passed on and the response wrapper is dropped, so
                        // a null data field reaches initDetail as it came.
                        mView.initDetail(bean.data);
                    }
                }, true);
    }
}
