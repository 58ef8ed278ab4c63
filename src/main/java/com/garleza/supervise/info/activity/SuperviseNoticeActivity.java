/*
 * Shows a notice screen opened through the router name on the class, and fills one table row with
 * the "title" string taken from the launching intent.
 */
package com.garleza.supervise.info.activity;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.supervise.R;
import com.garleza.ui.views.TableLinearLayout;

/**
 * 监管通知
 */
@Router("superviseRegulateNotice")
public class SuperviseNoticeActivity extends BaseActivity {
    @Override
    protected void init() {
        TableLinearLayout tllOrgName = (TableLinearLayout) findViewById(R.id.tll_org_name);
        tllOrgName.setRightText(getIntent().getStringExtra("title"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.supervise_activity_notice;
    }
}
