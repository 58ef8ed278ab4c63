/*
 * Loads invoice dictionary entries for a query selector and returns them to the view's
 * onQueryFinish.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.InvoiceDictionaryBean;
import com.garleza.invoices.contract.InvoicesQuerySelectorContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class InvoicesQuerySelectorPresenter extends BasePresenter<InvoicesQuerySelectorContract.View> implements InvoicesQuerySelectorContract.Presenter {

    @Override
    public void queryList() {
        // No filter is taken, so only the default parameter map is sent.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();

        // This is the queryCostItemList overload that takes a parameter map and returns
        // InvoiceDictionaryBean items, unlike the no-argument call in AddInvoicesPresenter that
        // returns CostTypeBean.
        addObservable(getApiService(InvoicesService.class)
                        .queryCostItemList(params),
                new BaseSubsribe<BaseResponse<List<InvoiceDictionaryBean>>, InvoicesQuerySelectorContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<InvoiceDictionaryBean>> response) {
                        List<InvoiceDictionaryBean> data = response.data;
                        // The list reaches the view as received; a null or empty data field is not
                        // handled here.
                        InvoicesQuerySelectorPresenter.this.getView().onQueryFinish(data);
                    }
                }, true);

    }

}
