package com.dravetix.compass.util;

import android.content.Context;

import com.amap.api.maps.model.Marker;

/**
 * Turns the location marker with the phone's heading.
 */
public class SensorEventHelper {

    private final CompassUtil compassUtil;
    private Marker currentMarker;

    public SensorEventHelper(Context context) {
        compassUtil = new CompassUtil(context);
        compassUtil.setListener(degree -> {
            if (currentMarker != null) {
                // The map turns markers counter-clockwise, the heading runs clockwise.
                currentMarker.setRotateAngle(360 - degree);
            }
        });
    }

    public void registerSensorListener() {
        compassUtil.start();
    }

    public void unRegisterSensorListener() {
        compassUtil.stop();
    }

    public void setCurrentMarker(Marker marker) {
        currentMarker = marker;
    }
}
