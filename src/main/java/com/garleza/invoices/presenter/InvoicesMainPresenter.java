/*
 * Runs the main invoice screen's two requests from one InvoiceQueryBean: a paged list and an
 * amount total. Each serializes the bean to JSON with GsonUtil and sends it as the request body
 * built by HttpParamUtil, while page or default values go in a separate parameter map. List
 * results go to UIUtil.setListLoad and the amount bean goes to onInvoiceAmount.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.InvoiceAmountBean;
import com.garleza.invoices.beans.InvoiceBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesMainContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class InvoicesMainPresenter extends BasePresenter<InvoicesMainContract.View> implements InvoicesMainContract.Presenter {
    @Override
    public void queryList(InvoiceQueryBean bean, int page) {
        // The filter bean travels only in the JSON body; the map built on the next line carries
        // just the page values from getListParams.
        RequestBody paramBean = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        Map<String, Object> params = HttpParamUtil.getListParams(page);
        addObservable(getApiService(InvoicesService.class)
                        .queryInvoiceListPage(paramBean, params),
                new BaseListSubsribe<BaseResponse<BaseListResponse<InvoiceBean>>, InvoicesMainContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<InvoiceBean>> response) {
                        BaseListResponse<InvoiceBean> baseList = response.data;
                        UIUtil.setListLoad(mView, page, baseList.totalCount, baseList.recordList);
                        // onDataNotEmptyCallBack fires only when totalCount is positive and only
                        // after setListLoad has run. With a totalCount of 0, the view gets the
                        // setListLoad update alone.
                        if (baseList.totalCount > 0) {
                            // The view is taken from the presenter through getView() here, not
                            // from the subscriber's mView.
                            InvoicesMainPresenter.this.getView().onDataNotEmptyCallBack();
                        }
                    }
                }, true);
    }

    @Override
    public void queryInvoiceAmount(InvoiceQueryBean bean) {
        RequestBody paramBean = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        // No page is involved, so the default parameter map is used instead of getListParams;
        // addObservable is also called without the trailing true flag.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(InvoicesService.class)
                        .queryInvocePageAmount(paramBean, params),
                new BaseSubsribe<BaseResponse<InvoiceAmountBean>, InvoicesMainContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<InvoiceAmountBean> bean) {
                        InvoicesMainPresenter.this.getView().onInvoiceAmount(bean.data);
                    }
                });
    }
}
