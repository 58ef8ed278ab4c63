/*
 * Lets the user pick one large area from a list loaded by the presenter and sends the choice out
 * over the event bus. The name of the current area arrives in the orgName extra and is shown in a
 * header row above the list. getLargeAreaListSuccess fills the list when results arrive. A tap
 * posts the chosen area's name and code, then closes the screen.
 */
package com.garleza.standardlib.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.standardlib.R;
import com.garleza.standardlib.adapter.StandardLargeAreaAdapter;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.standardlib.bean.StandardLargeAreaBean;
import com.garleza.standardlib.contract.StandardLargeAreaContract;
import com.garleza.standardlib.presenter.StandardLargeAreaPresenter;

import java.util.List;

public class StandardLargeAreaActivity extends BaseLoadActivity<StandardLargeAreaPresenter>
    implements StandardLargeAreaContract.View, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;

  private StandardLargeAreaAdapter mAdapter;

  private String mLargeAreaName;

  @Override
  protected int getContentViewLayoutID() {
    // Reuses the province selection layout, which supplies the recyclerView id bound above.
    return R.layout.standard_activity_province_select;
  }

  @Override
  protected StandardLargeAreaPresenter createPresenter() {
    return new StandardLargeAreaPresenter();
  }

  @Override
  protected void init() {

    mLargeAreaName = getIntent().getStringExtra("orgName");
    View headerView = LayoutInflater.from(this).inflate(R.layout.standard_heard_province, null);
    TextView nowSelectArea = (TextView) headerView.findViewById(R.id.tv_nowprovince);
    // If the orgName extra is absent, setText receives null and the header shows no text.
    nowSelectArea.setText(mLargeAreaName);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setHasFixedSize(true);

    mAdapter = new StandardLargeAreaAdapter();
    mAdapter.bindToRecyclerView(mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.addHeaderView(headerView);
    mAdapter.setOnItemClickListener(this);
    // No key is passed, unlike the city screen, so the whole list is requested.
    mPresenter.getLargeAreaList();
  }

  @Override
  public void getLargeAreaListSuccess(List<LargeAreaBean> list) {
    // An empty result keeps whatever the list already shows.
    if (!list.isEmpty()) {
      mAdapter.setNewData(list);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // The event takes the tapped item's name first and its code second.
    EventBusUtil.post(new StandardLargeAreaBean(mAdapter.getData().get(position).name,mAdapter.getData().get(position).code));
    finish();
  }
}
