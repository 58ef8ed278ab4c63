/*
 * Hosts either the feedback page or the settings page in a container built in code, chosen by the
 * "whoPage" extra that startActivity puts on the intent. A value of 0 selects feedback, and 1, any
 * other value or a missing extra selects settings.
 */
package com.garleza.qdbb.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.qdbb.R;
import com.garleza.qdbb.my.fragment.BbAdviceFragment;
import com.garleza.qdbb.my.fragment.BbSettingFragment;

public class BbSetActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource is given, because init builds and sets the content view itself.
        return 0;
    }

    @Override
    protected void init() {
        FrameLayout contentView = new FrameLayout(this);
        // The container id must equal getFragmentContentId so that startFragment can find where to
        // place the fragment.
        contentView.setId(getFragmentContentId());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView, lp);
        // A missing extra defaults to 1, which selects the settings page.
        int mWho = getIntent().getIntExtra("whoPage", 1);

        switch (mWho) {
            case 0:
                startFragment(new BbAdviceFragment());//意见反馈
                break;
            case 1:
                startFragment(new BbSettingFragment());//设置
                break;
            default:
                startFragment(new BbSettingFragment());//设置
                break;
        }

    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    public static void startActivity(Context context, int whoPage) {
        Intent intent = new Intent(context, BbSetActivity.class);
        intent.putExtra("whoPage", whoPage);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to popBackStack instead of the default back handling.
        popBackStack();
    }
}
