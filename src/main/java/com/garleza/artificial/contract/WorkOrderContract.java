/*
 * Loads a detail record by id, with an overload that also takes a rule type. The view gets the
 * result untyped as an Object.
 */
package com.garleza.artificial.contract;

import com.garleza.base.contract.ShowLoadView;

public interface WorkOrderContract {
    interface Presenter {

        void queryDetailById(int openInWhere, String id);

        void queryDetailById(int openInWhere, String id,int ruleType);
    }

    interface View extends ShowLoadView {

        void setDetail(Object responseData);
    }
}
