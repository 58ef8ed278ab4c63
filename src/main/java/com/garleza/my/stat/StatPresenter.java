/*
 * Makes the two network requests behind the statistics screen and forwards their results to the
 * view. queryMenuList sends company, user, app version and platform parameters and passes the
 * returned StatBean to initMenuList. getCompanyOrderState checks whether the company bought the
 * control module, then either shows an error or passes the route path it was given on to
 * initPaymentState.
 */
package com.garleza.my.stat;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;

import java.util.Map;

public class StatPresenter extends BasePresenter<StatContract.View> implements StatContract.Presenter {

    @Override
    public void queryMenuList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("upMenuId", 5000000);//查询下级的工作模块
        map.put("appId", "1");//应用ID
        map.put("userId", SpUtil.getUserId());//当前用户ID
        map.put("menuVersion", DevicesUtil.getVersionName());//APP的版本
        map.put("sysFlag", "2");//平台标识: 2-安卓app
        // Uses the cached API service, and the error-aware subscriber delivers the response data
        // to the view.
        addObservable(getCacheApiService(MyApiService.class)
                .querUserPrivilegeTreeVersion(map), new BaseErrorSubsribe<BaseResponse<StatBean>, StatContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StatBean> result) {
                mView.initMenuList(result.data);
            }
        }, true);
    }

    @Override
    public void getCompanyOrderState(String path) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        getApiService(MyApiService.class)
                .getCompanyOrderState(map);
        addObservable(getApiService(MyApiService.class)
                .getCompanyOrderState(map), new BaseSubsribe<BaseResponse<Integer>, StatContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Integer> result) {
                Integer paymentState = result.data;
                // A null or 0 state counts as not purchased and shows a message; any other value,
                // e.g. 1, sends the path to the view, which opens that route.
                if (paymentState == null || paymentState == 0) {
                    mView.showErrorInfo("未购买管控");
                } else {
                    mView.initPaymentState(result.data, path);
                }
            }
        }, true);
    }
}
