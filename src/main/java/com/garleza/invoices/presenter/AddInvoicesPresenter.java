/*
 * Requests the cost item list from InvoicesService through the base presenter's addObservable and
 * passes the response data to the view's initCostItem.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.CostTypeBean;
import com.garleza.invoices.contract.AddInvoicesContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.List;

public class AddInvoicesPresenter extends BaseUploadTablePresenter<AddInvoicesContract.View> implements AddInvoicesContract.Presenter {
    @Override
    public void queryCostItemList() {
        addObservable(getApiService(InvoicesService.class)
                        .queryCostItemList(), new BaseSubsribe<BaseResponse<List<CostTypeBean>>, AddInvoicesContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<CostTypeBean>> listBaseResponse) {
                        // The list is forwarded as received, so a null or empty data field reaches
                        // the view as it came.
                        mView.initCostItem(listBaseResponse.data);
                    }
                }
                , true);
    }
}
