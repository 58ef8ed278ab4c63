/*
 * Pairs a presenter that queries a scheduling type list with a list view that receives the
 * results.
 */
package com.garleza.artificial.contract;

import com.garleza.base.contract.ListDataView;

public interface ArrangeSelectContract {

    interface Presenter {

        void querySchedulingTypeList(int artifical_machine_commit_type, boolean b);
    }

    interface View extends ListDataView {

    }
}
