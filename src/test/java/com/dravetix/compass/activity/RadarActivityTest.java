/*
 * Tests RadarActivity's heading from the accelerometer and magnetometer, its used/visible
 * satellite count from GNSS status, and its latitude, longitude and accuracy from GPS fixes. The
 * sensor and fix helpers deliver events and then idle, so the texts are checked right after them.
 * Other tests cover opening when the location client cannot be built, and fixes that arrive after
 * GPS is turned on from the settings page and the activity gets the result.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.dravetix.compass.AppTest;
import com.dravetix.compass.databinding.ActivityRadarBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class RadarActivityTest extends AppTest {

    /**
     * Adds one GPS satellite with fixed signal strength 30, elevation 45 and azimuth 90. Only its
     * id and whether it was used in the fix change between calls.
     */
    private static GnssStatus.Builder satellite(GnssStatus.Builder status, int svid, boolean usedInFix) {
        return status.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30, 45, 90, true, true, usedInFix, false, 0, false, 0);
    }

    @Test
    public void radarShowsHeadingSatellitesAndFix() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (ActivityController<RadarActivity> c = Robolectric.buildActivity(RadarActivity.class).setup()) {
            ActivityRadarBinding b = binding(c.get());
            // Gravity along +z alone means the phone lies flat.
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
            // flat, field towards +x and -y: heading 225°
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 30, -30, -40);
            assertEquals("225°SW", b.tvDirection.getText().toString());

            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).simulateGnssStatus(satellite(satellite(satellite(new GnssStatus.Builder(), 1, true), 2, false), 3, true).build());
            idle();
            // Satellites 1 and 3 are used in the fix, so 2 of the 3 reported are used.
            assertEquals("2/3", b.tvBottomRadar.getText().toString());
            // Each status replaces the last one: a single unused satellite reads 0/1.
            shadowOf(locationManager).simulateGnssStatus(satellite(new GnssStatus.Builder(), 4, false).build());
            idle();
            assertEquals("0/1", b.tvBottomRadar.getText().toString());

            // 0.9 degree is 54 minutes and 0.4 degree is 24, so 39.9 and 116.4 show 54′ and 24′
            // with 0 seconds. An accuracy of 12.4 metres shows as 12M.
            fix(39.9, 116.4, 12.4f);
            assertEquals("39°54′0″", b.tvLatitude.getText().toString());
            assertEquals("116°24′0″", b.tvLongitude.getText().toString());
            assertEquals("12M", b.tvAccuracy.getText().toString());
            // The tip about missing location is hidden after a fix arrives while GPS is enabled.
            assertEquals(View.GONE, b.notLocationTip.getVisibility());
        }
    }

    @Test
    public void opensWithoutLocatingWhenTheClientCannotBeBuilt() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With privacy not agreed the location client cannot be built, but the heading from the
        // sensors must still work.
        AMapLocationClient.updatePrivacyAgree(app, false);
        try (ActivityController<RadarActivity> c = Robolectric.buildActivity(RadarActivity.class).setup()) {
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 30, -30, -40);
            assertEquals("225°SW", ((ActivityRadarBinding) binding(c.get())).tvDirection.getText().toString());
        }
    }

    @Test
    public void fixesArriveOnceGpsIsTurnedOnAfterOpening() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS starts disabled, so the activity opens without a GPS provider and shows its tip.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        try (ActivityController<RadarActivity> c = Robolectric.buildActivity(RadarActivity.class).setup()) {
            ActivityRadarBinding b = binding(c.get());
            b.notLocationTip.performClick();
            // Confirming the dialog starts the settings page. Its intent is taken next, so the
            // result can be sent back for it.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // the user turns GPS on in the settings page and comes back
            Intent settings = nextStarted();
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // The result is delivered only after GPS is enabled, so the activity sees GPS as on
            // when it handles the return, and the fix that follows must reach it.
            shadowOf(c.get()).receiveResult(settings, Activity.RESULT_OK, null);
            idle();
            fix(31.5, 121.25, 8f);
            // 31.5 degrees gives 30 minutes and 121.25 gives 0.25 x 60 = 15 minutes.
            assertEquals("31°30′0″", b.tvLatitude.getText().toString());
            assertEquals("121°15′0″", b.tvLongitude.getText().toString());
            assertEquals("8M", b.tvAccuracy.getText().toString());
        }
    }
}
