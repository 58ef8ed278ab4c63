/*
 * Loads the office menu tree and its badge counts, and opens a chosen menu's screen. While
 * attached, it is registered on the event bus, so menuCornerDispose receives marker beans both
 * from this presenter's own badge request and from posts made elsewhere. The normal sequence is
 * queryMenuInfo, then queryMenuCornerMarket on success, then menuCornerDispose. For the office
 * menu id, it updates the view's sub-menu badges and posts an AppTabNumBean for tab 1.
 */
package com.garleza.home.presenter;

import android.content.Context;
import android.os.Bundle;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.home.AppApiService;
import com.garleza.home.AppUtil;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.contract.OfficeMenuListContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.MenuCornerMarkerBean;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OfficeMenuListPresenter extends BasePresenter<OfficeMenuListContract.View> implements OfficeMenuListContract.Presenter {

    @Override
    public void attach(OfficeMenuListContract.View mvpView) {
        super.attach(mvpView);
        // Registering after super.attach means a bus event delivered to menuCornerDispose finds
        // the view already attached.
        EventBusUtil.register(this);
    }

    @Override
    public void detach() {
        super.detach();
        // Pairs with the registration in attach; without it, the presenter would keep receiving
        // marker events after its view is gone.
        EventBusUtil.unregister(this);
    }

    @Override
    public void queryMenuInfo(final int menuId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("upMenuId", menuId);
        map.put("appId", "1");
        map.put("userId", SpUtil.getUserId());
        map.put("menuLevel", 3);
        map.put("menuVersion", DevicesUtil.getVersionName());
        map.put("sysFlag", "2");
        addObservable(getCacheApiService(AppApiService.class).querUserPrivilegeTreeVersion(map),
                new BaseErrorSubsribe<BaseResponse<MenuInfoBean>, OfficeMenuListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MenuInfoBean> result) {
                        mView.initMenuInfo(result.data, menuId);
                        //若获取菜单成功 则获取菜单角标
                        queryMenuCornerMarket();
                    }
                }, true);
    }

    @Override
    public void queryMenuCornerMarket() {
        //办公将自己的menuId作为参数传递
        addObservable(getApiService(AppApiService.class).getCornerMarkerNumList("2000000"),
                new BaseSubsribe<BaseResponse<List<MenuCornerMarkerBean>>, OfficeMenuListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MenuCornerMarkerBean>> result) {
                        if (result.data.size() > 0) {
                            // Only the first entry is handled, and it is passed to
                            // menuCornerDispose as a direct call, not through the bus.
                            menuCornerDispose(result.data.get(0));
                        }
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void menuCornerDispose(MenuCornerMarkerBean menuCornerMarkerBean) {
        // Beans for any other menu id, including ones posted by other screens, are ignored.
        // Example: a bean with menuId 2000000 and count 3 updates the sub-menu badges and posts
        // AppTabNumBean(1, 3).
        if (menuCornerMarkerBean.menuId == 2000000) {
            getView().updateMeunCornerMarket(menuCornerMarkerBean.subMenuMarkList);
            //更新办公的主页面角标
            EventBusUtil.post(new AppTabNumBean(1, menuCornerMarkerBean.count));
        }
    }


    @Override
    public void startOfficeMenuActivity(MenuListBean item, Context context) {
        int menuId = item.menuId;
        LogUtil.i("menuId-------------" + menuId);

        String menuName = item.menuName;

        Bundle bundle = new Bundle();
        bundle.putString("menuName", menuName);
        bundle.putInt("menuId", menuId);
        String url = AppUtil.getOfficeMenuUrl(menuId);

        if (url == null) {
            url = AppUtil.getControlMenuUrl(menuId);
        }
        if (url != null) {
            RouterUtil.startActivity(context, url, bundle);
        }
    }
}
