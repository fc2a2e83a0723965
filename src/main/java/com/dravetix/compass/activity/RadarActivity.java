/*
 * Shows a compass radar with the satellites the device sees, plus its position. CompassUtil
 * headings are posted to the UI thread and redrawn together with satelliteList, which the
 * satellite callbacks rewrite. initLocation builds the AMap client once and starts periodic
 * high-accuracy fixes. It then registers a GnssStatus callback on API 24 and above, or a GpsStatus
 * listener below that. Compass and satellite listeners follow onResume and onPause. getLocation,
 * onActivityResult and the event subscriber take the user through turning on GPS and granting
 * location permission, after which initLocation runs.
 */
package com.dravetix.compass.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityRadarBinding;
import com.dravetix.compass.dialog.DialogTextViewBuilder;
import com.dravetix.compass.net.eventbus.LocationPermissionAwardEventBus;
import com.dravetix.compass.util.AppPhoneUtil;
import com.dravetix.compass.util.CompassUtil;
import com.dravetix.compass.util.LogUtil;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.PublicUtil;
import com.dravetix.compass.util.SpUtils;
import com.dravetix.compass.view.SatelliteInfo;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @des 指南针雷达
 */
public class RadarActivity extends BaseActivity<ActivityRadarBinding> {

    private PermissionUtil.OnGrantedListener listener;
    private LocationManager locationManager;
    /**
     * radarSum counts the satellites in the latest status update and radarCalibrationSum those
     * used in the fix; both are reset on each update and shown as used/total.
     */
    private int radarSum;
    private int radarCalibrationSum;
    private SatelliteCallback satelliteCallback;
    private CompassUtil compassUtil;
    /**
     * The last heading drawn; zero also acts as the not-yet-drawn state in setCompassData.
     */
    private float lastDegree;

    /**
     * Rewritten on each satellite update and handed to the radar view only on compass redraws, so
     * the view gets new positions the next time the heading changes.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_radar;
    }

    @Override
    protected void initView() {
        // initLocation is passed to PermissionUtil as a callback; it returns early once a client
        // exists, so a second call creates no second client.
        PermissionUtil.jumpAwardLocationPermission(() ->
                initLocation());
        //传感器管理类
        initSensorManager();
        //检查定位权限
        viewBinding.notLocationTip.setOnClickListener(v ->
                getLocation(new PermissionUtil.OnGrantedListenerRealize()));

        // Satellite type is shown only on API 24 and above, where SatelliteCallback records the
        // constellation; the older path records only elevation and azimuth.
        viewBinding.satelliteType.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N  ? View.VISIBLE : View.GONE);

        viewBinding.mCompassRadarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);

    }


    /**
     * 初始化罗盘传感器
     */
    private void initSensorManager() {
        compassUtil = new CompassUtil(context);
        compassUtil.setListener(getCompassListener());
    }


    /**
     * 获取罗盘传感器监听
     *
     * @return 罗盘传感器监听
     */
    private CompassUtil.CompassListener getCompassListener() {
        // Each heading is posted with runOnUiThread, so view updates run on the main thread
        // whatever thread CompassUtil calls back on.
        return degree -> runOnUiThread(() -> setCompassData(degree));
    }


    /**
     * 设置罗盘数据
     *
     * @param degree 罗盘角度
     */
    private void setCompassData(float degree) {
        // Headings that round to the same whole degree as the last one drawn are skipped. From
        // 100.2, a new 100.5 gives -0.3, which rounds to 0 and returns, while 101.0 gives -0.8,
        // which rounds to -1 and redraws. While lastDegree is 0 the check is bypassed.
        if (lastDegree != 0 && Math.abs(Math.round(lastDegree - degree)) == 0) {
            return;
        }

        lastDegree = degree;

        viewBinding.mCompassRadarView.setData(degree, satelliteList);

        String direction = null;
        // These are eight 45-degree sectors around the compass points. The first test wraps north
        // across 0, so both 350 and 10 give N. A boundary value goes to the lower sector: 67.5
        // gives NE.
        if (22.5 >= degree || degree >= 337.5) {
            direction = "N";
        } else if (22.5 < degree && degree <= 67.5) {
            direction = "NE";
        } else if (67.5 < degree && degree <= 112.5) {
            direction = "E";
        } else if (112.5 < degree && degree <= 157.5) {
            direction = "SE";
        } else if (157.5 < degree && degree <= 202.5) {
            direction = "S";
        } else if (202.5 < degree && degree <= 247.5) {
            direction = "SW";
        } else if (247.5 < degree && degree <= 292.5) {
            direction = "W";
        } else if (292.5 < degree && degree <= 337.5) {
            direction = "NW";
        }

        viewBinding.tvDirection.setText(Math.round(degree) + "°" + direction);
    }


    private AMapLocationClient mlocationClient;
    //声明定位回调监听器
    private final AMapLocationListener mAMapLocationListener = (AMapLocation aMapLocation) -> {

        if (aMapLocation != null) {
            // Error code 0 is success. The position is shown, the tip hidden, a flag stored and an
            // event posted, which locationPermissionAwardEventBus answers by calling getLocation.
            if (aMapLocation.getErrorCode() == 0) {

                //获取纬度
                double latitude = aMapLocation.getLatitude();
                //获取经度
                double  longitude = aMapLocation.getLongitude();
                //获取精度信息
                double  accuracy= aMapLocation.getAccuracy();

                String latitudeStr = PublicUtil.latLongitudeTransition(latitude);
                String longitudeStr = PublicUtil.latLongitudeTransition(longitude);

                viewBinding.tvLatitude.setText(latitudeStr);
                viewBinding.tvLongitude.setText(longitudeStr);
                viewBinding.tvAccuracy.setText(Math.round(accuracy) + "M");
                viewBinding.notLocationTip.setVisibility(View.GONE);
                SpUtils.put("IS_GET_LOCATION_PERMISSION", true);
                EventBus.getDefault().post(new LocationPermissionAwardEventBus());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtil.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };


    /**
     * 初始化定位
     */
    private void initLocation() {
        // This guard keeps repeated calls from initView, the consent callback and onActivityResult
        // from building more clients.
        if (mlocationClient != null) {
            return;
        }

        // If the client cannot be built, the method returns before locationManager is set, so
        // later register and unregister calls do nothing.
        try {
            //声明AMapLocationClient类对象
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //声明定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mAMapLocationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(30000);
        //设置是否使用设备传感器
        mLocationOption.setSensorEnable(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        //启动定位
        mlocationClient.startLocation();

        // locationManager is set only here. The satellite callback is registered right away
        // instead of waiting for the next onResume.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        registerGnssStatusCallback();
    }

    /**
     * 卫星信号变化监听
     */
    private final GpsStatus.Listener statusListener = (event) -> {

        // The legacy listener reads status only when both coarse and fine location permissions are
        // held; otherwise the count label keeps its old text.
        if(PermissionUtil.isAccredit(context, Manifest.permission.ACCESS_COARSE_LOCATION)  && PermissionUtil.isAccredit(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            //得到系统自带的locationManager实例
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            //得到自带的GpsStatus实例
            GpsStatus gpsStatus = lm.getGpsStatus(null);
            //获取定位提供者
            lm.getProviders(true);
            //更新GpsStatus
            updateGpsStatus(event, gpsStatus);
            viewBinding.tvBottomRadar.setText(radarCalibrationSum + "/" + radarSum);

        }
    };


    /**
     * 更新GpsStatus
     *
     * @param event     GPS状态事件
     * @param gpsStatus GPS状态
     */
    private void updateGpsStatus(int event, GpsStatus gpsStatus) {
        // Only satellite status events rebuild the list and counters; other events leave them
        // unchanged.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            int count = 0;

            satelliteList.clear();
            radarSum = 0;
            radarCalibrationSum = 0;
            // The loop ends when the iterator runs out or count exceeds getMaxSatellites.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite gpsSatellite = iters.next();
                if (gpsSatellite.usedInFix()) {//设备校准卫星数
                    radarCalibrationSum++;
                }

                radarSum++;//卫星数量
                count++;

                satelliteList.add(new SatelliteInfo(gpsSatellite.getElevation(), gpsSatellite.getAzimuth()));
            }

            LogUtil.e("卫星个数", "卫星个数：" + radarSum); //搜索到的卫星个数

        }

    }

    /**
     * Used on API 24 and above. Each status replaces the list and counters with one entry per
     * reported satellite, including signal strength and almanac, ephemeris and fix flags. With 12
     * satellites, 7 of them used, the label reads 7/12.
     */
    class SatelliteCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            int radarNum = status.getSatelliteCount();

            radarSum = radarNum;
            radarCalibrationSum = 0;

            satelliteList.clear();

            if (radarNum > 0) {
                for (int i = 0; i < radarNum; ++i) {

                    if (status.usedInFix(i)) {//设备校准卫星数
                        radarCalibrationSum++;
                    }

                    satelliteList.add(new SatelliteInfo(status.getSvid(i),
                            status.getConstellationType(i),
                            status.getElevationDegrees(i),
                            status.getAzimuthDegrees(i),
                            status.getCn0DbHz(i),
                            status.hasAlmanacData(i),
                            status.hasEphemerisData(i),
                            status.usedInFix(i)));
                }
            }

            LogUtil.e("卫星个数", "卫星个数：" + radarNum); //搜索到的卫星个数

            viewBinding.tvBottomRadar.setText(radarCalibrationSum + "/" + radarSum);
        }
    }

    /**
     * 注册卫星信号变化监听
     */
    private void registerGnssStatusCallback() {
        // locationManager is null until initLocation runs, so an onResume before that registers
        // nothing. The SatelliteCallback is created once and reused, so unregister removes the
        // same object.
        if (locationManager == null) {
            return;
        }

        PermissionUtil.jumpAwardLocationPermission(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (satelliteCallback == null) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        });
    }

    /**
     * 取消卫星信号变化监听
     */
    private void unregisterGnssStatusCallback() {
        if (locationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            locationManager.removeGpsStatusListener(statusListener);
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void locationPermissionAwardEventBus(LocationPermissionAwardEventBus event) {
        getLocation(new PermissionUtil.OnGrantedListenerRealize());
    }

    /**
     * 获取定位
     */
    private void getLocation(PermissionUtil.OnGrantedListener listener) {
        // Stored so that onActivityResult can reuse it after the user returns from the GPS
        // settings screen.
        this.listener = listener;

        //检查是否开启GPS
        if (!AppPhoneUtil.isOpenGPS(context)) {

            // With GPS off, a dialog offers the location settings screen under request code 2002;
            // permission is requested only after onActivityResult sees GPS turned on.
            new DialogTextViewBuilder.Builder(context,
                    getResources().getString(R.string.Tip),
                    getResources().getString(R.string.Gps_Tip),
                    getResources().getString(R.string.Oppo))
                    .twoButton(getResources().getString(R.string.Cancel))
                    .listener(new DialogTextViewBuilder.DialogOnClickListener() {
                        @Override
                        public void oneClick() {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002); // 转到手机设置界面，用户设置GPS
                        }

                        @Override
                        public void twoClick() {

                        }
                    }).build(false);
            return;
        }
        //请求权限
        requestLocationPermission(listener);
    }

    /**
     * On consent, initLocation runs before the caller's listener, so the client already exists
     * when the listener reacts.
     */
    private void requestLocationPermission(PermissionUtil.OnGrantedListener listener) {
        PermissionUtil.requestPermission(this, "位置权限", PermissionUtil.LocationPermission, new PermissionUtil.OnGrantedListener() {
            @Override
            public void onConsent() {
                initLocation();
                listener.onConsent();
            }

            @Override
            public void onReject() {
                listener.onReject();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2002 comes back from GPS settings and retries the permission request if GPS is now
        // on; code 9001 starts location only when every permission in LocationPermission is
        // granted.
        if (requestCode == 2002) {
            if (AppPhoneUtil.isOpenGPS(context)) {
                //请求权限
                requestLocationPermission(listener);
            }
        } else if (requestCode == 9001) {
            if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
                initLocation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerListener();
    }

    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }

        registerGnssStatusCallback();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterListener();
    }

    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }

        unregisterGnssStatusCallback();
    }

    @Override
    public void onDestroy() {
        // The AMap client is not stopped in onPause; it is torn down only here, before
        // super.onDestroy.
        if (mlocationClient != null) {
            //销毁定位客户端。
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

}
