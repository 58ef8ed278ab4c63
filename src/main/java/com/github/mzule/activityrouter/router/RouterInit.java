/*
 * Registers the routes of every listed module by calling the map() of each of the eighteen
 * RouterMapping classes in turn. A module that is not in this list adds no routes.
 */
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
		RouterMapping_compact.map();
		RouterMapping_materials.map();
		RouterMapping_controlcost.map();
		RouterMapping_invoices.map();
		RouterMapping_projectcost.map();
		RouterMapping_clouddisk.map();
		RouterMapping_message.map();
		RouterMapping_msgcontacts.map();
		RouterMapping_artificial.map();
		RouterMapping_store.map();
		RouterMapping_usercent.map();
	}
}
