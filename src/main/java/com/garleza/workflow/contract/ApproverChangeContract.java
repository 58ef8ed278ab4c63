/*
 * Pairs a list view with a presenter that loads approvers by cid, flow id and key, using first and
 * needClear flags.
 */
package com.garleza.workflow.contract;

import com.garleza.base.contract.ListDataView;

public interface ApproverChangeContract {

    interface Presenter {
        void getApproverList(String cid , int flowId, boolean first, String key, boolean needClear);
    }

    interface View extends ListDataView{

    }
}
