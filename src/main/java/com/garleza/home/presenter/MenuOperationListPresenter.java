/*
 * Loads the operations available under one menu and hands them to the view through UIUtil's shared
 * list-loading helper. The only input is the menu id; the endpoint path is passed along with the
 * parameters.
 */
package com.garleza.home.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.home.AppApiService;
import com.garleza.home.bean.MenuOperationListBean;
import com.garleza.home.contract.MenuOperationListContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class MenuOperationListPresenter extends BasePresenter<MenuOperationListContract.View> implements MenuOperationListContract.Presenter {

    @Override
    public void getMenuOperation(int menuId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("menuId", menuId);
        addObservable(getApiService(AppApiService.class).getMenuOperation(map, "usercent/privilege/getMenuOperation"),
                new BaseListSubsribe<BaseResponse<List<MenuOperationListBean>>, MenuOperationListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MenuOperationListBean>> result) {
                        // The view is cast to ListDataView for the helper, so any view attached to
                        // this presenter must implement that interface, or the cast throws
                        // ClassCastException.
                        UIUtil.setListLoad((ListDataView) mView, 1, result.data);
                    }
                }, true);
    }
}
