package com.garleza.store.publish.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.publish.fragment.StorePublishSuccessFragment;

/**
 * 发布成功（支付完成后）
 *
 * @see StorePublishSuccessFragment
 */
public class StorePublishSuccessActivity extends BaseActivity {

    @Override
    protected void init() {
        // The publish has gone through: callers act only on RESULT_OK, however this screen is left.
        setResult(RESULT_OK);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
        StorePublishSuccessFragment fragment = new StorePublishSuccessFragment();
        // skipType, goodsId and the other extras are the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment);
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }
}
