/*
 * Submits a new payee, built by PayeeAddActivity, to the server.
 */
package com.garleza.payee;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.model.api.ApiService;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import okhttp3.RequestBody;

class PayeeAddPresenter extends BaseUploadDataPresenter<PayeeAddContract.View> implements PayeeAddContract
        .Presenter
{
    @Override
    public void addPayeeAccount(PayeeListBean uploadBean)
    {
        // The bean becomes a JSON body via Gson, then goes to the ADD_ACCOUNT path through the
        // shared defaultRequest call.
        final RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean));
        uploadDefTable(getApiService(ApiService.class).defaultRequest(requestBody, PayeeService.ADD_ACCOUNT), true);
    }
}
