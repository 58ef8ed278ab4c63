/*
 * Loads the child categories of one goods type and hands them to the view. The type id goes into
 * the default request parameter map under "typeId", the request is registered through
 * addObservable, and on success the response's data list goes straight to initCategoryList.
 */
package com.garleza.store.category.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.category.contract.StoreCategoryListContract;

import java.util.ArrayList;
import java.util.Map;

public class StoreCategoryListPresenter extends BasePresenter<StoreCategoryListContract.View> implements StoreCategoryListContract.Presenter{

    @Override
    public void queryGoodsTypeChildrenList(String id) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("typeId", id);
        addObservable(getApiService(StoreApiService.class).queryGoodsTypeChildrenList(map), new BaseSubsribe<BaseResponse<ArrayList<StoreCategoryBean>>, StoreCategoryListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ArrayList<StoreCategoryBean>> data) {
                // No null or empty check is made here, so a null list reaches the view unchanged.
                ArrayList<StoreCategoryBean> beans = data.data;
                mView.initCategoryList(beans);
            }
        }, true);
    }
}
