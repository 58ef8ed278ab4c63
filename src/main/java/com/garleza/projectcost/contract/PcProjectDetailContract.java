/*
 * MVP contract for one project's cost detail. The presenter queries by project id and report date.
 * The view extends ShowLoadView and receives the result as a PcMainBean.
 */
package com.garleza.projectcost.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.projectcost.bean.PcMainBean;

public interface PcProjectDetailContract {

    interface View extends ShowLoadView {

        void initProjectDetail(PcMainBean body);
    }

    interface Presenter {
        void queryProjectCost(String projectId, String reportDate);
    }
}
