/*
 * Drives the area picker under Robolectric, from login through to the result the picker hands
 * back. The test server is seeded with one province and one city, and the city's district list
 * holds one district. A plain host activity starts the picker with the area select type. Each tap
 * waits until a row with exactly that name is attached to the list in the picker's content
 * container, clicks it, and lets the screen settle, so province, city and district are chosen in
 * that order. The picker must then be finishing, and its result intent, read through CityUtil,
 * must carry the district's ids and name.
 */
package com.garleza.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.city.activity.CityActivity;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.schedulers.Schedulers;

/** The city picker, province then city then district, returns the district. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest extends AppTestCase {

    @Test
    public void provinceCityDistrictReturnsTheDistrict() throws Exception {
        logIn("13800000071");
        server.add("common/area", map("provinceId", "370000", "provinceName", "山东省"));
        Map<String, Object> district = map("provinceId", "370000", "cityId", "370200", "districtId", "370202");
        district.put("districtName", "市南区");
        Map<String, Object> city = map("provinceId", "370000", "cityId", "370200", "cityName", "青岛市");
        // The district is not added as a record of its own; it exists only inside the city
        // record's district list.
        city.put("districtList", Arrays.asList(district));
        server.add("common/area", city);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CityUtil.startActivity(host, CityActivity.SelectType.CITY_TYPE_AREA, null, 1);
        CityActivity picker = (CityActivity) next(host);
        tap(picker, "山东省");
        tap(picker, "青岛市");
        tap(picker, "市南区");
        assertTrue(picker.isFinishing());
        CityAreaBean result = CityUtil.getResultData(shadowOf(picker).getResultIntent());
        assertEquals("370202", result.districtId);
        assertEquals("市南区", result.districtName);
        assertEquals("370200", result.cityId);
    }

    /** Logs in through the API, as the login screen does, so the picker uses the logged-in paths. */
    public static void logIn(String mobile) {
        // Blocks on the first emission of the login request, subscribed on the io scheduler, and
        // keeps only its data part.
        Object data = ApiServiceModule.getApiService(ApiService.class)
                .defaultRequest(HttpParamUtil.getLoginParams(mobile, "123456", null), "usercent/user/login")
                .subscribeOn(Schedulers.io()).toBlocking().first().data;
        // The data is turned into UserInfo JSON before SpUtil stores it as the login info.
        SpUtil.saveLoginInfo(GsonUtil.getJson(data, UserInfo.class));
    }

    static Map<String, Object> map(String... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Reads the arguments as key, value pairs: map("a", "1", "b", "2") gives {a=1, b=2}. An
        // odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    /** Clicks the row of the list on top that shows this name. */
    static void tap(CityActivity picker, String name) throws Exception {
        waitFor(() -> row(picker, name) != null);
        row(picker, name).performClick();
        waitFor(() -> true);
    }

    static View row(CityActivity picker, String name) {
        // Searches only the fragment currently in the content container, and only rows attached as
        // children, so a name scrolled out of view is not found.
        RecyclerView list = picker.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals requires the whole name, so a row whose text merely contains it does
            // not match.
            if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
