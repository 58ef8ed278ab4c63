/*
 * Switches the session to a just-created company. changeCompany sends the company id with the
 * stored account, saves the returned user info, logs in to IM with its credentials, and then
 * notifies the view.
 */
package com.garleza.my.setting.presenter;

import com.hyphenate.easeui.utils.EaseUtil;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.contract.MyCreatSuccessContract;

import java.util.Map;

/**
 * Description:创建完成
 */
public class MyCreateSuccessPresenter extends BasePresenter<MyCreatSuccessContract.View> implements MyCreatSuccessContract.Presenter {

    @Override
    public void changeCompany(String companyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        // The account is read from SpUtil when the method is called; the caller does not supply
        // it.
        map.put("userAccount", SpUtil.getUserAccount());
        addObservable(getApiService(MyApiService.class).changeCompany(map), new BaseSubsribe<BaseResponse<UserInfo>, MyCreatSuccessContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> result) {
                UserInfo userInfo = result.data;

                SpUtil.updateLoginInfo(userInfo);

                //切换企业后重新登录IM
                EaseUtil.getInstance().login(userInfo.getImUserName(), userInfo.getImUserPwd());

                // result.data is the same object as userInfo, which by this point has been saved
                // and used for the IM login.
                mView.changeCompanySuccess(result.data);
            }
        }, true);
    }


}
