/*
 * Loads the user's companies and gives the view every one except the current company, and switches
 * the session to another company by posting its id with the user's account. Results come back
 * through the view: the list via UIUtil.setListLoad, the switch via changeCompanySuccess with the
 * returned UserInfo.
 */
package com.garleza.message.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.home.AppApiService;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.message.contract.ChangeCompanyContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 其他企业：列出当前企业以外的企业并切换
 */
public class ChangeCompanyPresenter extends BasePresenter<ChangeCompanyContract.View> implements ChangeCompanyContract.Presenter {

    @Override
    public void queryMyCompanyList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The list request passes false as addObservable's last argument, while changeCompany
        // passes true.
        addObservable(getApiService(AppApiService.class).queryMyCompanyList(map), new BaseListSubsribe<BaseResponse<List<AppCompanyListBean>>, ChangeCompanyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<AppCompanyListBean>> result) {
                // 去掉当前企业
                List<AppCompanyListBean> others = new ArrayList<>();
                // A null data list yields an empty list, which is still handed to the view.
                if (result.data != null) {
                    for (AppCompanyListBean bean : result.data) {
                        // TextUtils.equals treats two nulls as equal, so when no company id is
                        // stored, entries without a companyId are dropped too.
                        if (!TextUtils.equals(bean.companyId, SpUtil.getCompanyId())) {
                            others.add(bean);
                        }
                    }
                }
                // The filtered list is always reported as page 1 with 20 as the last argument,
                // whatever its length; e.g. five companies with one current give four entries on
                // page 1.
                UIUtil.setListLoad((ListDataView) mView, 1, others, 20);
            }
        }, false);
    }

    @Override
    public void changeCompany(String companyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Both keys are added to the default parameter map, so they replace any default values
        // under the same names.
        map.put("companyId", companyId);
        map.put("userAccount", SpUtil.getUserAccount());
        addObservable(getApiService(AppApiService.class).changeCompany(map), new BaseSubsribe<BaseResponse<UserInfo>, ChangeCompanyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<UserInfo> result) {
                // result.data is passed on as is, without a null check.
                mView.changeCompanySuccess(result.data);
            }
        }, true);
    }
}
