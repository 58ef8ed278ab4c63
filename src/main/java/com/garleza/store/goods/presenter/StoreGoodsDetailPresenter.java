/*
 * Loads one detail record for the detail screen and hands it to the view. getGoodsById is the
 * entry point: it calls the view's showError with 3, then picks one of five fetchers by the stype
 * code. Each fetcher builds the default parameter map, adds the id under its own key, and
 * subscribes through addObservable. On success each fetcher passes the response data to a
 * type-specific init method on the view. When the bean carries a publishUserVo, it also calls
 * initPublishInfo with it. Goods and finance share the same bean type and view method but hit
 * different endpoints.
 */
package com.garleza.store.goods.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.goods.bean.StoreGoodsDetailBean;
import com.garleza.store.goods.contract.StoreGoodsDetailContract;
import com.garleza.store.logistics.bean.StoreLogisticsDetailBean;
import com.garleza.store.logistics.bean.StorePublishInfoDetailBean;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;

import java.util.Map;

import rx.Observable;

public class StoreGoodsDetailPresenter extends BasePresenter<StoreGoodsDetailContract.View> implements StoreGoodsDetailContract.Presenter {

    @Override
    public void getGoodsById(String id, int stype) {
        // This is called before the switch, so it runs for every stype, including codes that match
        // no case; those codes send no request at all.
        getView().showError(3);
        // Codes 50, 51 and 52 share one tender fetch, and 70, 80 and 90 share one finance fetch;
        // there is no default branch.
        switch (stype) {
            case 10:
                getGoodsInfo(id);
                break;
            case 20:
                getPublishInfo(id);
                break;
            case 30:
                getTransportInfo(id);
                break;
            case 50:
            case 51:
            case 52:
                getTenderInfo(id);
                break;
            case 70:
            case 80:
            case 90:
                getFinanceInfo(id);
                break;
        }
    }

    private void getGoodsInfo(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The same id value is sent under a different key in each fetcher: goodsId here, and
        // professionId, transportId, infoId or tenderId in the others.
        params.put("goodsId", id);

        // The endpoint path is passed as a string to the generic queryInfoById call;
        // getFinanceInfo reuses the same call with a different path.
        Observable<BaseResponse<StoreGoodsDetailBean>> obtable = getApiService(StoreApiService.class).queryInfoById(params, "mall/goods/getGoodsById");
        addObservable(obtable, new BaseErrorSubsribe<BaseResponse<StoreGoodsDetailBean>,
                StoreGoodsDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreGoodsDetailBean> result) {
                StoreGoodsDetailBean bean = result.data;
                mView.initDetailData(bean);
                // The publisher block may be absent from the response, so initPublishInfo is
                // skipped rather than called with null.
                if (null != bean.publishUserVo) {
                    mView.initPublishInfo(bean.publishUserVo);
                }
            }
        });
    }

    private void getFinanceInfo(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("professionId", id);

        // The response type is the same as for goods, so the view renders finance records with
        // initDetailData as well.
        Observable<BaseResponse<StoreGoodsDetailBean>> obtable = getApiService(StoreApiService.class).queryInfoById(params, "mall/financial/queryFinancialById");
        addObservable(obtable, new BaseErrorSubsribe<BaseResponse<StoreGoodsDetailBean>,
                StoreGoodsDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreGoodsDetailBean> result) {
                StoreGoodsDetailBean bean = result.data;
                mView.initDetailData(bean);
                if (null != bean.publishUserVo) {
                    mView.initPublishInfo(bean.publishUserVo);
                }
            }
        });
    }


    public void getTransportInfo(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("transportId", id);
        // Paging values travel with the transport detail request: page 1, 20 rows.
        params.put("currentPage", 1);
        params.put("pageSize", 20);

        Observable<BaseResponse<StoreLogisticsDetailBean>> obtable = getApiService(StoreApiService.class).queryTransportDetail(params);
        addObservable(obtable, new BaseErrorSubsribe<BaseResponse<StoreLogisticsDetailBean>,
                StoreGoodsDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreLogisticsDetailBean> result) {
                StoreLogisticsDetailBean bean = result.data;
                mView.initTransportInfo(bean);
                if (null != bean.publishUserVo) {
                    mView.initPublishInfo(bean.publishUserVo);
                }
            }
        });
    }

    public void getPublishInfo(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("infoId", id);

        Observable<BaseResponse<StorePublishInfoDetailBean>> obtable = getApiService(StoreApiService.class).queryMallInfoDetailById(params);
        addObservable(obtable, new BaseErrorSubsribe<BaseResponse<StorePublishInfoDetailBean>,
                StoreGoodsDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StorePublishInfoDetailBean> result) {
                StorePublishInfoDetailBean bean = result.data;
                // Publish info uses its own bean and initInfoData, unlike goods and finance, which
                // share initDetailData.
                mView.initInfoData(bean);
                if (null != bean.publishUserVo) {
                    mView.initPublishInfo(bean.publishUserVo);
                }
            }
        });
    }

    public void getTenderInfo(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("tenderId", id);

        final Observable<BaseResponse<StorePurchaseDetailBean>> obtable = getApiService(StoreApiService.class).getTenderById(params);
        addObservable(obtable, new BaseErrorSubsribe<BaseResponse<StorePurchaseDetailBean>,
                StoreGoodsDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StorePurchaseDetailBean> result) {
                StorePurchaseDetailBean model = result.data;
                // Tender records go to initTenderData; the publisher step that follows matches the
                // other fetchers.
                mView.initTenderData(model);
                if (null != model.publishUserVo) {
                    mView.initPublishInfo(model.publishUserVo);
                }
            }
        });
    }
}
