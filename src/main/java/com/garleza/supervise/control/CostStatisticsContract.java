package com.garleza.supervise.control;

import com.garleza.base.contract.ShowLoadView;

/**
 * Links the cost statistics screen to its presenter.
 */
public interface CostStatisticsContract {
    interface View extends ShowLoadView {
        /**
         * Called with the response data after a query succeeds.
         */
        void initStatisticsData(CostStatisticsBean bean);
    }

    interface Presenter {
        /**
         * 查询成本统计
         *
         * @param projectId 项目id
         * @param companyId 公司id
         * @param monthStr  月份 格式如:2017-01
         */
        void queryStatistics(String projectId, String companyId, String monthStr);
    }
}
