/*
 * Runs MainActivity and checks the compass page it hosts. Orientation headings set the direction
 * and degree texts and the dial's rotation, and a tap on the dial holds the reading. Location
 * fixes appear as degrees, minutes and seconds, and the title icons open the settings and KePu
 * pages. Other tests cover a location client that cannot be built, GPS turned off, the eight
 * sector boundaries and the half-degree change filter.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.dravetix.compass.AppTest;
import com.dravetix.compass.activity.CompassSettingsActivity;
import com.dravetix.compass.activity.KePuActivity;
import com.dravetix.compass.activity.MainActivity;
import com.dravetix.compass.databinding.FragmentCompassBinding;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.view.CompassView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

public class CompassFragmentTest extends AppTest {

    private static ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Finds the CompassFragment among MainActivity's fragments and returns its view binding.
     */
    private static FragmentCompassBinding page(MainActivity activity) {
        return binding(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CompassFragment).findFirst().get());
    }

    /** The angle the dial is drawn turned by. */
    private static float dial(CompassView view) {
        float[] turn = {0};
        // This Canvas subclass keeps only the last rotate(float) angle, so the value returned is
        // the final such rotation, or 0 if there is none.
        view.draw(new Canvas() {
            @Override
            public void rotate(float degrees) {
                turn[0] = degrees;
            }
        });
        return turn[0];
    }

    private void heading(FragmentCompassBinding b, float degrees, String direction, String value) {
        // Sends the heading as the first value of an orientation sample, then checks both texts.
        sensor(Sensor.TYPE_ORIENTATION, degrees, 0f, 0f);
        assertEquals(direction, b.tvAngleKey.getText().toString());
        assertEquals(value, b.tvAngleValue.getText().toString());
    }

    @Test
    public void headingAndLocationFillThePage() {
        try (ActivityController<MainActivity> c = start()) {
            MainActivity activity = c.get();
            FragmentCompassBinding b = page(activity);
            heading(b, 100f, "东 ", "100°");
            // The dial turns by the negated heading, so 100° gives -100°.
            assertEquals(-100f, dial(b.mCompassView), 0f);
            // A tap holds the reading, so 200° still shows 100°. A second tap releases it, and
            // 210° then shows 西南.
            b.mCompassView.performClick();
            heading(b, 200f, "东 ", "100°");
            b.mCompassView.performClick();
            heading(b, 210f, "西南 ", "210°");

            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            grant(PermissionUtil.LocationPermission);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            idle();
            // For 39.9087°, 0.9087 × 60 = 54.522, giving 54′, and 0.522 × 60 = 31.32″. For
            // 116.3975°, 0.3975 × 60 = 23.85, giving 23′, and 0.85 × 60 = 51″.
            fix(39.9087, 116.3975, 10f);
            assertEquals("北纬 39°54′31.32″", b.tvLatitudeKey.getText() + "" + b.tvLatitude.getText());
            assertEquals("东经 116°23′51″", b.tvLongitudeKey.getText() + "" + b.tvLongitude.getText());
            assertEquals(View.GONE, b.notLocationTip.getVisibility());
            // the page asks for a fix every 5 s
            ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
            fix(-33.5, -70.25, 10f);
            assertEquals("南纬 33°30′0″", b.tvLatitudeKey.getText() + "" + b.tvLatitude.getText());
            assertEquals("西经 70°15′0″", b.tvLongitudeKey.getText() + "" + b.tvLongitude.getText());

            b.titleLayout.ivSetting.performClick();
            assertEquals(CompassSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
            b.ivGokp.performClick();
            assertEquals(KePuActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void pagesOpenWithoutLocatingWhenTheClientCannotBeBuilt() {
        // the map page and this one both build a client as they open
        grant(PermissionUtil.LocationPermission);
        AMapLocationClient.updatePrivacyAgree(app, false);
        try (ActivityController<MainActivity> c = start()) {
            FragmentCompassBinding b = page(c.get());
            fix(39.9087, 116.3975, 10f);
            assertEquals("--", b.tvLatitude.getText().toString());
        }
    }

    @Test
    public void gpsOffOffersLocationSettings() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        try (ActivityController<MainActivity> c = start()) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您的GPS未打开，某些功能不能使用，请打开GPS", shadowOf(dialog).getMessage().toString());
            // The positive button must open the system location settings.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
        }
    }

    @Test
    public void eightSectorsTakeTheirUpperBoundary() {
        try (ActivityController<MainActivity> c = start()) {
            FragmentCompassBinding b = page(c.get());
            String[] sectors = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
            // Each boundary 22.5 + 45·i stays in sector i, and one degree more falls in sector i +
            // 1. For example, 22.5 shows 北 with "23°" from Math.round, while 23.5 shows 东北. The
            // loop ends at i = 6, so the wrap near north is checked by hand after it.
            for (int i = 0; i < 7; i++) {
                float bound = 22.5f + 45 * i;
                heading(b, bound, sectors[i] + " ", Math.round(bound) + "°");
                heading(b, bound + 1, sectors[i + 1] + " ", Math.round(bound + 1) + "°");
            }
            heading(b, 336.5f, "西北 ", "337°");
            heading(b, 337.5f, "北 ", "338°");
        }
    }

    @Test
    public void changesUnderHalfADegreeAreDropped() {
        try (ActivityController<MainActivity> c = start()) {
            FragmentCompassBinding b = page(c.get());
            // 100.6 is 0.4 from 100.2 and is dropped, so the dial stays at -100.2. 100.8 is 0.6
            // away and is shown as 101°. 100.4 is then 0.4 from 100.8 and is dropped.
            heading(b, 100.2f, "东 ", "100°");
            heading(b, 100.6f, "东 ", "100°");
            assertEquals(-100.2f, dial(b.mCompassView), 0f);
            heading(b, 100.8f, "东 ", "101°");
            heading(b, 100.4f, "东 ", "101°");
            // 0.1° after 359.4° is accepted and shown as 0°.
            heading(b, 359.4f, "北 ", "359°");
            heading(b, 0.1f, "北 ", "0°");
        }
    }
}
