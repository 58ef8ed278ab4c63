/*
 * Supplies the main screen with tab badge counts and a market result, through two independent
 * requests. queryTabNum fetches corner marker entries and turns each entry with menu id 2000000 or
 * 3000000 into an AppTabNumBean for tab 1 or tab 2. queryUpMarket passes the server's market bean
 * straight to the view.
 */
package com.garleza.home.presenter;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.home.AppApiService;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.home.contract.MainContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.MenuCornerMarkerBean;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void queryTabNum() {
        // Passes null to getCornerMarkerNumList, while OfficeMenuListPresenter passes "2000000" to
        // the same call.
        addObservable(getApiService(AppApiService.class).getCornerMarkerNumList(null),
                new BaseSubsribe<BaseResponse<List<MenuCornerMarkerBean>>, MainContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MenuCornerMarkerBean>> result) {
                        // Each matching entry triggers its own refresh, and entries with other ids
                        // are skipped. Example: [{2000000, count 5}, {3000000, count 0}] refreshes
                        // tab 1 with 5, then tab 2 with 0. A repeated id refreshes the same tab
                        // twice.
                        if (result.data.size() > 0) {
                            for (MenuCornerMarkerBean menuCornerMarkerBean : result.data) {
                                if (menuCornerMarkerBean.menuId == 2000000) {
                                    mView.refreshTabNum(new AppTabNumBean(1, menuCornerMarkerBean.count));
                                } else if (menuCornerMarkerBean.menuId == 3000000) {
                                    mView.refreshTabNum(new AppTabNumBean(2, menuCornerMarkerBean.count));
                                }
                            }
                        }
                    }
                });

    }

    @Override
    public void queryUpMarket() {
        Map<String, Object> parmar = HttpParamUtil.getParamDefultMap();
        // Sends the same appId value, "1", that the menu requests in the other presenters use.
        parmar.put("appId", "1");

        addObservable(getApiService(AppApiService.class).getIsUpMarket(parmar),
                new BaseSubsribe<BaseResponse<BaseProjectMarketBean>, MainContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseProjectMarketBean> result) {

                        mView.isUpMarketSuccess(result.data);
                    }
                });

    }
}
