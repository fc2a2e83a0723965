// Stand-in for AMap's map SDK: the real map is a native renderer that needs AMap's key and tile servers.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.amap.api.maps.MapView;

/**
 * A marker icon at a position, turned by its rotate angle; its MapView places it.
 */
public class Marker {
    private final MapView mapView;
    private final MarkerOptions options;
    private LatLng position;
    private float rotateAngle;
    private Drawable icon;

    /** Made by AMap.addMarker. */
    public Marker(MapView mapView, MarkerOptions options) {
        this.mapView = mapView;
        this.options = options;
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        mapView.requestLayout();
        mapView.invalidate();
    }

    public void showInfoWindow() {
        mapView.showInfoWindow(this);
    }

    /** Degrees counter-clockwise, as AMap turns its markers. */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        mapView.invalidate();
    }

    private Drawable icon() {
        if (icon == null && options.icon != null) {
            icon = mapView.getContext().getDrawable(options.icon.resId);
        }
        return icon;
    }

    /** Called by MapView: draws the icon with its anchor on the marker's screen point. */
    public void draw(Canvas canvas, float x, float y) {
        Drawable d = icon();
        if (d == null) {
            return;
        }
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        int left = Math.round(x - options.anchorU * w);
        int top = Math.round(y - options.anchorV * h);
        d.setBounds(left, top, left + w, top + h);
        canvas.save();
        canvas.rotate(-rotateAngle, x, y);
        d.draw(canvas);
        canvas.restore();
    }

    /** The info window's bottom centre: the icon's top centre moved by the info window offset. */
    public PointF infoWindowAnchor(float x, float y) {
        Drawable d = icon();
        int w = d == null ? 0 : d.getIntrinsicWidth();
        int h = d == null ? 0 : d.getIntrinsicHeight();
        return new PointF(x + (0.5f - options.anchorU) * w + options.infoWindowOffsetX,
                y - options.anchorV * h + options.infoWindowOffsetY);
    }
}
