/*
 * Sends the shop owner's item and shop requests to the server and reports each result to the
 * StoreMyShopContract view. Delete, take-down and put-up each map skipType to the id parameter
 * name and endpoint for that item kind. When skipType matches no case, they send nothing. Paid
 * lighting runs in two stages: the public payment creates an order, then the private payment shows
 * a pay dialog. That dialog comes from a PayPresenter, created on first use, which shares this
 * presenter's view and is released in detach.
 */
package com.garleza.store.shop.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.pay.PayDialog;
import com.garleza.pay.PayPresenter;
import com.garleza.store.StoreApiService;
import com.garleza.store.shop.bean.StoreMyPublishListBean;
import com.garleza.store.shop.contract.StoreMyShopContract;

import java.util.Map;

import rx.Observable;

public class StoreMyShopPresenter extends BasePresenter<StoreMyShopContract.View> implements StoreMyShopContract.Presenter {

    /**
     * Created lazily by the private payment method and cleared in detach, so a detached presenter
     * holds no PayPresenter.
     */
    private PayPresenter mPayPresenter;

    /**
     * 删除商品
     *
     * @param goodsId 商品id
     * @param skipType 10-商品 20-资料 30-运输 50-招标
     */
    @Override
    public void deleteGoods(String goodsId, int skipType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        String str = null, api = null;
        // For example, skipType 51 falls into the 50/51/52 group, so the request sends tenderId
        // and goes to mall/tender/deleteTender.
        switch (skipType) {
            case 10://商品
                str = "goodsId";
                api = "mall/goods/deleteGoods";
                break;
            case 20://资料
                str = "infoId";
                api = "mall/info/deleteInfo";
                break;
            case 30://运输
                str = "transportId";
                api = "mall/transport/deleteTransport";
                break;
            case 50://招标
            case 51:
            case 52:
                str = "tenderId";
                api = "mall/tender/deleteTender";
                break;
            case 70:
            case 80:
            case 90:
                //理财
                str = "professionId";
                api = "mall/financial/deleteFinancail";
                break;
        }
        map.put(str, goodsId);
        // A skipType outside the listed cases leaves api null, and no request is made.
        if (!TextUtils.isEmpty(api)) {
            addObservable(getApiService(StoreApiService.class).defaultRequest(map, api), new BaseSubsribe<BaseResponse, StoreMyShopContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse response) {
                    mView.deleteSuccess();
                }
            }, true);
        }
    }

    /**
     * 商品下架
     *
     * @param goodsId  商品Id
     * @param skipType 10-商品 20-资料 30-运输 50-招标
     */
    @Override
    public void offShelfGoods(String goodsId, int skipType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        String str = null, api = null;
        // Uses the same skipType groups as deleteGoods, but with each kind's take-down endpoint;
        // goods use offShelfGoods, while the others use downShelves.
        switch (skipType) {
            case 10://商品
                str = "goodsId";
                api = "mall/goods/offShelfGoods";
                break;
            case 20://资料
                str = "infoId";
                api = "mall/info/downShelves";
                break;
            case 30://运输
                str = "transportId";
                api = "mall/transport/downShelves";
                break;
            case 50://招标
            case 51:
            case 52:
                str = "tenderId";
                api = "mall/tender/downShelves";
                break;
            case 70:
            case 80:
            case 90:
                //理财
                str = "professionId";
                api = "mall/financial/downShelves";
                break;
        }
        // Unlike deleteGoods, the id is added only once an endpoint has been found.
        if (!TextUtils.isEmpty(api)) {
            map.put(str, goodsId);
            addObservable(getApiService(StoreApiService.class).defaultRequest(map, api), new BaseSubsribe<BaseResponse, StoreMyShopContract.View>(getView()) {

                @Override
                public void onSuccess(BaseResponse response) {
                    mView.soldOutSuccess();
                }
            }, true);
        }
    }

    /**
     * 修改店铺
     *
     * @param shopId   店铺UID
     * @param shopName 店铺名称
     * @param shopDesc 店铺描述
     */
    @Override
    public void updateShop(String shopId, String shopName, String shopDesc) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("shopId", shopId);
        // A null or empty shopDesc is left out of the request, so the server then gets only
        // shopId.
        if (!TextUtils.isEmpty(shopDesc)) {
            map.put("shopDesc", shopDesc);
        }
        addObservable(getApiService(StoreApiService.class).defaultRequest(map, "mall/shop/updateShop"), new BaseSubsribe<BaseResponse, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.changeShopDescSuccess();
            }
        }, true);
    }

    /**
     * 商品上架
     *
     * @param goodsId  商品ID
     * @param skipType 10-商品 20-资料 30-运输 50-招标
     */
    @Override
    public void shelvesGoods(String goodsId, int skipType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        String str = null, api = null;
        // Uses the same skipType groups again, with each kind's put-up endpoint; for example, 20
        // sends infoId to mall/info/onShelves.
        switch (skipType) {
            case 10://商品
                str = "goodsId";
                api = "mall/goods/shelvesGoods";
                break;
            case 20://资料
                str = "infoId";
                api = "mall/info/onShelves";
                break;
            case 30://运输
                str = "transportId";
                api = "mall/transport/onShelves";
                break;
            case 50://招标
            case 51:
            case 52:
                str = "tenderId";
                api = "mall/tender/onShelves";
                break;
            case 70:
            case 80:
            case 90:
                //理财
                str = "professionId";
                api = "mall/financial/onShelves";
                break;
        }
        if (!TextUtils.isEmpty(api)) {
            map.put(str, goodsId);
            addObservable(getApiService(StoreApiService.class).defaultRequest(map, api), new BaseSubsribe<BaseResponse, StoreMyShopContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse response) {
                    mView.shelvesSuccess();
                }
            }, true);
        }
    }

    /**
     * 我的发布列表
     *
     * @param page 当前页面
     */
    @Override
    public void queryMyPublishPageListPage(final int page) {
        // The list is filtered by createUserId, set to the current user's id from SpUtil, for the
        // given page; type is fixed to 1.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("createUserId", SpUtil.getUserId(), page);
        map.put("type", 1);
        addObservable(getApiService(StoreApiService.class).queryMyPublishPageListPage(map), new BaseListSubsribe<BaseResponse<BaseListResponse<StoreMyPublishListBean>>, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<StoreMyPublishListBean>> listBaseResponse) {
                // page is final so the callback can pass it, with the response's recordList, to
                // UIUtil.setListLoad.
                UIUtil.setListLoad(mView, page, listBaseResponse.data.recordList);
            }
        });
    }

    /**
     * 查询是否可免费亮灯
     *
     * @param goodsId  商品ID
     * @param skipType 10-商品 20-资料 30-运输 50-招标
     */
    @Override
    public void queryIsFreeLight(final String goodsId, final int skipType) {
        // goodsId and skipType are final so the callback can hand them to whichever lighting path
        // is chosen.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsId", goodsId);
        map.put("skipType", skipType);
        // The answer decides which of two view callbacks gets goodsId and skipType back:
        // noFreeLighten for paid lighting, or freeLighten.
        addObservable(getApiService(StoreApiService.class).defaultRequest(map, "mall/order/queryIsFreeLight"), new BaseSubsribe<BaseResponse, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Only data equal to 1 means paid lighting; null data goes the free way. data's
                // text is read as a decimal, so both "1" and "1.0" count as 1.
                if (response.data != null && Double.parseDouble(response.data.toString()) == 1) {
                    //不能免费亮灯,走付费亮灯流程
                    mView.noFreeLighten(goodsId, skipType);

                } else {
                    //走免费亮灯流程
                    mView.freeLighten(goodsId, skipType);
                }
            }
        }, true);
    }

    /**
     * 查询资料分类
     */
    @Override
    public void queryInfoType(String goodsTypeIndex, final String goodsId, final int skipType, final int state) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsTypeIndex", goodsTypeIndex);
        map.put("goodsId", goodsId);
        map.put("skipType", skipType);
        // The server returns the info type as data, and it goes to showEditDialog with the
        // caller's own state. queryGoodsCurrentState reaches the same dialog, but with the state
        // taken from the server.
        addObservable(getApiService(StoreApiService.class).queryInfoType(map), new BaseSubsribe<BaseResponse<Integer>, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(final BaseResponse<Integer> listBaseResponse) {
                mView.showEditDialog(goodsId, state, skipType, listBaseResponse.data);
            }
        }, true);
    }

    /**
     * 付费亮灯
     *
     * @param goodsId  商品ID
     * @param skipType 10-商品 20-资料 30-运输 50-招标
     */
    @Override
    public void payment(final Activity activity, String goodsId, final int skipType, String fee) {
        // Creates a lighting order on the server; the pay dialog opens only after this request
        // succeeds.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // fee is added whenever it is not null, even if it is empty. goodsId is added only when
        // non-empty, and skipType is always sent.
        if (fee != null) {
            map.put("fee", fee);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        map.put("skipType", skipType);
        Observable<BaseResponse<Map<String, String>>> observable = getApiService(StoreApiService.class).createPublishOrder(map);
        addObservable(observable, new BaseSubsribe<BaseResponse<Map<String, String>>, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Map<String, String>> response) {
                // response.data is expected to hold orderId and orderFee, which the private
                // payment reads to open the pay dialog.
                payment(activity, response.data);
            }
            @Override
            protected void onSpecialResponse(String message) {
                // A special response is reported as paymentSuccess with -1 and null, and no pay
                // dialog opens.
                mView.paymentSuccess(-1, null);
            }
        }, true);
    }

    /**
     * Asks the server for the item's current state. When isLight is true, it reports that state to
     * initCurrentGoodsState. Otherwise it opens the edit dialog with that state and the returned
     * infoType.
     */
    @Override
    public void queryGoodsCurrentState(String goodsTypeIndex, final String goodsId, final int skipType, final boolean isLight) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("goodsTypeIndex", goodsTypeIndex);
        map.put("goodsId", goodsId);
        map.put("skipType", skipType);
        addObservable(getApiService(StoreApiService.class).queryGoodsCurrentState(map), new BaseSubsribe<BaseResponse<Map<String, Integer>>, StoreMyShopContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Map<String, Integer>> listBaseResponse) {
                Map<String, Integer> map = listBaseResponse.data;
                // state is unboxed to int here, so the response must contain a state entry.
                final int state = map.get("state");
                if (isLight) {
                    mView.initCurrentGoodsState(state);
                } else {
                    mView.showEditDialog(goodsId, state, skipType, map.get("infoType"));
                }
            }
        }, true);
    }

    /**
     * 支付
     * **/
    private void payment(final Activity activity, Map<String, String> map) {
        // The PayPresenter is built once and attached to this presenter's view, so later payments
        // reuse it until detach.
        if (mPayPresenter == null) {
            mPayPresenter = new PayPresenter();
            mPayPresenter.attach(getView());
        }
        // orderId and orderFee come from the createPublishOrder response; both are final so the
        // dialog listener can use them.
        final String orderId = map.get("orderId");
        final String fee = map.get("orderFee");
        // fee is shown in the dialog. Picking a way shows a progress dialog, then asks
        // PayPresenter to pay orderId for that fee by the chosen way.
        mPayPresenter.showPayDialog(activity, new PayDialog.OnChoosePayWayListener() {
            @Override
            public void onChoose(PayDialog dialog, int payWay) {
                //请求订单支付信息
                getView().showProgressDialog();
                mPayPresenter.payment(activity, orderId, fee, payWay);
            }
        }, fee);
    }

    @Override
    public void detach() {
        // After the base detach, the nested PayPresenter is also detached and dropped, so a later
        // payment builds a fresh one.
        super.detach();
        if (mPayPresenter != null) {
            mPayPresenter.detach();
            mPayPresenter = null;
        }
    }
}
