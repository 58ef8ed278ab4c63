/*
 * Hosts the department configuration fragments in a container that is built in code, not from a
 * layout. init builds the container and asks the presenter for the company's organisation list.
 * The presenter then calls showDepartment with the root department id, which pushes the first
 * fragment with the company name as its only path entry. Back presses pop the fragment stack.
 */
package com.garleza.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.contacts.R;
import com.garleza.contacts.contract.DepartmentConfigContract2;
import com.garleza.contacts.fragment.DepartmentConfigFragment;
import com.garleza.contacts.presenter.DepartmentConfigPresenter2;

import java.util.ArrayList;

/**
 * 组织结构
 */
public class DepartmentConfigActivity extends BaseLoadActivity<DepartmentConfigPresenter2>
        implements DepartmentConfigContract2.View {

    private static final String COMPANY_NAME = "company_name";
    /**
     * This activity writes this key into the start intent but never reads it.
     */
    public static final String IS_TRANSFE = "is_transfer";//是否可移交

    private FrameLayout mFrameLayout;
    private String mCompanyName;

    @Override
    protected void init() {
        mFrameLayout = new FrameLayout(this);
        // The frame takes the id that getFragmentContentId returns, so it is the container that
        // hosts the fragments.
        mFrameLayout.setId(getFragmentContentId());
        mFrameLayout.setBackgroundResource(R.color.bg_Gray);
        setContentView(mFrameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Can be null if the activity is started without the extra. It is then passed on as the
        // first path name.
        mCompanyName = getIntent().getStringExtra(COMPANY_NAME);
        mPresenter.getCompanyOrgAllList();
    }

    /**
     * Started for a result, so the caller chooses the request code.
     */
    public static void startActivity(Activity activity, String companyName, boolean isTransfer, int requestCode) {
        Intent intent = new Intent(activity, DepartmentConfigActivity.class);
        intent.putExtra(COMPANY_NAME, companyName);
        intent.putExtra(IS_TRANSFE, isTransfer);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        // Zero here because init calls setContentView itself.
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @Override
    public void showDepartment(long departmentId) {
        // Capacity 1 because the path starts with only the company name. The fragment receives
        // this list together with the department id.
        ArrayList<String> names = new ArrayList<>(1);
        names.add(mCompanyName);
        DepartmentConfigFragment fragment = DepartmentConfigFragment.newInstance(departmentId, names);
        startFragment(fragment);
    }

    @Override
    protected DepartmentConfigPresenter2 createPresenter() {
        return new DepartmentConfigPresenter2();
    }

    @Override
    public void onBackPressed() {
        // Pops the fragment stack instead of using the default back behaviour.
        popBackStack();
    }
}
