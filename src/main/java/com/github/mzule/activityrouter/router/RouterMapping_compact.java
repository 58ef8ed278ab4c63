/*
 * Registers the contract payment, receipt and settlement screens under route strings, passing null
 * for the last two arguments of Routers.map.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.compact.clearcompact.activity.CompactClearApplyDetailActivity;
import com.garleza.compact.clearcompact.activity.CompactClearMainActivity;
import com.garleza.compact.paymentcompact.activity.CompactInfoActivity;
import com.garleza.compact.paymentcompact.activity.CompactPaymentDetailActivity;
import com.garleza.compact.paymentcompact.activity.CompactPaymentListActivity;
import com.garleza.compact.paymentcompact.activity.CompactPaymentListSelectActivity;
import com.garleza.compact.paymentcompact.activity.CompactReceiptDetailActivity;

public final class RouterMapping_compact {

	public static final void map() {
		Routers.map("contractPaymentList", CompactPaymentListActivity.class, null, null);
		// contractPaymentDetail, compactReceiptDetail and compactClearDetail are strings that
		// ApproveUtil.getApprovePath returns, so approval lists reach these detail screens by menu
		// id.
		Routers.map("contractPaymentDetail", CompactPaymentDetailActivity.class, null, null);
		Routers.map("contractPaymentListSelect", CompactPaymentListSelectActivity.class, null, null);
		// The route named compactClearList opens CompactInfoActivity from the payment package, not
		// a class from the clearcompact package.
		Routers.map("compactClearList", CompactInfoActivity.class, null, null);
		Routers.map("compactReceiptDetail", CompactReceiptDetailActivity.class, null, null);
		Routers.map("compactClearMain", CompactClearMainActivity.class, null, null);
		Routers.map("compactClearDetail", CompactClearApplyDetailActivity.class, null, null);
	}
}
