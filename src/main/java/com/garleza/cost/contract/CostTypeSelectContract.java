/*
 * Contract for picking a cost type. The presenter loads the fee-type list with no arguments and
 * returns it through setCostTypeList on a view that also shows loading.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.cost.bean.CostTypeBean;

import java.util.List;

public interface CostTypeSelectContract {

    interface View extends ShowLoadView {
        void setCostTypeList(List<CostTypeBean> costTypeList);
    }

    interface Presenter {

        void queryListFeeType();
    }
}
