/*
 * MVP contract for the project cost list screen. The presenter queries paged cost data filtered by
 * project name, report property, status and the chosen filter items. The view receives list data
 * plus the four-cost fee summary, and it can open an approval detail given a project id, name and
 * mode.
 */
package com.garleza.projectcost.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.projectcost.bean.PcCostBean;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;

import java.util.List;

public interface PcCostListContract {

    interface View extends ListDataView {

        void fourCostFee(PcCostBean.FeeCostVoBean fourCostFeeVo);

        void startApproveDetailActivity(String projectId, String projectName, int mode);
    }

    interface Presenter {

        void queryProjectCostListPage(String projectName, String reportProperty, int status, List<PcWindowsItemUiBean> itemUiBeans, int pageSize, int pageNo);

        /**
         * Takes the row as a plain Object rather than a typed bean.
         */
        void showApproveDetail(Object bean);
    }
}
