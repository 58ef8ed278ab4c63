package com.github.mzule.activityrouter.router;

public final class RouterInit {
	public static final void init() {
		RouterMapping_qdbb.map();
	}
}
