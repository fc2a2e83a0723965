/*
 * Builds a help screen with two actions: sharing the current location as a link through the AMap
 * share service, and placing a phone call, each gated behind a runtime permission request.
 * Location comes from an AMapLocationClient whose successful fixes, arriving every two seconds,
 * are cached in the address, latitude and longitude fields. The isShareLocation flag tells the
 * listener whether a tap is waiting for that fix. A share request goes to ShareSearch
 * asynchronously, and its link comes back through onLocationShareUrlSearched, which hands it to a
 * text share. Progress is shown before each wait and hidden by whichever callback ends it.
 */
package com.dravetix.compass.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;
import com.amap.api.services.share.ShareSearch;
import com.dravetix.compass.R;
import com.dravetix.compass.activity.CompassSettingsActivity;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentHelpBinding;
import com.dravetix.compass.util.AppPhoneUtil;
import com.dravetix.compass.util.LogUtil;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.T;

public class HelpFragment extends BaseFragment<FragmentHelpBinding> implements ShareSearch.OnShareSearchListener {
    private AMapLocationClient mlocationClient;
    /**
     * 定位需要的声明
     */

    private AMapLocationClientOption mLocationOption = null;
    /**
     * True only while a share tap waits for a location fix; the listener clears it after acting
     * once, so later periodic fixes only refresh the cached values.
     */
    private boolean isShareLocation;
    private String address = "";
    /**
     * Latitude and longitude stay 0 until the first successful fix, and locationShare treats a 0
     * in either as "no fix yet".
     */
    private double latitude;
    private double longitude;
    /**
     * Request codes for the app settings screen that is opened after a permanent permission
     * denial; onActivityResult reacts only to the location one.
     */
    private final int REQUEST_LOCATION_PERMISSION_CODE = 9003;
    private final int REQUEST_CALL_PERMISSION_CODE = 9004;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = loadView(R.layout.fragment_help, container, context);
        // With permission already granted, locating starts right away without the share flag, so a
        // fix can be cached before the user taps share.
        if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
            initLocation();
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        setTitle("求助", false);
        viewBinding.titleLayout.ivSetting.setOnClickListener(view1 -> jumpToActivity(CompassSettingsActivity.class));
        viewBinding.tvLocationShare.setOnClickListener(view1 -> {
            if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
                // A null client means locating never started or could not be built, so the tap
                // starts it and shares on the first fix. Otherwise the cached fix is shared at
                // once, which gives a toast if no fix has arrived yet.
                if (mlocationClient == null) {
                    startLocationAndShare();
                } else {
                    locationShare();
                }
            } else {
                PermissionUtil.requestPermission(this, PermissionUtil.LocationPermissionDescribe, PermissionUtil.LocationPermission,
                        new PermissionUtil.OnGrantedListener() {
                            @Override
                            public void onConsent() {
                                startLocationAndShare();
                            }

                            @Override
                            public void onReject() {
                                // Settings is opened only when the system will no longer show the
                                // permission dialog; an ordinary denial just returns. The user's
                                // return from settings is handled in onActivityResult with this
                                // request code.
                                if (!PermissionUtil.isCanShow(HelpFragment.this, PermissionUtil.LocationPermission)) {
                                    T.s(PermissionUtil.toastNotAllow);
                                    PermissionUtil.goIntentSetting(HelpFragment.this, REQUEST_LOCATION_PERMISSION_CODE);
                                }
                            }
                        });
            }
        });

        viewBinding.tvCallPolice.setOnClickListener(view1 -> PermissionUtil.requestPermission(this, PermissionUtil.CallPermissionDescribe, PermissionUtil.CallPermission,
                new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onConsent() {
                        AppPhoneUtil.call2Phone("");
                    }

                    @Override
                    public void onReject() {
                        if (!PermissionUtil.isCanShow(HelpFragment.this, PermissionUtil.CallPermission)) {
                            T.s(PermissionUtil.toastNotAllow);
                            PermissionUtil.goIntentSetting(HelpFragment.this, REQUEST_CALL_PERMISSION_CODE);
                        }
                    }
                }));
    }


    public static void goIntentSetting(Fragment fragment, int requestCode) {
        //跳到设置中
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", fragment.getActivity().getPackageName(), null));
        try {
            fragment.startActivityForResult(localIntent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag must be set before locating starts so that the first successful callback performs
     * the share. That callback, a failed one or a client that can't be built hides the progress
     * shown here.
     */
    final void startLocationAndShare() {
        isShareLocation = true;
        showProgress();
        initLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission is checked again on return, since the user may or may not have granted it on
        // the settings screen.
        if (requestCode == REQUEST_LOCATION_PERMISSION_CODE) {
            if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
                startLocationAndShare();
            } else {
                T.s("授权失败");
            }
        }
    }

    /**
     * 位置信息分享
     */
    public void locationShare() {
        // A fix lying exactly on the equator or the prime meridian reads as missing here; for
        // example, latitude 0.0 with longitude 116.4 gives the toast.
        if (address != null && latitude != 0 && longitude != 0) {
            showProgress();
            ShareSearch mShareSearch = null;
            try {
                // A new ShareSearch is built for each share, with this fragment as its listener.
                // The search is asynchronous, and its result arrives in
                // onLocationShareUrlSearched, which hides the progress shown above.
                mShareSearch = new ShareSearch(context);
            } catch (AMapException e) {
                e.printStackTrace();
                hideProgress();
                return;
            }
            mShareSearch.setOnShareSearchListener(this);
            LatLonSharePoint llsp = new LatLonSharePoint(latitude, longitude, address);
            mShareSearch.searchLocationShareUrlAsyn(llsp);
        } else {
            T.s("还未获取到地址");
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // A client from an earlier call is released before the new one replaces it.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        //初始化client
        try {
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgress();
            return;
        }

        // Locating is continuous rather than one-shot: with the 2000 ms interval the listener
        // keeps receiving fixes until the client is destroyed in onDestroy or replaced by a later
        // call here.
        mLocationOption = new AMapLocationClientOption();

        // 设置定位监听
        mlocationClient.setLocationListener(mAMapLocationListener);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        //关闭传感器辅助定位
        mLocationOption.setSensorEnable(false);

        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();

    }

    /**
     * 定位监听
     */
    private final AMapLocationListener mAMapLocationListener = aMapLocation -> {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                // Each successful fix overwrites the cached address and coordinates that
                // locationShare reads.
                address = aMapLocation.getAddress();
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                if (isShareLocation) {
                    // The progress from startLocationAndShare is hidden before locationShare shows
                    // its own. The flag is then cleared, so only this first fix triggers a share.
                    hideProgress();
                    locationShare();
                    isShareLocation = false;
                }
            } else {
                //定位失败
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // A share waiting for its first fix ends here, so the progress does not stay up.
                if (isShareLocation) {
                    hideProgress();
                    isShareLocation = false;
                    T.s("定位失败：" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            // Stops locating and releases the client, so fixes stop arriving after the fragment is
            // gone.
            mlocationClient.onDestroy();
        }
    }

    //******************************************位置信息分享*************************************

    @Override
    public void onLocationShareUrlSearched(String url, int rCode) {
        // The shared text embeds the link url; a failed search shares nothing.
        hideProgress();
        if (rCode != AMapException.CODE_AMAP_SUCCESS) {
            T.s("分享失败");
            return;
        }
        AppPhoneUtil.shareText(context, "分享位置", "分享位置：" + url);
    }

    /**
     * Only location share links are ever requested here, so the other share callbacks have nothing
     * to handle.
     */
    @Override
    public void onPoiShareUrlSearched(String s, int i) {

    }

    @Override
    public void onBusRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onDrivingRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onWalkRouteShareUrlSearched(String s, int i) {

    }

    @Override
    public void onNaviShareUrlSearched(String s, int i) {

    }
}
