/*
 * Loads the control section's menu for the current company and opens a menu's screen through the
 * router. getCompanyOrderState is the entry point. It shows loading, fetches the company's order
 * state and reports it to the view, then calls either queryMenuInfo or queryBeforeBuyMenu
 * depending on that state. Each of those two requests delivers its result to the view. Company and
 * user ids are read from SpUtil each time a request is built, so a company switch takes effect on
 * the next call.
 */
package com.garleza.home.presenter;

import android.content.Context;
import android.os.Bundle;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.AppApiService;
import com.garleza.home.AppUtil;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.contract.ControlMenuListContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class ControlMenuListPresenter extends BasePresenter<ControlMenuListContract.View> implements ControlMenuListContract.Presenter {

    @Override
    public void getCompanyOrderState() {

        // Held in a final local so the success callback can report the state to the same view.
        final ControlMenuListContract.View view = getView();
        view.showLoading();
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        getApiService(AppApiService.class).getCompanyOrderState(map);
        addObservable(getApiService(AppApiService.class).getCompanyOrderState(map), new BaseErrorSubsribe<BaseResponse<Integer>, ControlMenuListContract.View>(getView(), false) {
            @Override
            public void onSuccess(BaseResponse<Integer> result) {
                Integer paymentState = result.data;

                view.initPaymentState(result.data);
                // A state of 1 or 2 loads the privilege tree through queryMenuInfo; any other
                // value, such as 0, loads the pre-purchase menu instead.
                if (paymentState.intValue() == 2
                        || paymentState.intValue() == 1) {
                    queryMenuInfo();
                } else {
                    queryBeforeBuyMenu();
                }
            }

        });
    }

    @Override
    public void queryBeforeBuyMenu() {
        // Relative endpoint path, passed to queryMenuList as an argument together with the
        // parameters.
        String url = "usercent/privilege/getBeforeBuyMenu";

        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        // Uses the same upMenuId, appId and menuLevel as queryMenuInfo; the two requests differ in
        // endpoint and in the version and sysFlag fields.
        map.put("upMenuId", 3000000);
        map.put("appId", "1");
        map.put("userId", SpUtil.getUserId());
        map.put("menuLevel", 3);

        // Goes through getCacheApiService, while the order-state request uses getApiService.
        addObservable(getCacheApiService(AppApiService.class).queryMenuList(map, url),
                new BaseErrorSubsribe<BaseResponse<List<MenuListBean>>, ControlMenuListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MenuListBean>> result) {
                        mView.initBeforeBuyMenu(result.data);
                    }
                });
    }

    @Override
    public void queryMenuInfo() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("upMenuId", 3000000);
        map.put("appId", "1");
        map.put("userId", SpUtil.getUserId());
        map.put("menuLevel", 3);
        // Unlike queryBeforeBuyMenu, this request also carries the installed app's version name
        // and a sysFlag.
        map.put("menuVersion", DevicesUtil.getVersionName());
        map.put("sysFlag", "2");

        addObservable(getCacheApiService(AppApiService.class).querUserPrivilegeTreeVersion(map),
                new BaseErrorSubsribe<BaseResponse<MenuInfoBean>, ControlMenuListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MenuInfoBean> result) {
                        // The same parent menu id that was sent in the request is passed to the
                        // view along with the tree.
                        mView.initMenuInfo(result.data, 3000000);

                    }
                });
    }

    @Override
    public void startMenuActivity(MenuListBean item, Context context) {
        String menuName = item.menuName;
        int menuId = item.menuId;
        LogUtil.i("menuId-------------" + menuId);
        Bundle bundle = new Bundle();
        bundle.putString("menuName", menuName);
        bundle.putInt("menuId", menuId);
        String url = AppUtil.getControlMenuUrl(menuId);
        if (url == null) {
            url = AppUtil.getOfficeMenuUrl(menuId);
        }
        if (url != null) {
            RouterUtil.startActivity(context, url, bundle);
        }
    }
}
