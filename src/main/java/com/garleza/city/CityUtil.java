/*
 * Opens the city picker and reads its answer. The shorter startActivity overloads fill in defaults
 * (no nation province, no title), and each ends in one of two builders that put the picker options
 * in an Intent and start CityActivity for a result, from an Activity or a support Fragment.
 * getResultData pulls the chosen CityAreaBean back out of the returned Intent, and two helpers cut
 * an adCode down to province or city level.
 */
package com.garleza.city;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.garleza.city.activity.CityActivity;
import com.garleza.city.bean.CityAreaBean;

public class CityUtil {

    public static void startActivity(Activity activity, int cityType, String[]
            currentLocation, int requestCode) {
        startActivity(activity, cityType, currentLocation, requestCode, false);
    }


    public static void startActivity(Activity activity, int cityType, String[]
            currentLocation, int requestCode, boolean showNationProvince) {
        startActivity(activity, cityType, currentLocation, requestCode, showNationProvince,
                null);
    }

    public static void startActivity(Fragment fragment, int cityType, String[]
            currentLocation, int requestCode) {
        startActivity(fragment, cityType, currentLocation, requestCode, false);
    }


    public static void startActivity(Fragment fragment, int cityType, String[]
            currentLocation, int requestCode, boolean showNationProvince) {
        startActivity(fragment, cityType, currentLocation, requestCode, showNationProvince,
                null);
    }


    /**
     * A null currentLocation and a null or empty title are left out of the Intent, so the picker
     * falls back to its own defaults for them.
     */
    public static void startActivity(Activity activity, int cityType, String[]
            currentLocation, int requestCode, boolean showNationProvince, String title) {
        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra(CityActivity.CITY_TYPE, cityType);
        if (currentLocation != null)
            intent.putExtra(CityActivity.CURRENT_CITY, currentLocation);
        if (!TextUtils.isEmpty(title))
            intent.putExtra(CityActivity.TITLE, title);
        intent.putExtra(CityActivity.SHOW_NATION_PROVINCE, showNationProvince);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivity(Fragment fragment, int cityType, String[]
            currentLocation, int requestCode, boolean showNationProvince, String title) {
        // Needs the fragment to be attached, since getContext() returns null otherwise.
        Intent intent = new Intent(fragment.getContext(), CityActivity.class);
        intent.putExtra(CityActivity.CITY_TYPE, cityType);
        if (currentLocation != null)
            intent.putExtra(CityActivity.CURRENT_CITY, currentLocation);
        if (!TextUtils.isEmpty(title))
            intent.putExtra(CityActivity.TITLE, title);
        intent.putExtra(CityActivity.SHOW_NATION_PROVINCE, showNationProvince);
        // Starting through the fragment sends the result to the fragment's own onActivityResult
        // rather than to the host activity's.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * data must be non-null, i.e. the Intent returned with RESULT_OK, since the extra is read from
     * it directly.
     */
    public static CityAreaBean getResultData(Intent data) {
        return data.getParcelableExtra(CityActivity.RESULT_DATA);
    }

    /**
     * Keeps the first two characters and pads with four zeros, e.g. "110105" gives "110000"; null,
     * empty or shorter than four characters gives null.
     */
    public static String getAdCode2ProvinceCode(String adCode) {
        return !TextUtils.isEmpty(adCode) && adCode.length() >= 4 ? adCode.substring(0, 2) + "0000"
                : null;
    }

    /**
     * Keeps the first four characters and pads with two zeros, e.g. "110105" gives "110100"; the
     * same null rule applies.
     */
    public static String getAdCode2CityCode(String adCode) {
        return !TextUtils.isEmpty(adCode) && adCode.length() >= 4 ? adCode.substring(0, 4) + "00"
                : null;
    }
}
