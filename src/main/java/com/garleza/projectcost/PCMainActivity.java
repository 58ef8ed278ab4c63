/*
 * Hosts the project-cost screens in a full-screen container built in code, since no layout
 * resource is supplied, and picks its one fragment from the launching intent. With no "projectId"
 * extra it shows the main fragment. With one, it opens the cost list fragment and passes on the
 * project, the supplier type and the filter bean, marking the list as a follow-on page.
 */
package com.garleza.projectcost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.projectcost.fragment.PcCostListFragment;
import com.garleza.projectcost.fragment.PcMainFragment;

@Router({"projectCostMain"})
public class PCMainActivity extends BaseActivity{
    @Override
    protected void init() {
        // The container takes the id from getFragmentContentId so that replaceFragment can place
        // fragments into it. Because getContentViewLayoutID returns 0, the content view is set
        // here instead.
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(getFragmentContentId());
        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String projectId = getIntent().getStringExtra("projectId");
        // This defaults to 0 when the extra is absent, and 0 matches none of the title branches
        // below.
        int mSupplierType = getIntent().getIntExtra("supplierType",0);
        PcWindowsItemUiBean pcWindowsItemUiBean = getIntent().getParcelableExtra("bean");
        if (TextUtils.isEmpty(projectId)){
            replaceFragment(new PcMainFragment());
        }else{
            PcCostListFragment fragment = new PcCostListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("projectId", projectId);
            bundle.putString("date", "");
            bundle.putInt("type",mSupplierType);
            bundle.putParcelable("bean",pcWindowsItemUiBean);
            bundle.putBoolean("next", true);
            // Supplier types 1, 2 and 3 choose the labour, machinery and material titles. Any
            // other value leaves the "title" argument unset.
            if (mSupplierType ==1){
                bundle.putString("title", "人工");
            }else if (mSupplierType ==2){
                bundle.putString("title","机械");
            }else if (mSupplierType ==3){
                bundle.putString("title", "材料");
            }
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        }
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
