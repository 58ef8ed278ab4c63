/*
 * Displays a moderation reason screen reached through the "storeCauseInfo" route. init reads the
 * "info" and "value" string extras into two text views. It substitutes a fixed takedown notice
 * when info is null or empty, and hides the value view when value is null or empty.
 */
package com.garleza.store.tip;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.ui.views.TitleView;

/**
 * 详细说明
 */
@Router("storeCauseInfo")
public class StoreCauseInfoActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_cause_info;
    }

    @Override
    protected void init() {
        TitleView mTitleView = (TitleView) findViewById(R.id.titleView);
        TextView mInfo = (TextView) findViewById(R.id.tv_info);
        TextView mValue = (TextView) findViewById(R.id.tv_value);
        mTitleView.setMiddleText("详细原因");
        String info = getIntent().getExtras().getString("info");
        String value = getIntent().getExtras().getString("value");
        if (TextUtils.isEmpty(info)) {
            mInfo.setText("信息违规被审核下架说明");
        } else {
            mInfo.setText(info);
        }
        // GONE rather than INVISIBLE, so an empty value view takes no layout space.
        if (TextUtils.isEmpty(value)) {
            mValue.setVisibility(View.GONE);
        } else {
            mValue.setText(value);
        }
    }
}
