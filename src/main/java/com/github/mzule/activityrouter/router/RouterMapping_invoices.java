/*
 * Maps invoice route strings to activities. Two routes reuse the activity class names as their
 * strings, and these are the strings ApproveUtil returns for the add-invoice and void-invoice menu
 * ids.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.invoices.activity.InvoicesAddApproveActivity;
import com.garleza.invoices.activity.InvoicesDelApproveActivity;
import com.garleza.invoices.activity.InvoicesDetailsActivity;
import com.garleza.invoices.activity.InvoicesMainActivity;

public final class RouterMapping_invoices {

	public static final void map() {
		Routers.map("InvoicesDetailsActivity", InvoicesDetailsActivity.class, null, null);
		Routers.map("InvoicesAddApproveActivity", InvoicesAddApproveActivity.class, null, null);
		Routers.map("InvoicesDelApproveActivity", InvoicesDelApproveActivity.class, null, null);
		Routers.map("invoicesMain", InvoicesMainActivity.class, null, null);
	}
}
