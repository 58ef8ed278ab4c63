/*
 * Loads one page of projects filtered by name through BaseApiService. The page's recordList goes
 * to UIUtil.setListLoad on the view, together with the page number and 20.
 */
package com.garleza.base.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.bean.BaseProjectListBean;
import com.garleza.base.contract.BaseProjectListContract;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

import rx.Observable;

public class BaseProjectListPresenter<V extends BaseProjectListContract.View> extends BasePresenter<V> implements BaseProjectListContract.Presenter {

    @Override
    public void queryMcProjectListPage(final int page, String projectName) {
        Map<String, Object> params = HttpParamUtil.getQueryListParams("projectName", projectName, page);

        Observable<BaseResponse<BaseListResponse<BaseProjectListBean>>> observable = getApiService(BaseApiService.class).queryMcProjectListPage(params);
        // The view passed in is read when the request starts. onSuccess casts the subscriber's
        // mView to ListDataView, so that cast fails for a view that does not implement it.
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<BaseProjectListBean>>, BaseProjectListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<BaseProjectListBean>> result) {
                UIUtil.setListLoad((ListDataView) mView, page, result.data.recordList, 20);
            }
        });
    }
}
