/*
 * Hosts the department browser: it builds a full-screen FrameLayout in code, gives it the fragment
 * container id, and starts a DepartmentShowFragment for the stored company with an empty org id
 * and the company name as title. Deeper levels are pushed as further fragments into the same
 * container.
 */
package com.garleza.contacts.department;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.contacts.R;
import com.garleza.model.util.SpUtil;

@Router("contactsDepartmentShow")
public class DepartmentShowActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        // Returns 0 because init builds and sets the content view itself instead of inflating a
        // layout.
        return 0;
    }

    @Override
    protected void init() {
        // 初始化 外部 mainContainer 以使用Fragment
        FrameLayout flContent = new FrameLayout(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT);
        flContent.setLayoutParams(lp);
        // Uses the same id that getFragmentContentId reports, so fragments started later are
        // placed into this frame.
        flContent.setId(getFragmentContentId());
        setContentView(flContent);


        // An empty org id is passed here; the fragment sends it unchanged to the presenter's
        // request.
        DepartmentShowFragment fragment = DepartmentShowFragment.newInstance(SpUtil.getCompanyId(), "", SpUtil
                .getCompanyName());
        startFragment(fragment);

    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    public void onBackPressed() {
        // Back pops the fragment back stack, so department levels opened from child rows are left
        // one at a time.
        popBackStack();
    }
}
