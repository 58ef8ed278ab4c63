/*
 * Shows one organization level of a company: it reads company id, org id and title from its
 * arguments, sets the title, and asks the presenter for that org. When showDepartment is called it
 * builds a vlayout DelegateAdapter from DepartmentShowHelper's sub-adapters. Rows for child
 * organizations start a new instance of this fragment, so each level is its own fragment. The
 * layout manager created in init must exist before showDepartment runs, since the adapter is bound
 * to it.
 */
package com.garleza.contacts.department;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.model.util.SpUtil;
import com.garleza.mq.R;
import com.garleza.ui.views.TitleView;

public class DepartmentShowFragment extends BaseLoadFragment<DepartmentShowPresenter> implements DepartmentShowContract
        .View {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private String mCompanyId;
    private String mOrgId;
    private String mOrgName;

    /**
     * Packs the three values into the fragment arguments, which Android keeps across fragment
     * re-creation; init reads them back by the same keys.
     */
    public static DepartmentShowFragment newInstance(String companyId, String orgId, String title) {

        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        args.putString("orgId", orgId);
        args.putString("title", title);
        DepartmentShowFragment fragment = new DepartmentShowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in init and shared with the DelegateAdapter built in showDepartment.
     */
    private VirtualLayoutManager mLayoutManager;

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCompanyId = arguments.getString("companyId");
            mOrgId = arguments.getString("orgId");
            String title = arguments.getString("title");
            // An empty or missing title falls back to the stored company name, so every level
            // still gets a middle heading.
            if (TextUtils.isEmpty(title)) {
                title = SpUtil.getCompanyName();
            }
            mOrgName = title;
            mTitleView.setMiddleText(mOrgName);
            //开始处理布局
            mLayoutManager = new VirtualLayoutManager
                    (mActivity);
            mRecycler.setHasFixedSize(true);
            mRecycler.setLayoutManager(mLayoutManager);

            // The request is made only when arguments exist; without them nothing is loaded and
            // the list stays empty.
            mPresenter.queryCompanyOrgUserList(mCompanyId, mOrgId);

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_fragment_department_show;
    }

    @Override
    protected DepartmentShowPresenter createPresenter() {
        return new DepartmentShowPresenter();
    }

    @Override
    public void showDepartment(MyCompanyOrganBean bean) {

        DepartmentShowHelper helper = new DepartmentShowHelper(mActivity, bean, mOrgName);
        // The left text shows the loaded org's own name, while the middle text keeps the title
        // passed in.
        mTitleView.setLeftText(bean.orgName);


        // A new DelegateAdapter is built on each call and replaces the previous one; the true flag
        // is vlayout's hasConsistItemType, which lets views of the same item type be shared across
        // sub-adapters.
        DelegateAdapter adapter = new DelegateAdapter(mLayoutManager, true);
        adapter.setAdapters(helper.getAdapters());
        mRecycler.setAdapter(adapter);


    }

}
