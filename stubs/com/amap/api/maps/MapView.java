// Stand-in for AMap's map SDK: the real map is a native renderer that needs AMap's key and tile servers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Draws the map's circles and markers on grey, placed by an equirectangular projection around
 * the camera target at 256 * 2^zoom px per 360 degrees; the info window is a child view above
 * its marker.
 */
public class MapView extends FrameLayout {
    private static final float METRES_PER_DEGREE = 111320f;
    private AMap map;
    private View infoWindow;
    private Marker infoMarker;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    // Nothing renders in the background and the camera is kept in memory, so there is nothing to
    // create, resume, pause or save.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        getMap().markers.clear();
        getMap().circles.clear();
        removeAllViews();
        infoWindow = null;
        infoMarker = null;
    }

    /** Called by Marker.showInfoWindow: replaces any shown info window. */
    public void showInfoWindow(Marker marker) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        AMap.InfoWindowAdapter adapter = getMap().infoWindowAdapter;
        if (adapter == null) {
            return;
        }
        View view = adapter.getInfoWindow(marker);
        infoWindow = view != null ? view : adapter.getInfoContents(marker);
        if (infoWindow != null) {
            infoMarker = marker;
            addView(infoWindow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private float pxPerDegree() {
        return (float) (256 * Math.pow(2, getMap().getCameraPosition().zoom) / 360);
    }

    private PointF toScreen(LatLng latLng) {
        LatLng target = getMap().getCameraPosition().target;
        float scale = pxPerDegree();
        return new PointF(getWidth() / 2f + (float) (latLng.longitude - target.longitude) * scale,
                getHeight() / 2f - (float) (latLng.latitude - target.latitude) * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(224, 224, 224));
        float pxPerMetre = pxPerDegree() / METRES_PER_DEGREE;
        for (Circle circle : getMap().circles) {
            PointF p = toScreen(circle.getCenter());
            circle.draw(canvas, p.x, p.y, (float) circle.getRadius() * pxPerMetre);
        }
        for (Marker marker : getMap().markers) {
            PointF p = toScreen(marker.getPosition());
            marker.draw(canvas, p.x, p.y);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            PointF p = toScreen(infoMarker.getPosition());
            PointF anchor = infoMarker.infoWindowAnchor(p.x, p.y);
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int l = Math.round(anchor.x - w / 2f);
            int t = Math.round(anchor.y - h);
            infoWindow.layout(l, t, l + w, t + h);
        }
    }
}
