/*
 * Fetches a protocol's details by code and gives the parsed record to the attached view.
 */
package com.garleza.web.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.web.WebApiService;
import com.garleza.web.bean.WebProtocolBean;
import com.garleza.web.contract.WebDefaultContract;

import java.util.Map;

public class WebDefaultPresenter extends BasePresenter<WebDefaultContract.View>
        implements WebDefaultContract.Presenter {
    @Override
    public void getProtocolDetail(String protocolCode) {
        // Begins with the shared default request parameters and adds the protocol code to them.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("protocolCode", protocolCode);
        // The subscriber is built around the view that is attached when the request is made. On
        // success it passes only the response's data part to initProtocolData.
        addObservable(getApiService(WebApiService.class).getProtocolDetail(map),
                new BaseSubsribe<BaseResponse<WebProtocolBean>, WebDefaultContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<WebProtocolBean> result) {
                        mView.initProtocolData(result.data);
                    }
                }, true);
    }
}
