/*
 * Fetches paged lists and category data for a store list screen and feeds them to the view.
 * queryGoodsListPage routes by a skip-type code to one of five list builders. Each builder puts
 * currentPage and pageSize 20 in the default map and adds the type id and optional province and
 * city filters. All five hand their Observable to queryInfoList, which copies totalCount and
 * recordList into the view through UIUtil.setListLoad. Goods filters go in the query map, while
 * the other four serialise a request bean with Gson into the request body. Separate calls load
 * second- and third-level categories, choose the list adapter and fetch the company authentication
 * state.
 */
package com.garleza.store.goods.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.goods.adapter.StoreGoodsListAdapter;
import com.garleza.store.goods.bean.StoreGoodsListBean;
import com.garleza.store.goods.bean.StorePageBean;
import com.garleza.store.goods.bean.StoreReclassifyBean;
import com.garleza.store.goods.contract.StoreGoodsListContract;
import com.garleza.store.logistics.bean.StoreLogisticsPageUploadBean;
import com.garleza.store.purchase.adapter.StorePurchaseListAdapter;
import com.garleza.store.purchase.bean.StorePurchasePageUploadBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class StoreGoodsListPresenter extends BasePresenter<StoreGoodsListContract.View> implements StoreGoodsListContract.Presenter {

    @Override
    public void queryGoodsListPage(int pageNo, String typeId, String provinceId, String cityId, int skipType) {
        // Codes other than 10, 20, 30, 50 to 52 and 70, 80, 90 match no case, so they send no
        // request and cause no view update.
        switch (skipType) {
            case 10:
                this.queryGoodsList(pageNo, typeId, provinceId, cityId);
                break;
            case 20:
                this.queryPublishInfoList(pageNo, typeId, provinceId, cityId);
                break;
            case 30:
                this.queryLogisticsList(pageNo, typeId, provinceId, cityId);
                break;
            case 50:
            case 51:
            case 52:
                this.queryPurchaseList(pageNo, skipType, typeId, provinceId, cityId);
                break;
            case 70:
            case 80:
            case 90:
                this.queryFinanceList(pageNo, typeId, provinceId, cityId);
                break;
        }
    }

    /**
     * 查询发布信息列表
     *
     * @param pageNo     当前分页
     * @param typeId     类别id
     * @param provinceId 省id
     * @param cityId     市id
     */
    private void queryPublishInfoList(final int pageNo, String typeId, String provinceId, String cityId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        // The logistics upload bean is reused here as the body for the publish-info query;
        // queryFinanceList does the same.
        StoreLogisticsPageUploadBean requestBean = new StoreLogisticsPageUploadBean();
        requestBean.goodsTypeIndex = typeId;
        // An empty or null province or city is left unset on the bean instead of being sent as an
        // empty string, so that filter is simply absent.
        if (!TextUtils.isEmpty(provinceId)) {
            requestBean.provinceId = provinceId;
        }
        if (!TextUtils.isEmpty(cityId)) {
            requestBean.cityId = cityId;
        }
        Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> observable = getApiService(StoreApiService.class).queryMallInfoListPage(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(requestBean)), map);
        this.queryInfoList(observable, pageNo);
    }

    /**
     * 采购查询
     *
     * @param pageNo     当前分页
     * @param stype      skiptype
     * @param typeId     类别id
     * @param provinceId 省id
     * @param cityId     cityId
     */
    private void queryPurchaseList(final int pageNo, final int stype, String typeId, String provinceId, String cityId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        StorePurchasePageUploadBean requestBean = new StorePurchasePageUploadBean();
        if (!TextUtils.isEmpty(provinceId)) {
            requestBean.provinceId = provinceId;
        }
        if (!TextUtils.isEmpty(cityId)) {
            requestBean.cityId = cityId;
        }
        // Only the purchase query carries the skip type in its body, so the bodies for codes 50,
        // 51 and 52 differ only in this field.
        requestBean.skipType = stype;
        requestBean.goodsTypeIndex = typeId;
        Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> observable = getApiService(StoreApiService.class).queryTenderPageVo(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(requestBean)), map);
        this.queryInfoList(observable, pageNo);
    }


    /**
     * 查询商品列表
     *
     * @param pageNo 当前页
     * @param typeId 类别id
     */
    private void queryGoodsList(final int pageNo, String typeId, String provinceId, String cityId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        // Goods is the only list that puts state 5 and the type id in the query map instead of a
        // JSON body.
        map.put("state", 5);
        map.put("goodsTypeIndex", typeId);
        if (!TextUtils.isEmpty(provinceId)) {
            map.put("provinceId", provinceId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        // The endpoint path is passed as a string to the generic paged query.
        Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> observable = getApiService(StoreApiService.class).queryInfoListPage(map, "mall/goods/queryGoodsListPage");
        queryInfoList(observable, pageNo);
    }


    /**
     * The parameter is a raw Observable so that all five builders share one subscriber, which
     * reads only the page bean's totalCount and recordList.
     */
    private void queryInfoList(Observable observable, final int pageNo) {
        addObservable(observable, new BaseListSubsribe<BaseResponse<StorePageBean>, StoreGoodsListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StorePageBean> result) {
                StorePageBean b = result.data;
                // The cast relies on the view also implementing ListDataView; pageNo tells
                // setListLoad which page these records fill.
                UIUtil.setListLoad((ListDataView) mView, pageNo, b.totalCount, b.recordList);
            }
        }, pageNo == 1);
    }


    /**
     * 物流查询列表
     *
     * @param pageNo     当前页
     * @param typeId     类别id
     * @param provinceId 省id
     * @param cityId     城市id
     */
    private void queryLogisticsList(final int pageNo, String typeId, String provinceId, String cityId) {

        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        // Uses the same bean and filter rules as the publish-info query, but sends them to the
        // transport list endpoint.
        StoreLogisticsPageUploadBean requestBean = new StoreLogisticsPageUploadBean();
        requestBean.goodsTypeIndex = typeId;
        if (!TextUtils.isEmpty(provinceId)) {
            requestBean.provinceId = provinceId;
        }
        if (!TextUtils.isEmpty(cityId)) {
            requestBean.cityId = cityId;
        }
        Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> observable = getApiService(StoreApiService.class).queryTransportListPage(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(requestBean)), map);
        this.queryInfoList(observable, pageNo);

    }


    /**
     * 查询金融列表
     *
     * @param pageNo     当前页
     * @param typeId     类别id
     * @param provinceId 省id
     * @param cityId     城市id
     */
    private void queryFinanceList(final int pageNo, String typeId, String provinceId, String cityId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", pageNo);
        map.put("pageSize", 20);
        // Finance also reuses the logistics upload bean; codes 70, 80 and 90 all arrive here with
        // identical bodies because the skip type is not passed on.
        StoreLogisticsPageUploadBean requestBean = new StoreLogisticsPageUploadBean();
        requestBean.goodsTypeIndex = typeId;
        if (!TextUtils.isEmpty(provinceId)) {
            requestBean.provinceId = provinceId;
        }
        if (!TextUtils.isEmpty(cityId)) {
            requestBean.cityId = cityId;
        }

        Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> observable = getApiService(StoreApiService.class)
                .queryFinancialListPage(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(requestBean)), map);
        this.queryInfoList(observable, pageNo);
    }


    @Override
    public void queryGoodsTypeChildrenList(String id) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("typeId", id);
        Observable<BaseResponse<ArrayList<StoreCategoryBean>>> observable = getApiService(StoreApiService.class).queryGoodsTypeChildrenList(map);
        addObservable(observable, new BaseErrorSubsribe<BaseResponse<List<StoreCategoryBean>>, StoreGoodsListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<StoreCategoryBean>> baseResponse) {
                List<StoreCategoryBean> list = baseResponse.data;
                // Null and empty lists both go to showEmpty, so initTwoCategory only ever receives
                // at least one category.
                if (list == null || list.isEmpty()) {
                    mView.showEmpty();
                } else {
                    mView.initTwoCategory(baseResponse.data);
                }
            }
        }, true);
    }

    @Override
    public void queryChildrenGoodsPageVo(final String id, final int pageNo, String cityId, final int skipType) {
        // The base map comes from getQueryListParams with only the page number. The type id,
        // optional city and state 5 are added on top, and no province filter is sent.
        Map<String, Object> map = HttpParamUtil.getQueryListParams(null, null, pageNo);
        map.put("goodsTypeIndex", id);
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityId", cityId);
        }
        map.put("state", 5);
        // showLoading is called before subscribing, and the request is added with flag true
        // whatever the page number.
        showLoading(true);
        BaseSubsribe subsribe = new BaseSubsribe<BaseResponse<StoreReclassifyBean>, StoreGoodsListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreReclassifyBean> baseResponse) {
                StoreReclassifyBean bean = baseResponse.data;
                // One response carries both the third-level category list and a page of records,
                // so both view updates happen in a single callback.
                mView.initThreeCategory(bean.goodsTypeVoList);
                UIUtil.setListLoad((ListDataView) mView, pageNo, bean.pageBeanVo.totalCount, bean.pageBeanVo.recordList);
            }
        };
        String url;
        // The skip type only chooses the path segment: 20 gives "info", 70, 80 or 90 give
        // "financial", and any other code, for example 10, 30 or 51, gives "goods".
        switch (skipType) {
            case 20:
                url = "info";
                break;
            case 70:
            case 80:
            case 90:
                url = "financial";
                break;
            default:
                url = "goods";
                break;
        }
        Observable<BaseResponse<StoreReclassifyBean>> observable = getApiService(StoreApiService.class)
                .queryChildrenGoodsPageVo(map, url);
        addObservable(observable, subsribe, true);
    }

    @Override
    public void enterDetailPage(Object o) {
    }

    @Override
    public BaseLoadAdapter getAdapter(int skipType) {
        // This stays null for any code not listed, such as 40, and null is then returned.
        BaseLoadAdapter<StoreGoodsListBean> adapter = null;
        switch (skipType) {
            case 10:
            case 30:
            case 20:
            case 70:
            case 80:
            case 90:
                adapter = new StoreGoodsListAdapter();
                break;
            case 50:
            case 51:
            case 52:
                adapter = new StorePurchaseListAdapter();
                break;
        }
        return adapter;
    }


    @Override
    public boolean checkThreeCategory(int skipType) {
        // Returns true only for 10, 20 and 80; for example, 70 and 90 give false even though they
        // share the finance list with 80.
        return skipType == 10 ||
                skipType == 80 ||
                skipType == 20;
    }

    @Override
    public void getCompanyAuthState() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The user id is read from SpUtil instead of being passed in by the caller.
        map.put("userId", SpUtil.getUserId());
        Observable<BaseResponse<Integer>> observable = getApiService(StoreApiService.class).getCompanyAuthenState(map);
        addObservable(observable, new BaseSubsribe<BaseResponse<Integer>, StoreGoodsListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Integer> baseResponse) {
                // The integer state is unboxed and passed unchanged to the view.
                int authenState = baseResponse.data.intValue();
                mView.initCompanyAuthState(authenState);
            }
        }, true);
    }
}
