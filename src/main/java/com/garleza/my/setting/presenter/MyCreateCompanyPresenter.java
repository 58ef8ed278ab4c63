/*
 * Registers a new company. addCompanyRegister copies its nine arguments into the default request
 * map under keys of the same name, posts them through MyApiService.addCompanyRegister, and hands
 * the returned MyCreateCompanyBean to the view.
 */
package com.garleza.my.setting.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.bean.MyCreateCompanyBean;
import com.garleza.my.setting.contract.MyCreateCompanyContract;

import java.util.Map;

public class MyCreateCompanyPresenter extends BasePresenter<MyCreateCompanyContract.View> implements MyCreateCompanyContract.Presenter {

    @Override
    public void addCompanyRegister(String userAccount, String userPassword, String companyName, String business, String provinceId, String provinceName, String cityId, String cityName, String userName) {
        // Starts from HttpParamUtil's default parameters; each put below adds its key, or
        // overwrites a default key of the same name.
        Map<String, Object> mMap = HttpParamUtil.getParamDefultMap();
        mMap.put("userAccount", userAccount);
        mMap.put("userPassword", userPassword);
        mMap.put("companyName", companyName);
        mMap.put("business", business);
        mMap.put("provinceId", provinceId);
        mMap.put("provinceName", provinceName);
        mMap.put("cityId", cityId);
        mMap.put("cityName", cityName);
        mMap.put("userName", userName);
        addObservable(getApiService(MyApiService.class).addCompanyRegister(mMap), new BaseSubsribe<BaseResponse<MyCreateCompanyBean>, MyCreateCompanyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MyCreateCompanyBean> result) {
                // Only a successful response reaches the view, and result.data is passed on as
                // returned, with no null check.
                mView.addCompanySuccess(result.data);
            }
        }, true);
    }
}
