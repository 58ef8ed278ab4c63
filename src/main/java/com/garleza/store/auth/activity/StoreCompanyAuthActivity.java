package com.garleza.store.auth.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.auth.fragment.StoreCompanyAuthFragment;

/**
 * 商家（企业）认证
 *
 * @see StoreCompanyAuthFragment
 */
@Router("storeCompanyAuth")
public class StoreCompanyAuthActivity extends BaseActivity {

    @Override
    protected void init() {
        // The container is built in code because getContentViewLayoutID returns 0. The fragment
        // sets RESULT_OK and finishes this activity after a successful submit.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
        replaceFragment(new StoreCompanyAuthFragment());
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
