// Stand-in for AMap's map SDK: the real map is a native renderer that needs AMap's key and tile servers.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: markers, circles and camera; its MapView draws them.
 */
public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    InfoWindowAdapter infoWindowAdapter;
    // AMap's first view: Beijing at zoom 10.
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private final UiSettings uiSettings = new UiSettings();
    private final MapView mapView;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(mapView, options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(mapView, options);
        circles.add(circle);
        mapView.invalidate();
        return circle;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.apply(camera);
        mapView.requestLayout();
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** The markers added to the map. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }
}
