/*
 * Sends an InvoiceQueryBean as a JSON request body, with page parameters, to
 * queryInvoiceManageListPage. The returned page of InvoiceManagerBean records and its total go to
 * UIUtil.setListLoad.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.InvoiceManagerBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesMyListContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class InvoicesMyListPresenter extends BasePresenter<InvoicesMyListContract.View> implements InvoicesMyListContract.Presenter {

    @Override
    public void queryList(InvoiceQueryBean bean, int page) {
        // Same body-and-map split as the main list: the filter is serialized into the body and the
        // page goes in the map from getListParams.
        RequestBody bodyRequest = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        Map<String, Object> params = HttpParamUtil.getListParams(page);

        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceManageListPage(bodyRequest, params),
                new BaseListSubsribe<BaseResponse<BaseListResponse<InvoiceManagerBean>>, InvoicesMyListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<InvoiceManagerBean>> response) {
                        BaseListResponse<InvoiceManagerBean> baseList = response.data;
                        // Unlike the main list, no non-empty callback follows the load, and
                        // addObservable is called without the trailing true flag.
                        UIUtil.setListLoad(mView, page, baseList.totalCount, baseList.recordList);
                    }
                });

    }

}
