// Stand-in for AMap's map SDK: the real map is a native renderer that needs AMap's key and tile servers.
package com.amap.api.maps.model;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.amap.api.maps.MapView;

/**
 * A circle of a radius in metres; its MapView places and scales it.
 */
public class Circle {
    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;
    private LatLng center;
    private double radius;

    /** Made by AMap.addCircle. */
    public Circle(MapView mapView, CircleOptions options) {
        this.mapView = mapView;
        center = options.center;
        radius = options.radius;
        strokeWidth = options.strokeWidth;
        strokeColor = options.strokeColor;
        fillColor = options.fillColor;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        mapView.invalidate();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        mapView.invalidate();
    }

    public double getRadius() {
        return radius;
    }

    /** Called by MapView with the centre's screen point and the radius in pixels. */
    public void draw(Canvas canvas, float x, float y, float radiusPx) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(x, y, radiusPx, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawCircle(x, y, radiusPx, paint);
    }
}
