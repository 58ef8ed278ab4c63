/*
 * Lets the user pick one scheduling type from a list supplied by the caller and returns the
 * choice. The caller passes the current name in "name_arrange_type" and the list in "listdata". A
 * tap puts the picked item's dictItemName and dictItemValue into the result under
 * "name_arrange_type" and "value_arrange_type", with RESULT_OK, and closes the screen.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.artificial.bean.SchedulingTypeListBean;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.adapter.ChooseArrangeAdapter;

import java.util.List;

public class ChooseArrangeActivity extends BaseActivity{

    @BindView(R.id.ll_title)
    RecyclerView mRecyclerView;

    private String mSelectArrangeName;

    private ChooseArrangeAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_base_activity_arrange_choose;
    }

    @Override
    protected void init() {
        Intent in = getIntent();
        mSelectArrangeName = in.getStringExtra("name_arrange_type");
        // Unchecked cast of a Serializable extra, so the caller must put a List of
        // SchedulingTypeListBean under "listdata".
        List<SchedulingTypeListBean> list = (List<SchedulingTypeListBean>) in.getSerializableExtra("listdata");

        UIUtil.setDefaultRecyclerView(mRecyclerView);

        // The adapter is given the currently selected name together with the item layout.
        mAdapter = new ChooseArrangeAdapter(R.layout.cost_base_item_select, mSelectArrangeName);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setNewData(list);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Both values are read from the adapter's data at the tapped position, so they
                // always come from the same item.
                intent.putExtra("name_arrange_type",mAdapter.getData().get(position).dictItemName);
                intent.putExtra("value_arrange_type", mAdapter.getData().get(position).dictItemValue);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * Leaving by Back never calls setResult, so the caller receives RESULT_CANCELED with no data.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
