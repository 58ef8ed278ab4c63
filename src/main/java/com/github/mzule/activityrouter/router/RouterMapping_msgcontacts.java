/*
 * Maps contacts and file-box route strings to their activities, including the department view and
 * the group-chat creation screen.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.contacts.activity.ApproveActivity;
import com.garleza.contacts.activity.ChargeChooseActivity;
import com.garleza.contacts.activity.ContactsFileBoxActivity;
import com.garleza.contacts.activity.ContactsListActivity;
import com.garleza.contacts.department.DepartmentShowActivity;
import com.garleza.contacts.groupchat.activity.CreateGroupChatActivity;

public final class RouterMapping_msgcontacts {

	public static final void map() {
		// Several route names differ from their class names: deedBoxMain opens the file box,
		// contactsApproveChoose opens the charge chooser, and contactsChooseContacts2 opens
		// group-chat creation.
		Routers.map("deedBoxMain", ContactsFileBoxActivity.class, null, null);
		Routers.map("contactsList", ContactsListActivity.class, null, null);
		Routers.map("contactsApprove", ApproveActivity.class, null, null);
		Routers.map("contactsApproveChoose", ChargeChooseActivity.class, null, null);
		Routers.map("contactsDepartmentShow", DepartmentShowActivity.class, null, null);
		Routers.map("contactsChooseContacts2", CreateGroupChatActivity.class, null, null);
	}
}
