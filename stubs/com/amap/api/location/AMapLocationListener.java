// Stand-in for AMap's location SDK: the real one needs AMap's key and location servers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
