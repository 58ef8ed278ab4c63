/*
 * Shows a list of provinces fetched by the presenter and marks the one whose name prefix was
 * passed in the intent. Tapping a row moves the highlight to that province and opens
 * CitySelectActivity with the province id. Data flows from getProvince through getProvinceSuccess
 * into the adapter, and the adapter's rows feed onItemClick.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.my.R;
import com.garleza.my.companyapproval.adapter.ProvinceSelectAdapter;
import com.garleza.my.companyapproval.bean.ProvinceListItemBean;
import com.garleza.my.companyapproval.contract.ProvinceSelectContract;
import com.garleza.my.companyapproval.presenter.ProvinceSelectPresenter;
import com.garleza.ui.views.TitleView;

import java.util.List;

/**
 * 选择省份
 */

public class ProvinceSelectActivity extends BaseLoadActivity<ProvinceSelectPresenter> implements ProvinceSelectContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.media_result)
    RecyclerView mRecyclerView;
    private ProvinceSelectAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID ( ) {
        return R.layout.my_activity_province_select;
    }

    @Override
    protected ProvinceSelectPresenter createPresenter ( ) {
        return new ProvinceSelectPresenter();
    }

    @Override
    protected void init ( ) {
        // Precondition: the launching intent must supply "provincename", because isEmpty is called
        // on it without a null check.
        String provincename = getIntent().getStringExtra("provincename");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // A non-empty name is cut to its first three characters, so it must be at least three
        // characters long or substring throws. An empty name passes "" and nothing is pre-marked.
        mAdapter = new ProvinceSelectAdapter(R.layout.my_item_provincecity_select, provincename.isEmpty() ? "" :
                provincename.substring(0, 3));
        // The adapter is tied to the RecyclerView before it is set, so BaseQuickAdapter can find
        // its bound list.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getProvince();
    }


    @Override
    public void getProvinceSuccess (List<ProvinceListItemBean> response ) {
        // An empty result leaves the adapter's current rows in place instead of clearing them.
        if (!response.isEmpty())
            mAdapter.setNewData(response);
    }

    @Override
    public void onItemClick (BaseQuickAdapter adapter, View view, int position ) {
        String name = mAdapter.getData().get(position).getProvinceName();
        String id = mAdapter.getData().get(position).getProvinceId();
        // The full name of the tapped province becomes the selection, and notifyDataSetChanged
        // redraws every row so the highlight moves.
        mAdapter.setProvince(name);
        mAdapter.notifyDataSetChanged();
        // The city screen is opened on top without finishing this one, so the user can come back
        // to this list.
        Intent intent = new Intent(this, CitySelectActivity.class);
        intent.putExtra("provinceid", id);
        startActivity(intent);

    }
}
