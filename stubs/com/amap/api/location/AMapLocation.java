// Stand-in for AMap location SDK's AMapLocation: one fix made by AMapLocationClient from this
// machine's setting; error code 0 means success.
package com.amap.api.location;

public class AMapLocation {
    final double mLatitude;
    final double mLongitude;
    final int mErrorCode;
    final String mErrorInfo;
    final String mLocationDetail;

    AMapLocation(double latitude, double longitude, int errorCode, String errorInfo, String locationDetail) {
        mLatitude = latitude;
        mLongitude = longitude;
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
        mLocationDetail = locationDetail;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public String getLocationDetail() {
        return mLocationDetail;
    }
}
