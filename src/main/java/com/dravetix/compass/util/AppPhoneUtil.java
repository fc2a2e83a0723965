/*
 * Static helpers over Android system services and intents: a GPS-provider check, a direct dial and
 * a plain-text share through the system chooser.
 */
package com.dravetix.compass.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.dravetix.compass.base.BaseApplication;

public class AppPhoneUtil {

    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off rather than throwing.
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void call2Phone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; ACTION_CALL dials at once and needs CALL_PHONE granted first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }

    public static void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
