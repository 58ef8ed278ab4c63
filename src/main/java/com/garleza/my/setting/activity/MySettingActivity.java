/*
 * Hosts the settings screen as one fragment inside a frame that init builds in code instead of
 * taking a layout from getContentViewLayoutID.
 */
package com.garleza.my.setting.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.my.R;
import com.garleza.my.setting.fragment.MySettingFragment;

@Router("mineUsercentsetting")
public class MySettingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected void init() {
        FrameLayout frameLayout = new FrameLayout(this);
        // The frame's id must equal getFragmentContentId so that startFragment can find the
        // container for MySettingFragment.
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startFragment(new MySettingFragment());
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    public void onBackPressed() {
        // Back presses go to popBackStack instead of the default activity back behaviour.
        popBackStack();
    }
}
