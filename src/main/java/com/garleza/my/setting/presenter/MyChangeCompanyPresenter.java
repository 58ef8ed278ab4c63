/*
 * Lists the companies the user belongs to and switches the main company. queryMyCompanyList hands
 * the fetched list to the view through UIUtil.setListLoad. setUpMainCompany sends the chosen id,
 * saves the returned UserInfo with SpUtil, logs in to IM with that user's IM credentials, and then
 * tells the view.
 */
package com.garleza.my.setting.presenter;

import com.hyphenate.easeui.utils.EaseUtil;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.bean.MyCompanyListBean;
import com.garleza.my.setting.contract.MyChangeCompanyContract;

import java.util.List;
import java.util.Map;

/**
 * 切换企业
 */
public class MyChangeCompanyPresenter extends BasePresenter<MyChangeCompanyContract.View> implements MyChangeCompanyContract.Presenter {

    @Override
    public void queryMyCompanyList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(MyApiService.class).queryMyCompanyList(map), new BaseListSubsribe<BaseResponse<List<MyCompanyListBean>>, MyChangeCompanyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<MyCompanyListBean>> result) {
                // Casts mView to ListDataView, so the view attached to this presenter must
                // implement that interface or this line throws ClassCastException.
                UIUtil.setListLoad((ListDataView) mView, 1, result.data, 20);
            }
        }, false);
    }

    @Override
    public void setUpMainCompany(String companyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        addObservable(getApiService(MyApiService.class).setUpMainCompany(map), new BaseSubsribe<BaseResponse<UserInfo>, MyChangeCompanyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> result) {
                UserInfo userInfo = result.data;
                // Saves the new login info before the IM login and the view callback, so both run
                // after local storage already holds the user for the new company.
                SpUtil.updateLoginInfo(userInfo);

                //设为当前企业后重新登录IM
                EaseUtil.getInstance().login(userInfo.getImUserName(), userInfo.getImUserPwd());

                mView.setMainCompanySuccess(userInfo);
            }
        }, false);
    }

}
