/*
 * Registers the single route appAlarmReceiver for the home module's AlarmReceiver.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.home.receiver.AlarmReceiver;

public final class RouterMapping_home {

	public static final void map() {
		Routers.map("appAlarmReceiver", AlarmReceiver.class, null, null);
	}
}
