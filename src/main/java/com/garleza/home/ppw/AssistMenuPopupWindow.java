/*
 * Shows a full-screen popup holding a three-column vertical grid of menu items; it closes on an
 * outside touch or a tap on its background. The constructor builds the grid once, over a list that
 * this window owns. show then replaces that list's contents in place, refreshes the adapter and
 * anchors the popup below the given view, so the adapter always reads the same list instance.
 */
package com.garleza.home.ppw;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.home.R;
import com.garleza.home.adapter.ControlMenuGridAdapter;
import com.garleza.home.bean.MenuListBean;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AssistMenuPopupWindow extends BasePopupWindow {
    private final ControlMenuGridAdapter.MenuAdapter mMenuAdapter;
    /**
     * The adapter is given this exact list, so it must be changed in place and never reassigned.
     */
    private final List<MenuListBean> mMenuList = new ArrayList<MenuListBean>();

    public AssistMenuPopupWindow(Activity activity) {
        super(View.inflate(activity, R.layout.pop_office, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(R.color.ui_def_transparent));
        setBackgroundDrawable(cd);
        setOutsideTouchable(true);

        View contentView = getContentView();
        // A tap on the content background, not on a grid item, closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView mPopRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_pop);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mPopRecycler.setLayoutManager(layoutManager);
        mMenuAdapter = new ControlMenuGridAdapter.MenuAdapter(mMenuList,
                4000000);
        mPopRecycler.setAdapter(mMenuAdapter);
    }

    public void show(View view, List<MenuListBean> list) {
        // Clearing first means a null list leaves the grid empty instead of showing the previous
        // items.
        mMenuList.clear();
        if (list != null) {
            mMenuList.addAll(list);
        }
        mMenuAdapter.notifyDataSetChanged();
        showAsDropDown(view);
    }
}
