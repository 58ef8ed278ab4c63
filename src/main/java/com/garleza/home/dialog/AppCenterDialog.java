/*
 * Dialog titled 应用中心 that lists the menu entries handed in through its arguments. The caller must
 * put an ArrayList of MenuListBean under DATA before showing it, because init reads the arguments
 * without a null check. Entries render in a grid via ControlMenuGridAdapter, and the title's left
 * button closes the dialog.
 */
package com.garleza.home.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.adapter.ControlMenuGridAdapter;
import com.garleza.home.bean.MenuListBean;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;

public class AppCenterDialog extends BaseDialog {


    public static final String DATA = "data";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_normal_list;
    }

    @Override
    protected void init() {
        ArrayList<MenuListBean> menuListBeen = getArguments().getParcelableArrayList(DATA);
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setMiddleText("应用中心");
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows dismissal even after the host's state is saved, so a late tap does not
                // throw.
                dismissAllowingStateLoss();
            }
        });
        RecyclerView recycler = (RecyclerView) findViewById(R.id.recycler);
        UIUtil.setDefaultRecyclerView(recycler);
        // The adapter gets a null second argument, a fixed colour string, the number 2000000 and
        // this recycler's own recycled view pool.
        recycler.setAdapter(new ControlMenuGridAdapter(mActivity,null,menuListBeen,"#50afee", 2000000,recycler.getRecycledViewPool()));
    }
}
