package com.github.mzule.activityrouter.router;

public final class RouterInit {
	public static final void init() {
		RouterMapping_qdbb.map();
		RouterMapping_web.map();
		RouterMapping_docviewer.map();
		RouterMapping_takephotoview.map();
		RouterMapping_standardlib.map();
		RouterMapping_home.map();
		RouterMapping_supervise.map();
	}
}
