/*
 * Runs a store keyword search, converts the server's generic response into typed beans for the
 * view, and picks a list adapter that fits the kind of result. search builds the query map and
 * fetches on the io scheduler. Inside map it re-parses data by response code: code "1" becomes a
 * category bean, and code "2" becomes a goods bean whose records are converted according to
 * skipType. The converted response is delivered to the contract view on the main thread.
 * getAdapter keys on the same skipType numbers that search uses for record conversion.
 */
package com.garleza.store.search.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.goods.adapter.StoreGoodsListAdapter;
import com.garleza.store.goods.bean.StoreGoodsListBean;
import com.garleza.store.market.adapter.StoreFullJobListAdapter;
import com.garleza.store.market.adapter.StoreFullPersoanlListAdapter;
import com.garleza.store.market.adapter.StorePartJobListAdapter;
import com.garleza.store.market.adapter.StorePartPersoanlListAdapter;
import com.garleza.store.market.bean.StoreFullTimeJobListBean;
import com.garleza.store.market.bean.StoreFullTimePersonnelListBean;
import com.garleza.store.market.bean.StorePartTimeJobListBean;
import com.garleza.store.market.bean.StorePartTimePersonnelListBean;
import com.garleza.store.purchase.adapter.StorePurchaseListAdapter;
import com.garleza.store.search.adapter.StoreSearchCategoryListAdapter;
import com.garleza.store.search.bean.StoreSearchCategoryBean;
import com.garleza.store.search.bean.StoreSearchGoodsBean;
import com.garleza.store.search.contract.StoreSearchCategoryListContract;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @描述 搜索展示的 产品参数
 */
public class StoreSearchCategoryListPresenter extends BasePresenter<StoreSearchCategoryListContract.View> implements StoreSearchCategoryListContract.Presenter {

    @Override
    public void search(final int page, String areaCode, int level, String typeCode, String searchContent, final boolean isNextLevel) {
        showLoading(true);
        // Keyword and page go through the shared list-params helper. areaCode and typeCode are
        // added only when non-empty, so a blank filter is left out of the request, while level is
        // always sent, 0 included.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("keywords", searchContent, page);
        if (!TextUtils.isEmpty(areaCode))
            map.put("areacode", areaCode);

        if (!TextUtils.isEmpty(typeCode))
            map.put("typeCode", typeCode);

        map.put("level", level);

        showLoading(page == 1);

        // subscribeOn(io) runs the request and the map step below off the main thread, so JSON
        // re-parsing never happens on the UI thread. observeOn then switches back before the
        // subscriber touches views.
        Subscription subscription = getApiService(StoreApiService.class).searchCategoryList(map).subscribeOn(Schedulers.io()).map(new Func1<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse call(BaseResponse baseResponse) {
                // code "1": category list, code "2": goods list typed by skipType
                String type = baseResponse.code;
                // Any code other than "1" or "2" is returned with its data unconverted.
                if (TextUtils.equals(type, "1")) {
                    baseResponse.data = GsonUtil.getJson(baseResponse.data, StoreSearchCategoryBean.class);
                } else if (TextUtils.equals(type, "2")) {
                    StoreSearchGoodsBean bean = GsonUtil.getJson(baseResponse.data, StoreSearchGoodsBean.class);
                    // A missing skipType counts as 0, which falls to the default branch. A
                    // non-numeric one makes Integer.parseInt throw here, which ends the stream
                    // with an error instead of a result.
                    int skipType = !TextUtils.isEmpty(bean.skipType) ? Integer.parseInt(bean.skipType) : 0;
                    List list = bean.data.recordList;
                    // A null or empty record list is left as it is and only non-empty lists are
                    // converted. For example, skipType "41" with three records yields three
                    // StoreFullTimeJobListBean items.
                    if (list != null && !list.isEmpty()) {
                        switch (skipType) {
                            case 10:
                            case 20:
                            case 30:
                            case 50:
                            case 51:
                            case 52:
                            case 70:
                            case 80:
                            case 90:
                                // All of these kinds parse into the goods bean shape, including 50
                                // to 52, which getAdapter pairs with the purchase adapter.
                                bean.data.recordList = GsonUtil.getJsonList(list, StoreGoodsListBean.class);
                                break;
                            case 41:
                                bean.data.recordList = GsonUtil.getJsonList(list, StoreFullTimeJobListBean.class);
                                break;
                            case 42:
                                bean.data.recordList = GsonUtil.getJsonList(list, StorePartTimeJobListBean.class);
                                break;
                            case 43:
                                bean.data.recordList = GsonUtil.getJsonList(list, StoreFullTimePersonnelListBean.class);
                                break;
                            case 44:
                                bean.data.recordList = GsonUtil.getJsonList(list, StorePartTimePersonnelListBean.class);
                                break;
                            default:
                                // An unrecognized skipType replaces the records with an empty
                                // list, so records of an unknown kind never reach the list.
                                bean.data.recordList = new ArrayList(0);
                                break;
                        }
                    }
                    baseResponse.data = bean;
                }

                return baseResponse;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseErrorSubsribe<BaseResponse, StoreSearchCategoryListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse data) {
                // The cast holds for code "1" responses, whose data was re-parsed into
                // StoreSearchCategoryBean in the map step.
                mView.initCategoryList((StoreSearchCategoryBean) data.data, isNextLevel);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Base handling runs first. The goods case then reports the total count and
                // skipType, with empty read as 0, before the list update.
                super.onNext(response);
                if (TextUtils.equals(response.code, "2")) {
                    StoreSearchGoodsBean bean = (StoreSearchGoodsBean) response.data;
                    mView.initGoodsCount(bean.data.totalCount, TextUtils.isEmpty(bean.skipType) ? 0 : FormatUtil.parseInt(bean.skipType));
                    // mView must implement ListDataView for this cast. setListLoad receives the
                    // page, the server's total count and the converted records.
                    UIUtil.setListLoad((ListDataView) mView, page, bean.data.totalCount, bean.data.recordList);
                }
            }
        });

        // Registering with the composite lets the presenter cancel this request together with its
        // other subscriptions.
        getCompositeSub().add(subscription);
    }

    @Override
    public BaseLoadAdapter getAdapter(int skipType, boolean isGoods) {
        // Non-goods results always get the category adapter. For goods, the adapter follows
        // skipType, and any value not listed, 0 included, leaves the result null.
        BaseLoadAdapter adapter = null;
        if (!isGoods) {
            adapter = new StoreSearchCategoryListAdapter();
        } else {
            switch (skipType) {
                case 10:
                case 20:
                case 30:
                case 70:
                case 80:
                case 90:
                    adapter = new StoreGoodsListAdapter();
                    break;
                case 41:
                    adapter = new StoreFullJobListAdapter();
                    break;
                case 42:
                    adapter = new StorePartJobListAdapter();
                    break;
                case 43:
                    adapter = new StoreFullPersoanlListAdapter();
                    break;
                case 44:
                    adapter = new StorePartPersoanlListAdapter();
                    break;
                case 50:
                case 51:
                case 52:
                    adapter = new StorePurchaseListAdapter();
                    break;
            }
        }
        return adapter;
    }
}
