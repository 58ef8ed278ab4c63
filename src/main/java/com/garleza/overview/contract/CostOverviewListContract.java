/*
 * Declares the cost-overview MVP pair: the presenter loads filtered list pages, fixed cost types
 * and project pages, and the view receives types, projects with a total, and list data.
 */
package com.garleza.overview.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.overview.bean.CostOverviewTypeUiBean;

import java.util.List;

public interface CostOverviewListContract {

    interface Presenter {

        void queryList(String costType,String projectId, String createTime, int page);
        void queryTypes();
        void queryProjects(int page);
    }

    interface View extends ListDataView {
        void setType(List<CostOverviewTypeUiBean> types);
        void setProjects(List<CostOverviewTypeUiBean> projects, int total);
    }

}
