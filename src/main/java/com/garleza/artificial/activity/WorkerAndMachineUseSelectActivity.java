/*
 * Lets the user pick between two fixed usage modes, by time or by worker, and returns the choice
 * to the caller. init sets up the list, passes the current selection from the intent to the
 * adapter, and fills it with two locally built items; no request is made. A tap sends the item's
 * name and id back with RESULT_OK and finishes the screen.
 */
package com.garleza.artificial.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.artificial.adapter.WorkerAndMachineUseSelectAdapter;
import com.garleza.artificial.bean.WorkerAndMachineUseBean;
import com.garleza.base.activity.BaseActivity;
import com.garleza.mq.R;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WorkerAndMachineUseSelectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    private WorkerAndMachineUseSelectAdapter mAdapter;
    /**
     * Current selection from the select_type_worker_and_machine_use extra. It is null when the
     * caller sends none.
     */
    private String mSelectedType;

    @Override
    protected void init() {
        mTitleView.setMiddleText(getString(com.garleza.cost.R.string.cost_art_worker_usetype));
        mSelectedType = getIntent().getStringExtra("select_type_worker_and_machine_use");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter receives the current selection so it can mark the matching row.
        mAdapter = new WorkerAndMachineUseSelectAdapter(com.garleza.cost.R.layout.cost_base_item_select, mSelectedType);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        List<WorkerAndMachineUseBean> list = new ArrayList<>();
        // The ids are the strings "1" for by-time and "2" for by-worker. The caller receives the
        // id as value_worker_and_machine_use and the label as name_worker_and_machine_use.
        list.add(new WorkerAndMachineUseBean("1", getString(com.garleza.cost.R.string.cost_art_bytime)));
        list.add(new WorkerAndMachineUseBean("2", getString(com.garleza.cost.R.string.cost_art_byworker)));
        mAdapter.setNewData(list);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_art_activity_select_worker_machine;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The item is read back from the adapter, so the tapped position maps directly to one of
        // the two entries built in init.
        WorkerAndMachineUseBean item = (WorkerAndMachineUseBean) adapter.getItem(position);
        intent.putExtra("name_worker_and_machine_use", item.workerName);
        intent.putExtra("value_worker_and_machine_use", item.workerId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
