// Stand-in for AMap's search SDK: its short-link service is a server that needs AMap's key.
package com.amap.api.services.core;

public class LatLonSharePoint {
    private final double latitude;
    private final double longitude;
    private final String sharePointName;

    public LatLonSharePoint(double latitude, double longitude, String sharePointName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.sharePointName = sharePointName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getSharePointName() {
        return sharePointName;
    }
}
