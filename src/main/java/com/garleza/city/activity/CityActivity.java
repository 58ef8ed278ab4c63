/*
 * Hosts the picker: it sets the title from the Intent, falling back to a default, and starts the
 * first CityFragment, which reads the other Intent extras itself. Deeper levels are started as
 * further CityFragments into the container given by getFragmentContentId, and Back is routed to
 * popBackStack.
 */
package com.garleza.city.activity;

import android.text.TextUtils;

import com.garleza.base.activity.BaseActivity;
import com.garleza.city.R;
import com.garleza.city.fragment.CityFragment;
import com.garleza.ui.views.TitleView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CityActivity extends BaseActivity {


    /**
     * Intent extra keys written by CityUtil and read by this activity and CityFragment;
     * RESULT_DATA keys the chosen CityAreaBean in the result Intent.
     */
    public static final String SHOW_NATION_PROVINCE = "showNationProvince";
    public static final String RESULT_DATA = "resultData";
    public static final String CITY_TYPE = "cityType";
    public static final String CURRENT_CITY = "currentCity";
    public static final String TITLE = "title";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.city_activity_city_list;
    }

    @Override
    protected void init() {
        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        String title = getIntent().getStringExtra(TITLE);
        if (TextUtils.isEmpty(title))
            title = "选择地址";
        titleView.setMiddleText(title);
        startFragment(new CityFragment());
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    /**
     * Source retention only. The same int values serve as the requested depth in CITY_TYPE and as
     * a fragment's current level.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
        /**
         * 选择类型 省
         */
        int CITY_TYPE_PROVINCE = 0;
        /**
         * 选择类型 city 市
         */
        int CITY_TYPE_CITY = 1;
        /**
         * 选择类型 area 区县
         */
        int CITY_TYPE_AREA = 2;

    }

}
