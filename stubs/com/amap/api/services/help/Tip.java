// Stand-in for AMap search SDK's Tip: one input suggestion (name and place id).
package com.amap.api.services.help;

public class Tip {
    private final String mName;
    private final String mPoiId;

    Tip(String name, String poiId) {
        mName = name;
        mPoiId = poiId;
    }

    public String getName() {
        return mName;
    }

    public String getPoiID() {
        return mPoiId;
    }
}
