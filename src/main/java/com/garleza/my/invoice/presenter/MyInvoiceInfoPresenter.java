/*
 * Loads the current company's invoice (tax) details and passes them to the view. The query uses
 * the default parameter map plus the company id from SpUtil. The result is shown only when the
 * server has not reported an empty result.
 */
package com.garleza.my.invoice.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.invoice.bean.MyInvoiceInfoBean;
import com.garleza.my.invoice.contract.MyInvoiceInfoContract;

import java.util.Map;

/**
 * 开票信息
 */

public class MyInvoiceInfoPresenter extends BasePresenter<MyInvoiceInfoContract.View> implements MyInvoiceInfoContract.Presenter {
    @Override
    public void queryCompanyTaxInfo() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The company id is read from SpUtil at call time, so the query follows whichever company
        // is current when this method runs.
        map.put("companyId", SpUtil.getCompanyId());
        addObservable(getApiService(MyApiService.class).queryCompanyTaxInfo(map), new BaseSubsribe<BaseResponse<MyInvoiceInfoBean>, MyInvoiceInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MyInvoiceInfoBean> baseResponse) {
                // The detail is shown unless the message is "未查询到数据" (no data found). Even with
                // that message, it is still shown if data has a non-empty taxCompanyName. Example:
                // that message with null data leaves the view untouched. Note that any other
                // message passes data through as is, even when data is null.
                if(!TextUtils.equals(baseResponse.msg,"未查询到数据") || (baseResponse.data != null && !TextUtils.isEmpty(baseResponse.data.taxCompanyName))){
                    mView.initDetail(baseResponse.data);
                }
            }
        }, true);
    }
}
