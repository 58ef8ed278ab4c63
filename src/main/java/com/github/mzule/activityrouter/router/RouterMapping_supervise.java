/*
 * Registers five supervise screens with Routers.map, pairing each key with one activity class and
 * leaving the invoker and last argument null.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.supervise.SuperviseMainActivity;
import com.garleza.supervise.apply.activity.SuperviseAddApplyActivity;
import com.garleza.supervise.control.CostStatisticsActivity;
import com.garleza.supervise.control.schedule.ScheduleStatisticsActivity;
import com.garleza.supervise.info.activity.SuperviseNoticeActivity;

public final class RouterMapping_supervise {

	public static final void map() {
		// Each mapping is identified only by the exact key text given here, not by the class name,
		// so editing a key changes the name the class is registered under.
		Routers.map("superviseApply", SuperviseAddApplyActivity.class, null, null);
		Routers.map("costStatistics", CostStatisticsActivity.class, null, null);
		Routers.map("scheduleStatistics", ScheduleStatisticsActivity.class, null, null);
		Routers.map("superviseRegulateNotice", SuperviseNoticeActivity.class, null, null);
		Routers.map("superviseMain", SuperviseMainActivity.class, null, null);
	}
}
