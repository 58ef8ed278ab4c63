/*
 * Shows the rejection reason passed in the reason extra, which the router pattern fills from its
 * reason placeholder.
 */
package com.garleza.store.shop.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.cost.R;

/**
 * 审核不通过原因
 */
@Router("storePublishRefusedReason?reason=%s")
public class StorePublishRefusedReasonActivity extends BaseActivity {

    private static final String REASON = "reason";
    @BindView(R.id.tv_reason)
    TextView mTvReason;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_dialog_publish_refused_reason;
    }

    @Override
    protected void init() {
        // The result is set to RESULT_OK before anything else, so the caller receives it however
        // this screen is closed.
        setResult(RESULT_OK);
        mTvReason.setText(getIntent().getStringExtra(REASON));
    }


}
