/*
 * One level of the picker list. Each instance reads the picker options from the host Activity's
 * Intent, and its own level, province id and name and any preloaded districts from its arguments.
 * It fills rows either from those districts or through the presenter. On a click it either
 * finishes the Activity with a CityAreaBean result or starts a new instance one level deeper
 * through replaceFragment. The requested depth mType decides which: clicks stop at the province,
 * city or district level.
 */
package com.garleza.city.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadMoreFragment;
import com.garleza.city.R;
import com.garleza.city.activity.CityActivity;
import com.garleza.city.adapter.CityAdapter;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.city.bean.CityBean;
import com.garleza.city.bean.CityProvinceBean;
import com.garleza.city.contract.CityContract;
import com.garleza.city.presenter.CityPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;

/**
 * 城市信息
 */

public class CityFragment extends BaseLoadMoreFragment<CityPresenter> implements CityContract
        .View, BaseQuickAdapter.OnItemClickListener {


    private static final String CURRENT_LOCATION_NAME = "currentProvinceName";

    private CityAdapter mCityAdapter;
    private boolean mIsShowNation;
    /**
     * Set from the arguments for the city level; null at the top level, where the presenter asks
     * for provinces instead.
     */
    private String mCurrentProvinceId;
    private String[] mCurrentCitys;
    /**
     * Requested depth from CITY_TYPE, the same for every level of one picker.
     */
    private int mType;
    /**
     * Districts handed down by a city click; when present they are shown as they are and no
     * request is made.
     */
    private ArrayList<CityAreaBean> mAreaBeans;
    private static final String AREA_DATA = "areaData";
    private static final String CURRENT_LEVEL = "currentLevel";
    private static final String CURRENT_LOCATION_ID = "currentProvinceId";
    private String mCurrentProvinceName;
    /**
     * Level shown by this instance; it stays 0 (province) when there are no arguments, as for the
     * first fragment.
     */
    private int mCurrentLevel;

    @Override
    protected void initData() {
        getRecyclerView().setBackgroundResource(R.color.bg_Gray);
        Bundle bundle = getArguments();
        Intent intent = mActivity.getIntent();
        mIsShowNation = intent.getBooleanExtra(CityActivity.SHOW_NATION_PROVINCE, false);
        mCurrentCitys = intent.getStringArrayExtra(CityActivity.CURRENT_CITY);
        mType = intent.getIntExtra(CityActivity.CITY_TYPE, CityActivity.SelectType
                .CITY_TYPE_PROVINCE);
        if (bundle != null) {
            mCurrentProvinceName = bundle.getString(CURRENT_LOCATION_NAME);
            mCurrentProvinceId = bundle.getString(CURRENT_LOCATION_ID);
            mAreaBeans = bundle.getParcelableArrayList(AREA_DATA);
            mCurrentLevel = bundle.getInt(CURRENT_LEVEL, CityActivity.SelectType.CITY_TYPE_PROVINCE);
        }
        // Shows the caller's current location for this level as a header, e.g. a level-1 instance
        // shows mCurrentCitys[1]; skipped when the array is too short or that entry is empty.
        if (mCurrentCitys != null && mCurrentCitys.length > mCurrentLevel && !TextUtils.isEmpty
                (mCurrentCitys[mCurrentLevel])) {
            View view = View.inflate(mActivity, R.layout.city_item_city_heander, null);
            if (mCurrentLevel == CityActivity.SelectType.CITY_TYPE_PROVINCE) {
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_des);
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("当前选择城市");
            }
            ((TextView) view.findViewById(R.id.tv_location_name)).setText(mCurrentCitys
                    [mCurrentLevel]);
            mCityAdapter.setHeaderView(view);
        }
        initLoadData();
    }


    @Override
    public BaseLoadAdapter getAdapter() {
        mCityAdapter = new CityAdapter();
        mCityAdapter.setOnItemClickListener(this);
        return mCityAdapter;
    }

    @Override
    protected void onLoad(int pageIndex) {
        // Preloaded districts are shown directly, with no request.
        if (mAreaBeans != null) {
            refresh(mAreaBeans, false);
            return;
        }
        // The city and area levels both request the city list of mCurrentProvinceId and tell the
        // presenter whether the requested depth is the area level.
        switch (mCurrentLevel) {
            case CityActivity.SelectType.CITY_TYPE_CITY:
            case CityActivity.SelectType.CITY_TYPE_AREA:
                mPresenter.getCity(mCurrentProvinceId, mType == CityActivity.SelectType
                        .CITY_TYPE_AREA, mIsShowNation);
                break;
            default:
                mPresenter.getProvince(mIsShowNation);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked bean's class gives the level it belongs to; anything that is not a city or
        // area bean counts as a province.
        Object bean = adapter.getData().get(position);
        int showType;
        if (bean instanceof CityBean) {
            showType = CityActivity.SelectType.CITY_TYPE_CITY;
        } else if (bean instanceof CityAreaBean) {
            showType = CityActivity.SelectType.CITY_TYPE_AREA;
        } else {
            showType = CityActivity.SelectType.CITY_TYPE_PROVINCE;
        }
        // Dispatches on the requested depth; at province depth the first click finishes the pick.
        switch (mType) {
            case CityActivity.SelectType.CITY_TYPE_CITY:
                setCityResult(showType, bean);
                break;
            case CityActivity.SelectType.CITY_TYPE_AREA:
                setAreaResult(showType, bean);
                break;
            default:
                setProvinceResult(bean);
                break;

        }

    }

    /**
     * 设置省份相应数据
     *
     * @param bean
     */
    public void setProvinceResult(Object bean) {
        CityProvinceBean provinceBean = (CityProvinceBean) bean;
        CityAreaBean cityAreaBean = new CityAreaBean();
        cityAreaBean.provinceId = provinceBean.provinceId;
        cityAreaBean.provinceName = provinceBean.provinceName;
        setResultData(cityAreaBean);
    }

    /**
     * 设置城市返回数据
     *
     * @param showType  当前点击类型
     * @param itemBesan 内容数据
     */
    public void setCityResult(int showType, Object itemBesan) {
        // A city click at city depth finishes the pick, and the province name falls back to the
        // one handed down when the bean lacks it; otherwise the clicked item is a province.
        if (showType == mType) {
            CityBean cityBean = (CityBean) itemBesan;
            CityAreaBean cityAreaBean = new CityAreaBean();
            cityAreaBean.provinceId = cityBean.provinceId;
            cityAreaBean.provinceName = cityBean.provinceName == null ? mCurrentProvinceName :
                    cityBean.provinceName;
            cityAreaBean.cityId = cityBean.cityId;
            cityAreaBean.cityName = cityBean.cityName;
            setResultData(cityAreaBean);
        } else {
            CityProvinceBean provinceBean = (CityProvinceBean) itemBesan;
            // A province row with an empty id ends the pick with only its name set; otherwise the
            // city level for that province is started.
            if (TextUtils.isEmpty(provinceBean.provinceId)) {
                CityAreaBean cityAreaBean = new CityAreaBean();
                cityAreaBean.provinceName = provinceBean.provinceName;
                setResultData(cityAreaBean);
            } else {
                replaceFragment(CityActivity.SelectType.CITY_TYPE_CITY, null, provinceBean
                        .provinceId, provinceBean
                        .provinceName);

            }
        }
    }

    /**
     * Returns RESULT_OK with the bean and finishes the whole Activity, so every started level
     * closes at once; CityUtil.getResultData reads the bean back.
     */
    private void setResultData(CityAreaBean areaBean) {
        Intent intent = new Intent();
        intent.putExtra(CityActivity.RESULT_DATA, areaBean);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * 设置区县返回数据
     *
     * @param showType 当前点击类型
     * @param bean     内容数据
     */
    public void setAreaResult(int showType, Object bean) {
        // At area depth, clicks go down a level at a time: a province opens its cities, a city
        // opens its districts, and a district finishes the pick.
        if (showType == mType) {
            setResultData((CityAreaBean) bean);
        } else if (showType == CityActivity.SelectType.CITY_TYPE_PROVINCE) {
            CityProvinceBean provinceBean = (CityProvinceBean) bean;
            if (TextUtils.isEmpty(provinceBean.provinceId)) {
                CityAreaBean cityAreaBean = new CityAreaBean();
                cityAreaBean.provinceName = provinceBean.provinceName;
                setResultData(cityAreaBean);
            } else {
                replaceFragment(CityActivity.SelectType.CITY_TYPE_CITY, null, provinceBean
                        .provinceId, provinceBean
                        .provinceName);

            }
        } else {
            CityBean cityBean = (CityBean) bean;
            // A city row with no id finishes with names only, taking the province name from this
            // level's arguments.
            if (TextUtils.isEmpty(cityBean.cityId)) {
                CityAreaBean cityAreaBean = new CityAreaBean();
                cityAreaBean.provinceName = mCurrentProvinceName;
                cityAreaBean.cityName = cityBean.cityName;
                setResultData(cityAreaBean);
            } else if (cityBean.districtList == null || cityBean.districtList.isEmpty()) {
                CityAreaBean cityAreaBean = new CityAreaBean();
                cityAreaBean.provinceId = cityBean.provinceId;
                cityAreaBean.provinceName = cityBean.provinceName == null ? mCurrentProvinceName :
                        cityBean.provinceName;
                cityAreaBean.cityId = cityBean.cityId;
                cityAreaBean.cityName = cityBean.cityName;
                setResultData(cityAreaBean);
            } else {
                // Starts the district level with the city's districts preloaded, so it makes no
                // request; no province id or name is passed, so both are null there.
                replaceFragment(CityActivity.SelectType.CITY_TYPE_AREA, cityBean.districtList,
                        null, null);

            }
        }

    }

    /**
     * 替换
     *
     * @param levelType           等级编号
     * @param data                地区数据
     * @param currentProvinceId   当前省份数据
     * @param currentProvinceName 当前省份名称
     */
    private void replaceFragment(int levelType, ArrayList<CityAreaBean> data, String
            currentProvinceId, String currentProvinceName) {
        // Builds the next level's arguments. Empty data, id or name are left out, so the new
        // instance reads null for them and, without data, loads through the presenter.
        CityFragment cityFragment = new CityFragment();
        Bundle bundle = new Bundle();
        if (data != null && !data.isEmpty()) {
            bundle.putParcelableArrayList(AREA_DATA, data);
        }
        bundle.putInt(CURRENT_LEVEL, levelType);
        if (!TextUtils.isEmpty(currentProvinceId)) {
            bundle.putString(CURRENT_LOCATION_ID, currentProvinceId);
        }
        if (!TextUtils.isEmpty(currentProvinceName)) {
            bundle.putString(CURRENT_LOCATION_NAME, currentProvinceName);
        }
        cityFragment.setArguments(bundle);
        mActivity.startFragment(cityFragment);
    }

    /**
     * Supplies the presenter that onLoad calls through mPresenter.
     */
    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

}
