// Stand-in for AMap search SDK's PoiItem: one place (id, point, title, address parts, region
// codes). Parcelable, as screens pass it in Intents.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One place: id, point, title and snippet fixed at construction, plus region names and codes that
 * stay empty unless set from within the package. The Parcel holds id, latitude, longitude, then
 * the eight strings as one array, read back in that order.
 */
public class PoiItem implements Parcelable {
    final String mPoiId;
    final LatLonPoint mPoint;
    final String mTitle;
    final String mSnippet;
    String mProvinceName = "";
    String mCityName = "";
    String mAdName = "";
    String mAdCode = "";
    String mProvinceCode = "";
    String mCityCode = "";

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        mPoiId = poiId;
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public String getPoiId() {
        return mPoiId;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getAdName() {
        return mAdName;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPoiId);
        dest.writeDouble(mPoint.getLatitude());
        dest.writeDouble(mPoint.getLongitude());
        dest.writeStringArray(new String[]{mTitle, mSnippet, mProvinceName, mCityName, mAdName, mAdCode, mProvinceCode, mCityCode});
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = new LatLonPoint(in.readDouble(), in.readDouble());
            String[] s = in.createStringArray();
            PoiItem item = new PoiItem(id, point, s[0], s[1]);
            item.mProvinceName = s[2];
            item.mCityName = s[3];
            item.mAdName = s[4];
            item.mAdCode = s[5];
            item.mProvinceCode = s[6];
            item.mCityCode = s[7];
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
