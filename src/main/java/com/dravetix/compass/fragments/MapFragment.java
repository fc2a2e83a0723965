/*
 * Shows an AMap map of the user's position, with a marker, an accuracy circle and an info window
 * giving the address and coordinates, alongside a compass dial and magnetometer readings. Location
 * starts in initLocation, which can be reached from the permission callback in onCreateView, the
 * RequestPermissionSucceed event, the relocate button or a return from settings. Once the client
 * exists, every later call returns at once. Each fix flows through onLocationChanged into the
 * marker, circle and cached address. The compass, the magnetic sensor and the marker-rotation
 * helper are registered in onResume and released in onPause, and MapView lifecycle calls are
 * forwarded from the matching fragment callbacks.
 */
package com.dravetix.compass.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.yingyongduoduo.ad.config.AppConfig;
import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentMapBinding;
import com.dravetix.compass.dialog.DialogTextViewBuilder;
import com.dravetix.compass.net.eventbus.RequestPermissionSucceed;
import com.dravetix.compass.util.AppPhoneUtil;
import com.dravetix.compass.util.CompassUtil;
import com.dravetix.compass.util.LogUtil;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.PublicUtil;
import com.dravetix.compass.util.ScreenUtils;
import com.dravetix.compass.util.SensorEventHelper;
import com.dravetix.compass.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Objects;

public class MapFragment extends BaseFragment<FragmentMapBinding> implements AMapLocationListener {
    AMap aMap = null;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Marker locationMarker;
    private float lastDegree;
    private SensorEventHelper mSensorHelper;
    private String locationAddress = "";
    /**
     * The stroke has alpha 0, so it is invisible. The fill is orange at alpha 50 of 255, about 20%
     * opaque, so the map stays visible under the accuracy area.
     */
    private static final int STROKE_COLOR = Color.argb(0, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(50, 255, 102, 0);
    /**
     * Created with the first fix and only moved and resized afterwards.
     */
    private Circle mCircle;
    private CompassUtil compassUtil;
    private SensorManager mSensorManager;
    /**
     * Last successful fix, used by the relocate button to recentre the camera; null until the
     * first fix.
     */
    LatLng lastLatLng;
    /**
     * Kept so that a return from the GPS settings screen (request 2002) can continue the
     * permission request with the same callback.
     */
    private PermissionUtil.OnGrantedListener listener;
    private AMapLocation mAmapLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        compassUtil = new CompassUtil(context);
        compassUtil.setListener(getCompassListener());

        // requireNonNull throws if the fragment has no context yet.
        mSensorManager = (SensorManager) Objects.requireNonNull(getContext()).getSystemService(Context.SENSOR_SERVICE);
        View view = loadView(R.layout.fragment_map, container, context);
        // The map number label is shown only when AppConfig enables it.
        viewBinding.tvMapGaodeNo.setVisibility(AppConfig.isShowMapNO() ? View.VISIBLE : View.GONE);
        viewBinding.tvMapGaodeNo.setText(AppConfig.getGaodeMapNO());
        initMap(savedInstanceState);
        setNeedChargeType("Map");
        PermissionUtil.jumpAwardLocationPermission(this::initLocation);
        return view;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * The event is posted by initLocation itself. Because the client is then non-null, the call
     * made here returns at once, so the post does not loop.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void RequestPermissionSucceedEvent(RequestPermissionSucceed requestPermissionSucceed) {
        initLocation();
    }

    /**
     * 动态获取定位权限
     */
    private void getLocation(PermissionUtil.OnGrantedListener listener) {
        this.listener = listener;
        // With GPS off, the permission step waits. The dialog's first button opens location
        // settings with code 2002, and onActivityResult continues with requestLocationPermission
        // only if GPS is on by then; the second button does nothing.
        if (!AppPhoneUtil.isOpenGPS(context)) {
            new DialogTextViewBuilder
                    .Builder(context, "提示"
                    , "您的GPS未打开，某些功能不能使用，请打开GPS"
                    , "打开")
                    .twoButton("取消")
                    .listener(new DialogTextViewBuilder.DialogOnClickListener() {
                        @Override
                        public void oneClick() {
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                        }

                        @Override
                        public void twoClick() {

                        }
                    })
                    .build(false);
        } else {
            requestLocationPermission(listener);
        }
    }

    private void requestLocationPermission(PermissionUtil.OnGrantedListener listener) {
        PermissionUtil.requestPermission(this, PermissionUtil.LocationPermissionDescribe, PermissionUtil.LocationPermission,
                new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onConsent() {
                        // Locating starts before the caller's own callback runs, so the relocate
                        // handler runs with the client already started.
                        initLocation();
                        listener.onConsent();
                    }

                    @Override
                    public void onReject() {
                        listener.onReject();
                    }
                });
    }

    /**
     * 开启传感器
     */
    private void registerListener() {
        if (compassUtil != null) {
            compassUtil.start();
        }
    }

    /**
     * 注销传感器
     */
    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
    }

    private CompassUtil.CompassListener getCompassListener() {
        // Each reading is posted to the UI thread before it touches the view; requireNonNull
        // throws once the fragment has no activity.
        return degree -> Objects.requireNonNull(getActivity()).runOnUiThread(() -> setCompassData(degree));
    }

    private void setCompassData(float degree) {
        // Changes that round to zero degrees are dropped. From 10.3, a reading of 10.6 gives
        // round(-0.3) = 0 and is skipped, while 10.9 gives round(-0.6) = -1 and is drawn. While
        // lastDegree is 0, every reading passes.
        if (lastDegree != 0) {
            if (Math.abs(Math.round(lastDegree - degree)) == 0) {
                return;
            }
        }

        lastDegree = degree;

        viewBinding.mCompassView.setmDegree(degree);
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            // Magnetic field readings at the UI delay rate feed the X, Y and total labels in
            // mSensorEventListener.
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);//获取磁场传感器
            mSensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_UI);//添加传感器监听
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);//解除监听
        }
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView gets onCreate with the saved state before its map is read; the other
        // lifecycle calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
        viewBinding.mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = viewBinding.mMapView.getMap();
        }
        //设置自定义窗口。
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        UiSettings mUiSettings;//定义一个UiSettings对象
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);//通过设置false/true来关闭/启用（隐藏）amap地图可视化缩放按钮
        mUiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示

        // The helper rotates the location marker once onLocationChanged hands one to it.
        mSensorHelper = new SensorEventHelper(context);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    private void initLocation() {
        // One client per fragment: later calls, including the one triggered by the event this
        // method posts, return here.
        if (mlocationClient != null) {
            return;
        }
        //初始化client
        try {
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            // If the client cannot be built, the field stays null, so a later call tries again.
            e.printStackTrace();
            return;
        }
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);

        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
        // Announces that locating has started; this fragment also receives the event, and the
        // guard above turns that call into a no-op.
        EventBus.getDefault().post(new RequestPermissionSucceed());
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                mAmapLocation = amapLocation;
                LogUtil.e("locationBearing","locationBearing:"+amapLocation.getBearing());
                // A null or empty address keeps the previous one, so the info window does not lose
                // its text on a fix without an address.
                if (amapLocation.getAddress() != null && !amapLocation.getAddress().equals("")) {
                    locationAddress = amapLocation.getAddress();
                }
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                lastLatLng = latLng;
                // The first fix creates the marker, centred on the point by the 0.5 anchor, with
                // its info window 30 dp higher, adds the accuracy circle and zooms the camera to
                // level 15. Later fixes only move and resize the circle to the new accuracy and
                // shift the marker.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_location_icon))
                            .anchor(0.5f, 0.5f)
                            .setInfoWindowOffset(0, ScreenUtils.dp2px(context, -30)));
                    locationMarker.showInfoWindow();
                    addCircle(latLng, amapLocation.getAccuracy());//添加定位精度圆

                    mSensorHelper.setCurrentMarker(locationMarker);//定位图标旋转

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                } else {
                    mCircle.setCenter(latLng);
                    mCircle.setRadius(amapLocation.getAccuracy());
                    startChangeLocation(latLng);
                }
                // Written after every successful fix.
                SpUtils.put("IS_GET_LOCATION_PERMISSION", true);
            } else {
                LogUtil.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " +
                        amapLocation.getErrorInfo());
            }
        }
    }

    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

    private void startChangeLocation(LatLng latLng) {
        if (locationMarker != null) {
            LatLng curLatlng = locationMarker.getPosition();
            // The marker is moved only when the position actually differs.
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                locationMarker.setPosition(latLng);
            }
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        //传感器变化时调用
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    // Total field strength is the vector length; for example, readings (30, 40, 0)
                    // give sqrt(900 + 1600) = 50.0 uT. The Z component is shown only through this
                    // total.
                    double magnetism = Math.sqrt(event.values[0] * event.values[0]
                            + event.values[1] * event.values[1]
                            + event.values[2] * event.values[2]);

                    viewBinding.tvXMagnetic.setText(PublicUtil.round(event.values[0], 1) + "uT");
                    viewBinding.tvYMagnetic.setText(PublicUtil.round(event.values[1], 1) + "uT");
                    viewBinding.tvMagnetic.setText(PublicUtil.round(magnetism, 1) + "uT");
                    break;
                default:
                    break;
            }
        }

        //传感器精度发生变化时调用
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * 初始化弹出窗
     *
     * @param marker 当前点击的Marker
     */
    private View initInfoWindowView(Marker marker) {
        View infoWindow = LayoutInflater.from(context).inflate(
                R.layout.map_inforwindow, null);
        TextView mTvAddress = infoWindow.findViewById(R.id.tvAddress);
        TextView mTvLatitude = infoWindow.findViewById(R.id.tvLatitude);
        TextView mTvLongitude = infoWindow.findViewById(R.id.tvLongitude);

        String latitude = PublicUtil.latLongitudeTransition(marker.getPosition().latitude);
        String longitude = PublicUtil.latLongitudeTransition(marker.getPosition().longitude);

        // The span covers indexes 0 to 6, exactly the six characters of the 【我的位置】 prefix, so only
        // the label is coloured and the address keeps the default colour.
        SpannableString locationSpannableString = new SpannableString("【我的位置】" + locationAddress);
        ForegroundColorSpan styleSpan = new ForegroundColorSpan(Color.parseColor("#759832"));
        locationSpannableString.setSpan(styleSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAddress.setText(locationSpannableString);

        // Hemisphere words come from the sign of each coordinate; at exactly 0 no word is added.
        mTvLatitude.setText(getLatitudeName(marker.getPosition().latitude) + latitude);

        mTvLongitude.setText(getLongitudeName(marker.getPosition().longitude) + longitude);

        return infoWindow;
    }

    /**
     * Both methods return a freshly inflated view, built from the marker's position and the
     * current locationAddress each time the map asks for one.
     */
    private final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return initInfoWindowView(marker);
        }

        @Override
        public View getInfoContents(Marker marker) {
            return initInfoWindowView(marker);
        }
    };

    @Override
    protected void initView(View view) {
        viewBinding.ivMapNear.setOnClickListener(view1 -> aMap.moveCamera(CameraUpdateFactory.zoomIn()));
        viewBinding.ivMapFar.setOnClickListener(view1 -> aMap.moveCamera(CameraUpdateFactory.zoomOut()));
        // The relocate button goes through the GPS and permission checks. On consent it recentres
        // on the last fix at zoom 15 if one exists; otherwise the first fix from the newly started
        // client moves the camera.
        viewBinding.ivRestartLocation.setOnClickListener(view1 -> getLocation(new PermissionUtil.OnGrantedListenerRealize() {
            @Override
            public void onConsent() {
                super.onConsent();
                if (lastLatLng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15));
                }
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2002 is the return from the location settings opened by getLocation, and the permission
        // step resumes only if GPS is now on. For 9001, locating starts only if location
        // permission is granted.
        if (requestCode == 2002) {
            if (AppPhoneUtil.isOpenGPS(context)) {
                requestLocationPermission(listener);
            }
        } else if (requestCode == 9001) {
            if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
                initLocation();// 初始化定位
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView and all three sensor sources resume here and pause in onPause, so no
        // readings are processed while the fragment is paused.
        viewBinding.mMapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
        registerListener();
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewBinding.mMapView.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
        }
        unregisterListener();
        unregisterSensor();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the map view and the location client, so no further fixes arrive.
        viewBinding.mMapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Positive latitude is north and negative is south; for example, 39.9 gives 北纬 and -33.9 gives
     * 南纬.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0) {
            return "北纬 ";
        } else if (latitude < 0) {
            return "南纬 ";
        } else {
            return "";
        }
    }

    /**
     * The same sign rule applies to longitude: positive is east, negative is west, and zero adds
     * no word.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经 ";
        } else if (longitude < 0) {
            return "西经 ";
        } else {
            return "";
        }
    }

}
