/*
 * Drives MainActivity's map page under Robolectric. Simulated fixes must leave one marker at the
 * latest position and move the camera only on the first fix, to zoom 15. They must also fill the
 * info window with degree-minute-second text and draw an accuracy circle, which is read back from
 * a shadow canvas. Zoom, relocate and magnetic readings are then checked in sequence on that same
 * page.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.activity.MainActivity;
import com.dravetix.compass.databinding.ActivityMainBinding;
import com.dravetix.compass.databinding.FragmentMapBinding;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

public class MapFragmentTest extends AppTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Needs a laid-out view, since Bitmap.createBitmap rejects a zero width or height; only the
     * first circle drawn in the pass is returned.
     */
    private static ShadowCanvas.CirclePaintHistoryEvent circle(MapView mapView) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888));
        mapView.draw(canvas);
        return shadowOf(canvas).getDrawnCircle(0);
    }

    @Test
    public void fixesPlaceMarkerCircleAndInfoWindow() {
        // Granted before the activity is built: AMapLocationClient reports error 12 instead of
        // registering for GPS updates when fine location is not granted at startLocation().
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ActivityMainBinding main = binding(c.get());
            main.menu1.performClick();
            idle();
            assertEquals(0, main.mViewPager.getCurrentItem());
            MapFragment page = (MapFragment) c.get().getSupportFragmentManager().getFragments().stream()
                    .filter(MapFragment.class::isInstance).findFirst().get();
            FragmentMapBinding b = binding(page);
            MapView mapView = b.mMapView;
            AMap map = mapView.getMap();

            fix(31.2, 121.5, 30);
            LatLng first = new LatLng(31.2, 121.5);
            assertEquals(1, map.getMapScreenMarkers().size());
            assertEquals(first, map.getMapScreenMarkers().get(0).getPosition());
            assertEquals(first, map.getCameraPosition().target);
            assertEquals(15, map.getCameraPosition().zoom, 0);
            View info = mapView.getChildAt(0);
            // 31.2° is 31° plus 0.2 × 60 = 12′ with nothing left for seconds, and 121.5° is 121°
            // 30′ 0″.
            assertEquals(Arrays.asList("【我的位置】", "北纬 31°12′0″", "东经 121°30′0″"),
                    Arrays.asList(text(info, R.id.tvAddress), text(info, R.id.tvLatitude), text(info, R.id.tvLongitude)));
            ShadowCanvas.CirclePaintHistoryEvent circle = circle(mapView);
            // Because the camera target equals the marker's position, the circle's centre must sit
            // at the view's centre, within half a pixel.
            assertEquals(mapView.getWidth() / 2f, circle.centerX, 0.5f);
            assertEquals(mapView.getHeight() / 2f, circle.centerY, 0.5f);
            int infoTop = info.getTop();

            // the app asks a fix every 2 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            fix(31.201, 121.5, 60);
            LatLng second = new LatLng(31.201, 121.5);
            assertEquals(1, map.getMapScreenMarkers().size());
            assertEquals(second, map.getMapScreenMarkers().get(0).getPosition());
            // Only the first fix moves the camera; later fixes move the marker but leave the
            // target on the first position.
            assertEquals(first, map.getCameraPosition().target);
            ShadowCanvas.CirclePaintHistoryEvent moved = circle(mapView);
            // The third argument of fix doubled from 30 to 60, and the radius is expected to
            // double with it; 0.001° further north lies above the centre because screen y grows
            // downward.
            assertEquals(2 * circle.radius, moved.radius, 0.01f);
            assertTrue(moved.centerY < circle.centerY);
            assertTrue(info.getTop() < infoTop);

            // Each zoom button moves one level: 15 → 16 with near, then 16 → 15 → 14 with far
            // twice.
            b.ivMapNear.performClick();
            assertEquals(16, map.getCameraPosition().zoom, 0);
            b.ivMapFar.performClick();
            b.ivMapFar.performClick();
            assertEquals(14, map.getCameraPosition().zoom, 0);
            // Relocate jumps to the latest fix and resets the zoom to 15, undoing both the kept
            // first target and the manual zoom.
            b.ivRestartLocation.performClick();
            assertEquals(second, map.getCameraPosition().target);
            assertEquals(15, map.getCameraPosition().zoom, 0);

            // The total is the vector length, √(30² + 40² + 0²) = 50, and each value is shown with
            // one decimal and the uT unit.
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 0);
            assertEquals(Arrays.asList("30.0uT", "40.0uT", "50.0uT"), Arrays.asList(b.tvXMagnetic.getText().toString(),
                    b.tvYMagnetic.getText().toString(), b.tvMagnetic.getText().toString()));
        }
    }
}
