/*
 * Hosts the business-scope picker fragments and is started for a result. init builds a FrameLayout
 * container in code, then shows the top-level list when no ID extra is present, or a child list
 * for that ID otherwise. The static starters put the ID and isFirstLogin extras, and the fragments
 * read them back from this activity's intent.
 */
package com.garleza.qdbb.login.business.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.business.fragment.BbBusinessFragment;
import com.garleza.qdbb.login.business.fragment.BbChildBusinessFragment;

public class BbBusinessActivity extends BaseActivity {

    private String mId;

    @Override
    protected int getContentViewLayoutID() {
        // Returns 0 because init builds the content view itself and sets it.
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    protected void init() {
        FrameLayout layout = new FrameLayout(this);
        // The container takes the fragment container id so that startFragment places fragments
        // inside it.
        layout.setId(getFragmentContentId());
        setContentView(layout);

        mId = getIntent().getStringExtra("ID");

        // When a child list is opened directly, it gets the fixed title and a null path, so it
        // starts with an empty list of chosen beans.
        startFragment(TextUtils.isEmpty(mId) ? new BbBusinessFragment() : BbChildBusinessFragment.newInstance(mId, "主营业务", null));
    }

    @Override
    public void onBackPressed() {
        // Back is routed to popBackStack instead of the default handling.
        popBackStack();
    }


    public static void startActivity(Activity activity, String id, int requestCode) {
        startActivity(activity, id, requestCode, false);
    }

    public static void startActivity(Activity activity, String id, int requestCode, boolean isFirstLogin) {
        Intent intent = new Intent(activity, BbBusinessActivity.class);
        // A null id adds no ID extra, so init's isEmpty check picks BbBusinessFragment.
        if (id != null) {
            intent.putExtra("ID", id);
        }
        intent.putExtra("isFirstLogin", isFirstLogin);
        activity.startActivityForResult(intent, requestCode);
    }
}
