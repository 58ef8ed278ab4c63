/*
 * Submits edited invoice details. The bean is serialized to JSON, wrapped as the default request
 * body, and sent through the HTTPS API service to the URL the caller supplies. On success the
 * view's updateSuccess is called.
 */
package com.garleza.my.invoice.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.invoice.bean.MyUploadInvoiceBean;
import com.garleza.my.invoice.contract.MyEditInvoiceInfoContract;

/**
 * 编辑开票信息
 */

public class MyEditInvoiceInfoPresenter extends BasePresenter<MyEditInvoiceInfoContract.View> implements MyEditInvoiceInfoContract.Presenter {

    @Override
    public void updateCompanyTaxInfo(MyUploadInvoiceBean bean, String url) {
        addObservable(getHttpsApiService(BaseApiService.class).defaultRequest(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean)), url), new UploadDataSubscriber<BaseResponse<String>, MyEditInvoiceInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // The response payload is not read; only the fact of success reaches the view.
                mView.updateSuccess();
            }
        },true);
    }
}
