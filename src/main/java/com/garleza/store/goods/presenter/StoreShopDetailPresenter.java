/*
 * Loads a shop's profile and pages through what that shop has published. getShopById sends the
 * shop id as selfUserId and passes the response data straight to initShopDetail.
 * queryShopGoodsListPage sends the same id as createUserId with type 2 and feeds each page's
 * recordList to the view via UIUtil.setListLoad. The two requests share no state in this class.
 */
package com.garleza.store.goods.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.goods.bean.StoreShopDetailBean;
import com.garleza.store.goods.contract.StoreShopDetailContract;
import com.garleza.store.shop.bean.StoreMyPublishListBean;

import java.util.Map;

import rx.Observable;

public class StoreShopDetailPresenter extends BasePresenter<StoreShopDetailContract.View> implements StoreShopDetailContract.Presenter {

    @Override
    public void getShopById(String shopId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("selfUserId", shopId);
        Observable<BaseResponse<StoreShopDetailBean>> observable = getApiService(StoreApiService.class).getShopById(map);
        addObservable(observable, new BaseSubsribe<BaseResponse<StoreShopDetailBean>, StoreShopDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreShopDetailBean> baseResponse) {
                mView.initShopDetail(baseResponse.data);
            }
        }, true);
    }

    @Override
    public void queryShopGoodsListPage(final int pageNo, String shopId) {
        // getQueryListParams receives the filter key, the shop id and the page number; type 2 is
        // added afterwards.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("createUserId", shopId, pageNo);
        map.put("type", 2);
        Observable<BaseResponse<BaseListResponse<StoreMyPublishListBean>>> observable = getApiService(StoreApiService.class)
                .queryMyPublishPageListPage(map);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<StoreMyPublishListBean>>, StoreShopDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<StoreMyPublishListBean>> baseResponse) {
                // This setListLoad call gets no total count, only the page number and the records.
                UIUtil.setListLoad((ListDataView) mView, pageNo, baseResponse.data.recordList);
            }
        }, false);
    }
}
