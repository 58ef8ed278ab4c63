/*
 * Backs company switching on the user's own screen. queryMyCompanyList fetches the companies for
 * the stored company and user ids. changeCompany sends a chosen company id with the stored account
 * and returns the resulting UserInfo. Both results are passed to the view unchanged; this
 * presenter writes nothing back to SpUtil.
 */
package com.garleza.home.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.home.AppApiService;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.contract.MineContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    @Override
    public void queryMyCompanyList() {

        Map<String, Object> parmar = HttpParamUtil.getParamDefultMap();
        parmar.put("companyId", SpUtil.getCompanyId());
        parmar.put("userId", SpUtil.getUserId());
        addObservable(getApiService(AppApiService.class).queryMyCompanyList(parmar),
                new BaseSubsribe<BaseResponse<List<AppCompanyListBean>>, MineContract.View>(this.getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<AppCompanyListBean>> result) {
                        mView.initCompanyList(result.data);
                    }
                }, true);
    }

    @Override
    public void changeCompany(String companyId) {

        Map<String, Object> parmar = HttpParamUtil.getParamDefultMap();
        parmar.put("companyId", companyId);
        parmar.put("userAccount", SpUtil.getUserAccount());
        addObservable(getApiService(AppApiService.class).changeCompany(parmar),
                new BaseSubsribe<BaseResponse<UserInfo>, MineContract.View>(this.getView()) {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> result) {

                        mView.changeCompanySuccess(result.data);
                    }
                }, true);

    }
}
