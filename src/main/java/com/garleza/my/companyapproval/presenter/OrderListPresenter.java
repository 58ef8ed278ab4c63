/*
 * Fetches one page of the company's orders and passes the result to the view. Each request sends
 * the stored company id, the requested page, a fixed order state of 2 and a page size of 20. On
 * success the view first receives the whole response. Then UIUtil.setListLoad gets the same page
 * number, the server's total count and this page's records.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.OrderListItemBean;
import com.garleza.my.companyapproval.contract.OrderListContract;

import java.util.List;
import java.util.Map;

/**
 * @描述	订单列表Presenter
 */

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter{

    @Override
    public void getOrderList(final int page) {
        Map<String,Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("currentPage",page);
        // The state filter is a constant, so every call asks for the same order state; only the
        // page changes.
        map.put("orderState",2);
        map.put("pageSize",20);
        // The call goes through the HTTPS API service.
        addObservable(getHttpsApiService(MyApiService.class).queryOrderList(map), new BaseListSubsribe<BaseResponse<BaseListResponse<OrderListItemBean>>, OrderListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<OrderListItemBean>> dataBaseResponse) {
                mView.getOrderListSuccess(dataBaseResponse);
                int totalCount = dataBaseResponse.data.totalCount;
                List<OrderListItemBean> datas = dataBaseResponse.data.recordList;
                // The page index comes from the caller, so the view must track which page it asked
                // for. For example, page 3 with totalCount 45 hands over 3, 45 and up to 20
                // records.
                UIUtil.setListLoad(mView,page,totalCount,datas);
            }
        });
    }

}
