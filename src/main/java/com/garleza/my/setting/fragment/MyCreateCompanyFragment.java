/*
 * Collects the fields for registering a new company (name, industry, region and the person's name)
 * and submits them through MyCreateCompanyPresenter. Industry and region are chosen in other
 * screens and come back through onActivityResult, which stores their ids alongside the shown text.
 * The two typed fields report edits through mTextWatcher. Every change re-runs setTvBg, which
 * turns the create button blue only when all four fields have text. The create click checks the
 * fields again in order, and on success addCompanySuccess swaps in MyCreateSuccessFragment.
 */
package com.garleza.my.setting.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.cost.R;
import com.garleza.model.util.SpUtil;
import com.garleza.my.companyapproval.activity.ChooseIndustryTypeActivity;
import com.garleza.my.setting.bean.MyCreateCompanyBean;
import com.garleza.my.setting.contract.MyCreateCompanyContract;
import com.garleza.my.setting.presenter.MyCreateCompanyPresenter;
import com.garleza.ui.util.DrawableShapeHelper;
import com.garleza.ui.views.TableLinearLayout;

public class MyCreateCompanyFragment extends BaseLoadFragment<MyCreateCompanyPresenter> implements MyCreateCompanyContract.View {


    @BindView(com.garleza.qdbb.R.id.tll_company_name)
    TableLinearLayout mTllCompanyName;

    @BindView(R.id.tll_company_industry)
    TableLinearLayout mTllCompanyIndustry;

    @BindView(R.id.tll_company_region)
    TableLinearLayout mTllCompanyRegion;

    @BindView(R.id.tll_name)
    TableLinearLayout mTllName;

    @BindView(R.id.tv_creat)
    TextView mTvCreate;

    /**
     * Backgrounds built once in init and swapped by setTvBg: gray while any field is empty, blue
     * when all four fields are filled.
     */
    private Drawable tvGray;
    private Drawable tvBlue;


    /**
     * Request code for the industry picker; the city picker uses CITY_REQUEST_CODE.
     */
    private int REQUEST_CODE = 0;

    private static final int CITY_REQUEST_CODE = 2; //地址选择

    /**
     * Region ids and names from the city picker. The names are passed back to the picker on the
     * next open, and all four values are sent with the create request.
     */
    private String mCityName, mCityId, mProvinceId, mProvinceName;

    /**
     * Null until an industry is picked; only the item name is shown in mTllCompanyIndustry.
     */
    private String mCompanyIndustryId;//所属行业数据字典编号

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_fragment_create_company;
    }

    @Override
    protected void init() {
        mTllName.setRightText(SpUtil.getRealName());
        tvGray = new DrawableShapeHelper()
                .radius(UIUtil.getDimen(com.garleza.my.R.dimen.ui_corner_8))
                .solid("#dadada")
                .build();
        tvBlue = new DrawableShapeHelper()
                .radius(UIUtil.getDimen(com.garleza.my.R.dimen.ui_corner_8))
                .solid("#12b1f5")
                .build();
        // The button starts gray even if fields are already filled, until the first edit or pick
        // calls setTvBg.
        mTvCreate.setBackground(tvGray);

        // Only the two typed fields get the watcher; the industry and region fields change only in
        // onActivityResult, which calls setTvBg itself.
        mTllCompanyName.addTextWatcher(mTextWatcher);
        mTllName.addTextWatcher(mTextWatcher);
    }

    @Override
    protected MyCreateCompanyPresenter createPresenter() {
        return new MyCreateCompanyPresenter();
    }

    //所属行业单击
    @OnClick(R.id.tll_company_industry)
    public void setIndustryClick() {
        Intent intent = new Intent(mActivity, ChooseIndustryTypeActivity.class);
        intent.putExtra("choosedtype", mTllCompanyIndustry.getRightText());
        startActivityForResult(intent, REQUEST_CODE);
    }

    //所在区域
    @OnClick(R.id.tll_company_region)
    public void setRegionClick() {
        // Passes the current province and city names, both null before the first pick.
        CityUtil.startActivity(this, 1, new String[]{mProvinceName, mCityName}, CITY_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result Intent nothing is updated and setTvBg is not re-run.
        if (null == data) {
            return;
        }

        // An industry result is accepted only for REQUEST_CODE with result code 22. Every other
        // result that carries data is read as a city pick, whatever its request code.
        if (requestCode == REQUEST_CODE && resultCode == 22) {
            String type = data.getStringExtra("dictItemName");
            mTllCompanyIndustry.setRightText(type);
            mCompanyIndustryId = data.getStringExtra("dictItemValue");
        } else {
            CityAreaBean cityAreaBean = CityUtil.getResultData(data);
            mCityName = cityAreaBean.cityName;
            mCityId = cityAreaBean.cityId;
            mProvinceId = cityAreaBean.provinceId;
            mProvinceName = cityAreaBean.provinceName;
            // The names are joined with no separator; for example, province "A" and city "B" show
            // as "AB".
            mTllCompanyRegion.setRightText(mProvinceName + mCityName);
        }
        setTvBg();
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setTvBg();
        }
    };

    /**
     * True only when all four right-hand texts are non-empty; TextUtils.isEmpty treats null and ""
     * alike.
     */
    private boolean judgeTv() {
        return !TextUtils.isEmpty(mTllCompanyName.getRightText()) && !TextUtils.isEmpty(mTllCompanyIndustry.getRightText()) && !TextUtils.isEmpty(mTllCompanyRegion.getRightText()) && !TextUtils.isEmpty(mTllName.getRightText());
    }

    private void setTvBg() {
        if (judgeTv()) {
            mTvCreate.setBackground(tvBlue);
        } else {
            mTvCreate.setBackground(tvGray);
        }
    }

    //确定创建
    @OnClick(R.id.tv_creat)
    public void setCreatClick() {
        // Checks run in screen order and stop at the first empty field, so each click shows at
        // most one error.
        if (TextUtils.isEmpty(mTllCompanyName.getRightText())) {
            showErrorInfo("请填写公司名称");
            return;
        } else if (TextUtils.isEmpty(mTllCompanyIndustry.getRightText())) {
            showErrorInfo("请选择所属行业");
            return;
        } else if (TextUtils.isEmpty(mTllCompanyRegion.getRightText())) {
            showErrorInfo("请选择所在区域");
            return;
        } else if (TextUtils.isEmpty(mTllName.getRightText())) {
            showErrorInfo("请填写姓名");
            return;
        }
        // Sends the stored account and password with the form, using the picker ids rather than
        // the shown texts for industry, province and city.
        mPresenter.addCompanyRegister(SpUtil.getUserAccount(), SpUtil.getLoginPassword(), mTllCompanyName.getRightText(),
                mCompanyIndustryId, mProvinceId, mProvinceName, mCityId, mCityName, mTllName.getRightText());
    }

    @Override
    public void addCompanySuccess(MyCreateCompanyBean cbean) {
        // Replaces this screen with the success page. The returned identifyNumber is passed as the
        // company code to show.
        mActivity.replaceFragment(MyCreateSuccessFragment.newInstance(cbean.companyName, cbean.companyId, cbean.identifyNumber));
    }
}
