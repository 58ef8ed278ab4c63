/*
 * Order list contract. The presenter loads orders for an int state, and the view, a ListDataView,
 * gets the whole response still wrapped in BaseResponse and BaseListResponse.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.companyapproval.bean.OrderListItemBean;

/**
 * des:订单 List
 */
public interface OrderListContract {


    interface View extends ListDataView {
        void getOrderListSuccess(BaseResponse<BaseListResponse<OrderListItemBean>> data);
    }


    interface Presenter {
        void getOrderList(int state);
    }
}
