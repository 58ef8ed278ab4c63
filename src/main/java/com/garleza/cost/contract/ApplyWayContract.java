/*
 * Contract for loading one item's detail. The presenter fetches it by id and passes it to the
 * view's setDetail, while the view also shows loading state.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.cost.bean.ApplyWayDetailBean;

public interface ApplyWayContract {
    interface View extends ShowLoadView {
        void setDetail(ApplyWayDetailBean detail);
    }

    interface Presenter {
        void getApplyWayDetail(String applyWayId);
    }
}
