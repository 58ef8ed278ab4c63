// Stand-in helper for the AMap search stand-ins (no vendor server): the one known place is this machine's
// setting, system properties garleza.location = "lat,lng", garleza.address (e.g.
// "山东省青岛市市南区香港中路10号") and optionally garleza.adcode (the district's 6-digit code).
// The address is split into province, city and district; the rest is the place's title, so
// province + city + district + snippet + title gives the address back.
package com.amap.api.services.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfiguredPlace {
    private static final Pattern ADDRESS = Pattern.compile(
            "(.+?(?:省|自治区|特别行政区)|北京市|天津市|上海市|重庆市)?(.+?(?:自治州|地区|盟|市))?(.+?(?:区|县|旗|市))?(.*)");

    private ConfiguredPlace() {
    }

    /** The configured place, or null when no position or no address is set. */
    public static PoiItem get() {
        String location = System.getProperty("garleza.location");
        String address = System.getProperty("garleza.address");
        if (location == null || address == null || address.isEmpty()) {
            return null;
        }
        String[] latLng = location.split(",");
        LatLonPoint point;
        try {
            point = new LatLonPoint(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        } catch (RuntimeException e) {
            return null;
        }
        Matcher m = ADDRESS.matcher(address);
        m.matches();
        PoiItem item = new PoiItem("place:" + location.trim(), point, m.group(4), "");
        item.mProvinceName = nonNull(m.group(1));
        // A municipality is its own city.
        item.mCityName = m.group(2) != null ? m.group(2) : item.mProvinceName.endsWith("市") ? item.mProvinceName : "";
        item.mAdName = nonNull(m.group(3));
        String adCode = System.getProperty("garleza.adcode", "");
        item.mAdCode = adCode;
        item.mProvinceCode = adCode.length() >= 2 ? adCode.substring(0, 2) + "0000" : "";
        return item;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
