/*
 * MVP contract for the project cost home screen. The presenter loads all projects' costs for a
 * report date with a page size. The view gets list updates plus a PcMainBean for its header.
 */
package com.garleza.projectcost.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.projectcost.bean.PcMainBean;

public interface PcMainContract {
    interface View extends ListDataView {
        void initHeader(PcMainBean mainBean);
    }

    interface Presenter {
        void queryAllProjectCost(String reportDate, int pageSize);
    }
}
