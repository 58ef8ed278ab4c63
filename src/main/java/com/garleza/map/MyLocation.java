/*
 * Value object holding a centre latitude and longitude with a radius in metres; all three are
 * fixed at construction and can only be read back through the getters.
 */
package com.garleza.map;

/**
 * 定位范围：中心点经纬度和半径（米），见 LocationUtil.isRangeLocation
 */
public class MyLocation {

    private double latitude;
    private double longitude;
    /**
     * 半径，单位米
     */
    private double range;

    public MyLocation(double latitude, double longitude, double range) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.range = range;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getRange() {
        return range;
    }
}
