/*
 * Lists the cities of one province and sends the user's choice out over the event bus. init reads
 * the province and the current selection from intent extras, shows the selection in a header row,
 * and asks the presenter for that province's cities. getCitySuccess fills the list. A tap posts an
 * event that combines the province with the chosen city, then closes the screen.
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
import com.garleza.standardlib.adapter.StandardCityAdapter;
import com.garleza.standardlib.bean.StandardCityBean;
import com.garleza.standardlib.bean.StandardEventBean;
import com.garleza.standardlib.contract.StandardCityContract;
import com.garleza.standardlib.presenter.StandardCityPresenter;

import java.util.List;

/**
 * 城市列表选择界面
 */

public class StandardCityActivity extends BaseLoadActivity<StandardCityPresenter> implements StandardCityContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    private StandardCityAdapter mAdapter;

    private String mProvinceName;
    private String mProvinceCode;
    private String selectName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.standard_activity_province_select;
    }

    @Override
    protected StandardCityPresenter createPresenter() {
        return new StandardCityPresenter();
    }

    @Override
    protected void init() {

        // These extra keys match the ones StandardProvinceActivity puts when it opens this screen.
        // The province name and code are kept so they can be sent back with the city.
        mProvinceName = getIntent().getStringExtra("provincename");
        mProvinceCode = getIntent().getStringExtra("provinceid");
        selectName = getIntent().getStringExtra("selectName");
        View headerView = LayoutInflater.from(this).inflate(R.layout.standard_heard_province, null);
        TextView nowSelectprovince = (TextView) headerView.findViewById(R.id.tv_nowprovince);
        nowSelectprovince.setText(selectName);
        TextView tvTips = (TextView) headerView.findViewById(R.id.tv_des);
        // The header layout is shared with the province screen, so its label is overwritten here
        // to say that a city is being chosen.
        tvTips.setText("当前选择城市");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new StandardCityAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(this);
        // Reads the provinceid extra again instead of using mProvinceCode. Both hold the same
        // value.
        mPresenter.getCity(getIntent().getStringExtra("provinceid"));
    }


    @Override
    public void getCitySuccess(List<StandardCityBean> list) {
        // An empty result leaves the list as it was instead of clearing it.
        if (!list.isEmpty()) {
            mAdapter.setNewData(list);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String cityname = mAdapter.getData().get(position).getCityName();
        String cityId = mAdapter.getData().get(position).getCityId();
        // The event carries the province code, province name, city id and city name, in that
        // order.
        EventBusUtil.post(new StandardEventBean(mProvinceCode, mProvinceName,cityId, cityname));
        finish();
    }
}
