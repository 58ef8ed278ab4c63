/*
 * Maps store route strings to activities.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.store.StoreMainActivity;
import com.garleza.store.auth.activity.StoreCompanyAuthActivity;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.shop.activity.StoreMyShopActivity;
import com.garleza.store.shop.activity.StorePublishRefusedReasonActivity;
import com.garleza.store.tip.StoreCauseInfoActivity;

public final class RouterMapping_store {

	public static final void map() {
		Routers.map("storeMain", StoreMainActivity.class, null, null);
		Routers.map("storeMyAuth", StoreMyAuthenticationActivity.class, null, null);
		Routers.map("storeCompanyAuth", StoreCompanyAuthActivity.class, null, null);
		// Unlike the other five, these two strings include a query part with a %s placeholder,
		// named isMyPublish and reason; each is registered exactly as written.
		Routers.map("storeMyShop?isMyPublish=%s", StoreMyShopActivity.class, null, null);
		Routers.map("storePublishRefusedReason?reason=%s", StorePublishRefusedReasonActivity.class, null, null);
		Routers.map("storeTalentMarket", StoreTalentMarketActivity.class, null, null);
		Routers.map("storeCauseInfo", StoreCauseInfoActivity.class, null, null);
	}
}
