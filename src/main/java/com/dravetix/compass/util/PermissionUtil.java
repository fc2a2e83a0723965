/*
 * Keeps at most one pending OnGrantedListener in a static field. A request that is not fully
 * granted stores the listener and asks the system under a fixed code, and
 * onRequestPermissionsResult later consumes it. A second request made before the answer replaces
 * the first listener, so only the latest caller hears back. The remaining methods check grants and
 * rationale, open the app's settings page, or test the manufacturer.
 */
package com.dravetix.compass.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravetix.compass.base.BaseApplication;

import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. A request that is already granted answers at once; otherwise the
 * system is asked and BaseActivity or BaseFragment hands the result back here.
 */
public class PermissionUtil {

    /**
     * Each group goes out as one request and counts as granted only when every entry is.
     */
    public static final String[] LocationPermission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] CallPermission = {Manifest.permission.CALL_PHONE};
    public static final String[] cameraPermission = {Manifest.permission.CAMERA};
    public static final String[] recordAudioPermission = {Manifest.permission.RECORD_AUDIO};
    public static final String[] filePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String LocationPermissionDescribe = "定位权限：用于获取当前位置的经纬度和地址信息";
    public static final String CallPermissionDescribe = "拨号权限：用于一键拨打报警电话";
    public static final String toastNotAllow = "权限被拒绝，请在设置中开启权限";

    /**
     * Marks these requests; onRequestPermissionsResult ignores results that carry any other code.
     */
    private static final int REQUEST_CODE = 1001;
    /**
     * Compared with the lower-cased Build.MANUFACTURER, so entries must be lower case; "Xiaomi"
     * matches "xiaomi".
     */
    private static final List<String> DEEP_CUSTOMIZATION_BRANDS = Arrays.asList("huawei", "honor", "xiaomi", "redmi", "oppo", "vivo", "meizu", "oneplus", "realme");

    private static OnGrantedListener pendingListener;

    public interface OnGrantedListener {
        void onConsent();

        void onReject();
    }

    /**
     * No-op adapter, so callers override only the callback they need.
     */
    public static class OnGrantedListenerRealize implements OnGrantedListener {
        @Override
        public void onConsent() {
        }

        @Override
        public void onReject() {
        }
    }

    public static void requestPermission(FragmentActivity activity, String describe, String[] permissions, OnGrantedListener listener) {
        // Already granted: the listener hears consent synchronously and no dialog appears.
        if (isAllAccredit(activity, permissions)) {
            listener.onConsent();
            return;
        }
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void requestPermission(Fragment fragment, String describe, String[] permissions, OnGrantedListener listener) {
        if (isAllAccredit(fragment.requireContext(), permissions)) {
            listener.onConsent();
            return;
        }
        pendingListener = listener;
        // Fragment.requestPermissions delivers the answer to the fragment rather than to its
        // activity.
        fragment.requestPermissions(permissions, REQUEST_CODE);
    }

    /**
     * Called with the system's answer; every permission must be granted for consent.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingListener == null) {
            return;
        }
        OnGrantedListener listener = pendingListener;
        // Cleared before the callback runs, so a callback that starts a new request keeps its
        // fresh listener.
        pendingListener = null;
        // An empty result array, which the system gives when the request is cancelled, counts as
        // refusal; {GRANTED, DENIED} also ends false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onConsent();
        } else {
            listener.onReject();
        }
    }

    public static boolean isAccredit(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array passes as granted.
     */
    public static boolean isAllAccredit(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!isAccredit(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * False once the system no longer shows its prompt for any of the permissions.
     */
    public static boolean isCanShow(Fragment fragment, String[] permissions) {
        for (String permission : permissions) {
            // One permission that still warrants a rationale is enough to return true; an empty
            // array returns false.
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static void goIntentSetting(Fragment fragment, int requestCode) {
        // Opens this app's page in system settings, where the user can grant permissions that were
        // refused for good; the result comes back to the fragment under requestCode.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Runs the callback only when location permission is already granted; it asks nothing.
     */
    public static void jumpAwardLocationPermission(Runnable callback) {
        if (isAllAccredit(BaseApplication.getContext(), LocationPermission)) {
            callback.run();
        }
    }

    /**
     * Systems whose makers customise Android heavily; there the SDKs wait for the user's consent.
     */
    public static boolean isDeepCustomizationSystem() {
        return DEEP_CUSTOMIZATION_BRANDS.contains(Build.MANUFACTURER.toLowerCase());
    }
}
