/*
 * Declares two parallel detail lookups, one by material detail id and one by project fee detail
 * id. Each presenter query has a matching view setter that takes the bean the service returns for
 * that lookup.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.materials.model.bean.CostExpensePayByIdBean;
import com.garleza.materials.model.bean.CostFeeDetailByIdBean;

public interface InvoiceInfoContract {

    interface View extends ShowLoadView {
        void setMaterialDetail(CostExpensePayByIdBean bean);
        void setFeeDetail(CostFeeDetailByIdBean bean);
    }

    interface Presenter {
        void queryCostExpensePayById(String costMaterialDetailId);
        void queryProjectFeeDetailById(String projectFeeDetailId);
    }
}
