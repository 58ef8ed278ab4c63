/*
 * Lists the cities of one province and publishes the tapped city on the event bus. init sets up a
 * vertical list and asks CitySelectPresenter for the cities of the province id passed as the
 * "provinceid" intent extra. getCitySuccess fills the adapter. Each tap posts a
 * ProvinceCityEventBean that carries the province and city ids and names.
 */
package com.garleza.my.companyapproval.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.my.R;
import com.garleza.my.companyapproval.adapter.CitySelectAdapter;
import com.garleza.my.companyapproval.bean.CityListItemBean;
import com.garleza.my.companyapproval.bean.ProvinceCityEventBean;
import com.garleza.my.companyapproval.contract.CitySelectContract;
import com.garleza.my.companyapproval.presenter.CitySelectPresenter;
import com.garleza.ui.views.TitleView;

import java.util.List;

public class CitySelectActivity extends BaseLoadActivity<CitySelectPresenter> implements CitySelectContract.View, BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.media_result)
    RecyclerView mRecyclerView;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    private CitySelectAdapter mAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_province_select;
    }

    @Override
    protected CitySelectPresenter createPresenter() {
        return new CitySelectPresenter();
    }

    @Override
    protected void init() {
        mTitleView.setMiddleTextRes(R.string.ui_city_select);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts empty, so rows appear only after getCitySuccess supplies data.
        mAdapter = new CitySelectAdapter(R.layout.my_item_provincecity_select);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Runs after the adapter is bound, because the response callback writes into mAdapter.
        mPresenter.getCity(getIntent().getStringExtra("provinceid"));

    }


    @Override
    public void getCitySuccess(List<CityListItemBean> response) {
        // An empty response leaves the adapter's current rows in place, so the list stays as it
        // was.
        if (!response.isEmpty()){
            mAdapter.setNewData(response);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Province and city fields are read from the same row, so subscribers get a matching pair;
        // the event is posted without finishing this activity.
        String provinceName = mAdapter.getData().get(position).getProvinceName();
        String provinceId = mAdapter.getData().get(position).getProvinceId();

        String cityId = mAdapter.getData().get(position).getCityId();
        String cityName = mAdapter.getData().get(position).getCityName();
        EventBusUtil.post(new ProvinceCityEventBean(provinceId, provinceName, cityId, cityName));
    }
}
