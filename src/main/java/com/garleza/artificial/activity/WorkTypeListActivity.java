/*
 * Lists work types for selection and returns the chosen one to the caller. initData reads the
 * current selection and hides the search box. onLoad asks the presenter for the type list. A tap
 * puts the item's dictionary name and value into the result and closes the screen.
 */
package com.garleza.artificial.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.artificial.adapter.WorkTypeSelectAdapter;
import com.garleza.artificial.contract.WorkTypeListContract;
import com.garleza.artificial.presenter.WorkTypePresenter;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class WorkTypeListActivity extends BaseSearchListActivity<WorkTypePresenter>
        implements WorkTypeListContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Current selection from the workType extra, handed to the adapter when it is created.
     */
    private String mWorkType;
    private WorkTypeSelectAdapter mAdapter;

    @Override
    protected void initData() {
        super.initData();
        mWorkType = getIntent().getStringExtra("workType");
        mTitleView.setMiddleTextRes(R.string.cost_art_work_type);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    protected WorkTypePresenter createPresenter() {
        return new WorkTypePresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is created once and reused. mWorkType is captured at this point, so the
        // extra only reaches the adapter if initData ran first.
        if (mAdapter == null) {
            mAdapter = new WorkTypeSelectAdapter(R.layout.cost_base_item_select, mWorkType);
            mAdapter.setOnItemClickListener(this);
        }
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored; every load requests the whole list.
        mPresenter.getTypeList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Returned under name_work_type and value_work_type together with RESULT_OK.
        intent.putExtra("name_work_type", mAdapter.getData().get(position).getDictItemName());
        intent.putExtra("value_work_type", mAdapter.getData().get(position).getDictItemValue());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
