package com.garleza.store.auth.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.auth.fragment.StoreChooseIndustryFragment;

/**
 * 选择行业：一级行业，再选子行业
 *
 * @see StoreChooseIndustryFragment
 */
public class StoreChooseIndustryActivity extends BaseActivity {

    @Override
    protected void init() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
        // A null bean loads the top level; the fragment pushes the second level itself.
        startFragment(StoreChooseIndustryFragment.newInstance(null, false));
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
        // Back leaves the second level first, then closes the picker.
        popBackStack();
    }
}
