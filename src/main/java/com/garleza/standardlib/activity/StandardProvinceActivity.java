/*
 * Shows the list of provinces. It either returns the chosen province or moves on to city
 * selection, depending on the onlyprovince extra. init reads the flags and the current selection
 * name, shows that name in a header row, and asks the presenter for provinces. getProvinceSuccess
 * fills the list and puts a nationwide entry first when isAllCountry is set. In province-only mode
 * a tap posts the province over the event bus. Otherwise it opens StandardCityActivity for that
 * province, except that the nationwide entry is posted directly. The screen finishes after every
 * tap.
 */
package com.garleza.standardlib.activity;

import android.content.Intent;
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
import com.garleza.standardlib.adapter.StandardProvinceAdapter;
import com.garleza.standardlib.bean.StandardEventBean;
import com.garleza.standardlib.bean.StandardProvinceBean;
import com.garleza.standardlib.contract.StandardProvinceContract;
import com.garleza.standardlib.presenter.StandardProvincePresenter;

import java.util.List;

/**
 * 省份界面列表
 * onlyprovince false 传递进行再次跳转, true 返回给前一界面
 */

public class StandardProvinceActivity extends BaseLoadActivity<StandardProvincePresenter> implements StandardProvinceContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private StandardProvinceAdapter mAdapter;
    /**
     * True ends selection at the province. False continues to the city list.
     */
    private boolean mIsOnlyProvince;
    private String selectName;
    /**
     * When set, adds a nationwide first row, and choosing that row ends selection without a city.
     */
    private boolean isAllCountry = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.standard_activity_province_select;
    }

    @Override
    protected StandardProvincePresenter createPresenter() {
        return new StandardProvincePresenter();
    }

    @Override
    protected void init() {
        mIsOnlyProvince = getIntent().getBooleanExtra("onlyprovince", false);
        isAllCountry = getIntent().getBooleanExtra("isAllCountry", false);
        View headerView = LayoutInflater.from(this).inflate(R.layout.standard_heard_province, null);
        TextView nowSelectprovince = (TextView) headerView.findViewById(R.id.tv_nowprovince);
        // Forwarded to StandardCityActivity so its header shows the same current selection.
        selectName = getIntent().getStringExtra("selectName");
        nowSelectprovince.setText(selectName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new StandardProvinceAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addHeaderView(headerView);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getProvince();
    }

    @Override
    public void getProvinceSuccess(List<StandardProvinceBean> list) {
        if (!list.isEmpty()) {
            if (isAllCountry) {
                // The nationwide entry has an empty id. It is added only when the presenter
                // returned at least one province, so an empty result adds nothing.
                list.add(0, new StandardProvinceBean("", "全国"));
            }
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String provinceName = mAdapter.getData().get(position).getProvinceName();
        String provinceId = mAdapter.getData().get(position).getProvinceId();

        if (mIsOnlyProvince) {
            Intent intent = new Intent();
            intent.putExtra("provincename", provinceName);
            intent.putExtra("provinceid", provinceId);
            // The city id and name are empty strings because only a province was chosen.
            EventBusUtil.post(new StandardEventBean(provinceId, provinceName, "", ""));
            finish();
        } else {
            // Position 0 is the nationwide row only when isAllCountry is set, so this check relies
            // on the insert in getProvinceSuccess.
            if (isAllCountry && position == 0) {
                EventBusUtil.post(new StandardEventBean(provinceId, provinceName, "", ""));
                finish();
            } else {
                Intent intent = new Intent(this, StandardCityActivity.class);
                intent.putExtra("provincename", provinceName);
                intent.putExtra("provinceid", provinceId);
                intent.putExtra("selectName", selectName);
                startActivity(intent);
                // This screen closes as the city screen opens, so the city screen's own finish
                // returns to whatever opened this one.
                finish();
            }
        }

    }


}
