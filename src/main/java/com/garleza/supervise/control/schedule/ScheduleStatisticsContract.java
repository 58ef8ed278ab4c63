/*
 * Pairs the progress view, which receives the percent as text, with the presenter that fetches it.
 */
package com.garleza.supervise.control.schedule;

import com.garleza.base.contract.ShowLoadView;

public interface ScheduleStatisticsContract {
    interface View extends ShowLoadView {
        void initScheduleData(String data);
    }

    interface Presenter {
        /**
         * 查询工程进展
         */
        void reportSchedule(String projectId, String companyId);
    }
}
