/*
 * Shows the bb_activity_web_page layout, and init leaves it as it is without loading anything.
 */
package com.garleza.qdbb.my.activity;

import com.garleza.base.activity.BaseActivity;
import com.garleza.qdbb.R;

public class BbWebPageActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_activity_web_page;
    }

    @Override
    protected void init() {

    }



}
