// Stand-in for AMap's location SDK: the real one needs AMap's key and location servers.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/**
 * Hands on to Android's LocationManager (GPS provider) and Geocoder. Like AMap's client, it can
 * only be built after the app's privacy calls.
 */
public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener gpsListener;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("请先调用隐私合规接口 updatePrivacyShow 和 updatePrivacyAgree");
        }
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        if (!locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            fail(13, "GPS不可用，请打开定位服务");
            return;
        }
        // Like AMap's client, a started client keeps listening: fixes arrive once GPS is enabled.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fail(13, "GPS不可用，请打开定位服务");
        }
        gpsListener = this::onFix;
        // Unlike AMap's client, which in high-accuracy mode also locates by network, this stub
        // takes fixes from GPS alone, so none arrive while GPS is off.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                gpsListener, Looper.getMainLooper());
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
            gpsListener = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onFix(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        location.setAddress(addressOf(fix));
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private String addressOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> list = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            String line = list == null || list.isEmpty() ? null : list.get(0).getAddressLine(0);
            return line == null ? "" : line;
        } catch (IOException e) {
            return "";
        }
    }

    /** Errors reach the listener later on the main thread, as AMap's do. */
    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
        location.setErrorCode(code);
        location.setErrorInfo(info);
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }
}
