/*
 * Contract for a project's fee total. The presenter fetches the total, and it reaches the list
 * view as a string.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ListDataView;

public interface ProgramChargeContract {

    interface View extends ListDataView {

        void setProgramTotal(String body);
    }

    interface Presenter {
        void queryProgramFeeTotal(String projectId);
    }
}
