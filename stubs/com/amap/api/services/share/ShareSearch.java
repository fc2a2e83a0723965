// Stand-in for AMap's search SDK: its short-link service is a server that needs AMap's key.
package com.amap.api.services.share;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;

import java.util.Locale;

/**
 * Builds a standard geo URI for a point instead of AMap's short link, and hands it to the
 * listener later on the main thread.
 */
public class ShareSearch {
    public interface OnShareSearchListener {
        void onPoiShareUrlSearched(String url, int errorCode);

        void onLocationShareUrlSearched(String url, int errorCode);

        void onNaviShareUrlSearched(String url, int errorCode);

        void onBusRouteShareUrlSearched(String url, int errorCode);

        void onWalkRouteShareUrlSearched(String url, int errorCode);

        void onDrivingRouteShareUrlSearched(String url, int errorCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShareSearchListener listener;

    public ShareSearch(Context context) throws AMapException {
    }

    public void setOnShareSearchListener(OnShareSearchListener listener) {
        this.listener = listener;
    }

    public void searchLocationShareUrlAsyn(LatLonSharePoint point) {
        String latLng = String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
        String link = "geo:" + latLng + "?q=" + latLng + "(" + Uri.encode(point.getSharePointName()) + ")";
        OnShareSearchListener target = listener;
        handler.post(() -> target.onLocationShareUrlSearched(link, AMapException.CODE_AMAP_SUCCESS));
    }
}
