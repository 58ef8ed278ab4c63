/*
 * Pairs the view and presenter roles of the purchase detail screen. The presenter fetches a record
 * by tender id and the view receives it through initDetailData; error display and permission
 * requests come from the inherited view interfaces.
 */
package com.garleza.store.purchase.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowErrorView;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;

public interface StorePurchaseDetailContract {

    interface View extends ShowErrorView, BaseRequestPermissionView {

        void initDetailData(StorePurchaseDetailBean bean);
    }

    interface Present {

        /**
         * 根据承接单id获取详情
         */
        void getTenderById(String tenderId);
    }
}
