/*
 * Reachable through the router path mineSettingWeb, this screen inflates my_activity_web_page
 * through the base activity's layout hook.
 */
package com.garleza.my.setting.activity;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.my.R;

@Router(value = "mineSettingWeb")
public class MyWebPageActivity extends BaseActivity {

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_web_page;
    }
}
