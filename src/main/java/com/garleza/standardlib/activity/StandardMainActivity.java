/*
 * Hosts the standard library's main fragment and is reached through the router path
 * standardLibMain. Instead of inflating a layout, init builds a full-size FrameLayout that carries
 * the fragment container id, then puts a new StandardMainFragment in it.
 */
package com.garleza.standardlib.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.standardlib.R;
import com.garleza.standardlib.fragment.StandardMainFragment;

@Router(value = {"standardLibMain"})
public class StandardMainActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        // Returns 0 because init sets the content view itself.
        return 0;
    }

    @Override
    protected void init() {

        //标准库主界面
        //设置根布局
        FrameLayout rootFrameLayout = new FrameLayout(this);
        // Gives the frame the same id that getFragmentContentId returns, so this frame is the
        // fragment's container.
        rootFrameLayout.setId(getFragmentContentId());
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootFrameLayout, rootParams);
        StandardMainFragment fragment = StandardMainFragment.newInstance(true);
        replaceFragment(fragment);
        // Marks the fragment visible right away, since no pager is here to do it.
        fragment.setUserVisibleHint(true);

    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }
}
