/*
 * Checks the help page's location sharing and police call. Sharing needs a fix and then sends a
 * geo text through a chooser, and the police call asks for CALL_PHONE before dialling. A failed
 * locate ends the share, and rebuilding the view does not add location clients. The fragment's
 * permission requests show up as started intents, which answerPermissions replies to.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.fragment.app.FragmentManager;

import com.amap.api.location.AMapLocationClient;
import com.dravetix.compass.AppTest;
import com.dravetix.compass.databinding.FragmentHelpBinding;
import com.dravetix.compass.util.PermissionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HelpFragmentTest extends AppTest {

    @Test
    public void sharesTheFixAndCallsForHelp() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HelpFragment page = host(new HelpFragment());
        FragmentHelpBinding b = binding(page);
        // Without a fix, the share shows a toast and starts nothing.
        b.tvLocationShare.performClick();
        idle();
        assertEquals("还未获取到地址", toast());
        assertNull(nextStarted());

        fix(31.2, 121.5, 10);
        b.tvLocationShare.performClick();
        idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The coordinates appear with six decimals in both the geo point and its query.
        assertEquals("分享位置：geo:31.200000,121.500000?q=31.200000,121.500000()", share.getStringExtra(Intent.EXTRA_TEXT));

        String[] call = {Manifest.permission.CALL_PHONE};
        b.tvCallPolice.performClick();
        idle();
        Intent ask = nextStarted();
        assertArrayEquals(call, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        grant(call);
        // Once the permission is granted, the call intent uses the tel scheme.
        answerPermissions(page, ask, PackageManager.PERMISSION_GRANTED);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
    }

    @Test
    public void failedLocatingEndsTheShareAndLeavesOneClient() {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off so that the locate started by the share fails.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HelpFragment page = host(new HelpFragment());
        ((FragmentHelpBinding) binding(page)).tvLocationShare.performClick();
        idle();
        grant(PermissionUtil.LocationPermission);
        answerPermissions(page, nextStarted(), PackageManager.PERMISSION_GRANTED);
        assertEquals("定位失败：GPS不可用，请打开定位服务", toast());
        // The failure toast appears and the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the view is built again; then the location library refuses a new client
        FragmentManager host = page.getParentFragmentManager();
        // Detaching and attaching rebuilds the view, and only one GPS request is registered
        // afterwards, not one per view built. With the privacy agreement withdrawn, the rebuilt
        // view registers no request at all.
        host.beginTransaction().detach(page).commitNow();
        host.beginTransaction().attach(page).commitNow();
        assertEquals(1, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        AMapLocationClient.updatePrivacyAgree(app, false);
        host.beginTransaction().detach(page).commitNow();
        host.beginTransaction().attach(page).commitNow();
        assertEquals(0, shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER).size());
    }
}
