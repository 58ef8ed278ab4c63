/*
 * Registers the message module's screens with Routers.map, one call per string key and no method
 * invokers, so each entry here only names a class to route to.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.message.activity.CloudSecretaryActivity;
import com.garleza.message.activity.InviteColleaguesActivity;
import com.garleza.message.activity.ScanAutoLoginPcActivity;
import com.garleza.message.chat.ChatActivity;
import com.garleza.message.form.FormActivity;
import com.garleza.message.form.FormApproveDetailActivity;
import com.garleza.message.friend.activity.MessageFriendDetailActivity;
import com.garleza.message.friend.activity.SearchFriendActivity;
import com.garleza.message.home.MsgFragment;

public final class RouterMapping_message {

	public static final void map() {
		Routers.map("msgCloudSecertary", CloudSecretaryActivity.class, null, null);
		Routers.map("msgInviteColleagues", InviteColleaguesActivity.class, null, null);
		Routers.map("scanAutologinPc", ScanAutoLoginPcActivity.class, null, null);
		Routers.map("contactsChat", ChatActivity.class, null, null);
		Routers.map("qdDefH5Form", FormActivity.class, null, null);
		Routers.map("formApproveDetail", FormApproveDetailActivity.class, null, null);
		Routers.map("msgFriendDetail", MessageFriendDetailActivity.class, null, null);
		Routers.map("msgSearchFriend", SearchFriendActivity.class, null, null);
		// This is the only entry whose class comes from the home package rather than an activity,
		// chat, form or friend package, yet it is registered the same way as the others.
		Routers.map("contactsFrgHome", MsgFragment.class, null, null);
	}
}
