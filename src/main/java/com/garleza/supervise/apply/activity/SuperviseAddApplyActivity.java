/*
 * Hosts the supervision-apply flow in one full-screen FrameLayout built in code, and picks the
 * first fragment from the intent's "type" extra. TYPE_ADD opens the company-check step; any other
 * value opens the apply-info screen, including a missing extra, which reads as 0. A back press
 * goes to popBackStack.
 */
package com.garleza.supervise.apply.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.supervise.R;
import com.garleza.supervise.apply.fragment.SuperviseApplyInfoFragment;
import com.garleza.supervise.apply.fragment.SuperviseCheckCompanyFragment;

/**
 * @describe 添加申请
 */
@Router("superviseApply")
public class SuperviseAddApplyActivity extends BaseActivity {

    public static final int TYPE_ADD = 1;

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource is given, because init() builds the content view in code and sets it.
        return 0;
    }

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        FrameLayout view = new FrameLayout(this);
        // The container takes its id from getFragmentContentId, so the id the fragments are placed
        // into is the id of this view.
        view.setId(getFragmentContentId());
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // For example, type 1 gives SuperviseCheckCompanyFragment, while type 0 or 2 gives
        // SuperviseApplyInfoFragment.
        startFragment(type == TYPE_ADD ? new SuperviseCheckCompanyFragment() : new SuperviseApplyInfoFragment());
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }
}
