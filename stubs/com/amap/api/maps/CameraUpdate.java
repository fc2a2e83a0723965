// Stand-in for AMap's map SDK: the real map is a native renderer that needs AMap's key and tile servers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A camera move: a new target (null keeps it) and a new zoom (NaN keeps it) or a zoom step.
 */
public final class CameraUpdate {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 20;
    private final LatLng target;
    private final float zoom;
    private final float zoomStep;

    CameraUpdate(LatLng target, float zoom, float zoomStep) {
        this.target = target;
        this.zoom = zoom;
        this.zoomStep = zoomStep;
    }

    CameraPosition apply(CameraPosition camera) {
        float z = Float.isNaN(zoom) ? camera.zoom + zoomStep : zoom;
        return new CameraPosition(target == null ? camera.target : target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z)));
    }
}
