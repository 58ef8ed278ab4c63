/*
 * Hosts StoreChangeStateFragment in a FrameLayout built in code instead of an inflated layout,
 * which is why getContentViewLayoutID returns 0.
 */
package com.garleza.store.shop.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.shop.fragment.StoreChangeStateFragment;

/**
 * 更改状态
 */
public class StoreChangeStateActivity extends BaseActivity {
    @Override
    protected void init() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The layout takes the fragment container id, so startFragment has a view to place the
        // fragment in.
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout,new ViewGroup.LayoutParams(-1,-1));
        startFragment(new StoreChangeStateFragment());


    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    public void onBackPressed() {
        // Back presses pop the fragment stack instead of using the default activity behavior.
        popBackStack();
    }
}
