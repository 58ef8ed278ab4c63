/*
 * Entry screen, routed as "compactClearMain". Its two buttons open CompactClearListActivity for
 * receipt or payment contracts, each passing on this screen's menuName extra.
 */
package com.garleza.compact.clearcompact.activity;

import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.compact.R;

/**
 * Description : 结算合同
 */
@Router("compactClearMain")
public class CompactClearMainActivity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.compact_activity_clear_main;
    }

    /**
     * 应收结算
     */
    @OnClick({R.id.tv_receipt})
    void receiptClick() {
        // isMyManage is false here; the managed list is reached from the list screen's mine
        // action.
        CompactClearListActivity.startActivity(this, true, false, getIntent().getStringExtra("menuName"));
    }

    /**
     * 应付结算
     */
    @OnClick({R.id.tv_payment})
    void paymentClick() {
        CompactClearListActivity.startActivity(this, false, false, getIntent().getStringExtra("menuName"));
    }
}
