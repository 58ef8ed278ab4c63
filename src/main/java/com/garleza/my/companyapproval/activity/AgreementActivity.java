/*
 * Displays the agreement layout and adds no behaviour of its own in init.
 */
package com.garleza.my.companyapproval.activity;

import com.garleza.base.activity.BaseActivity;
import com.garleza.my.R;

public class AgreementActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_agreement;
    }

    @Override
    protected void init() {

    }
}
