/*
 * Registers ten user-center screens with Routers.map, pairing each string key with one activity
 * class and leaving the invoker and last argument null, so none of these entries runs code.
 */
package com.github.mzule.activityrouter.router;

import com.garleza.my.company.CompanyDetailActivity;
import com.garleza.my.company.auth.CompanyAuthActivity;
import com.garleza.my.companyapproval.activity.AddUseActivity;
import com.garleza.my.companyapproval.activity.BuyServiceActivity;
import com.garleza.my.companyapproval.activity.CompanyApprovalActivity;
import com.garleza.my.setting.activity.MyAdviceActivity;
import com.garleza.my.setting.activity.MySettingActivity;
import com.garleza.my.setting.activity.MySettingInfoActivity;
import com.garleza.my.setting.activity.MyWebPageActivity;
import com.garleza.my.stat.StatisticActivity;

public final class RouterMapping_usercent {

	public static final void map() {
		// Keys do not follow class names: this _info key is paired with CompanyAuthActivity, while
		// the shorter my_act_company_detail key below is paired with CompanyDetailActivity.
		Routers.map("my_act_company_detail_info", CompanyAuthActivity.class, null, null);
		Routers.map("my_act_company_detail", CompanyDetailActivity.class, null, null);
		// addMineServiceBuy goes to AddUseActivity and mineServiceBuy goes to BuyServiceActivity,
		// so find a target by its key, not by similar wording.
		Routers.map("addMineServiceBuy", AddUseActivity.class, null, null);
		Routers.map("mineServiceBuy", BuyServiceActivity.class, null, null);
		Routers.map("my_act_company_approval", CompanyApprovalActivity.class, null, null);
		Routers.map("mineUsercentAdvice", MyAdviceActivity.class, null, null);
		Routers.map("mineUsercentsetting", MySettingActivity.class, null, null);
		Routers.map("mineSettingInfo", MySettingInfoActivity.class, null, null);
		Routers.map("mineSettingWeb", MyWebPageActivity.class, null, null);
		Routers.map("statisticsAct", StatisticActivity.class, null, null);
	}
}
