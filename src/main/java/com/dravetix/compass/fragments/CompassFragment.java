/*
 * Drives a compass screen: the orientation sensor's azimuth rotates mCompassView and, unless that
 * view is locked, fills an eight-point direction label and a rounded degree value, while pressure
 * readings are tracked alongside. Both sensors share one listener that is registered in onResume
 * and removed in onPause. Location follows a chain: on first entry a GPS check and a permission
 * request run, the GPS settings screen comes back through onActivityResult, and once permission is
 * granted initLocation starts a single AMapLocationClient whose callback fills latitude and
 * longitude with hemisphere labels. initLocation also posts RequestPermissionSucceed, which this
 * fragment subscribes to; the null guard at the top of initLocation keeps that echo from starting
 * a second client.
 */
package com.dravetix.compass.fragments;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravetix.compass.R;
import com.dravetix.compass.activity.KePuActivity;
import com.dravetix.compass.activity.CompassSettingsActivity;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentCompassBinding;
import com.dravetix.compass.dialog.DialogTextViewBuilder;
import com.dravetix.compass.net.eventbus.RequestPermissionSucceed;
import com.dravetix.compass.util.AppPhoneUtil;
import com.dravetix.compass.util.LogUtil;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.PublicUtil;
import com.dravetix.compass.util.SpUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Objects;

public class CompassFragment extends BaseFragment<FragmentCompassBinding> {

    private SensorManager mSensorManager;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initSensorManager();
        setNeedChargeType("Compass");
        View view = loadView(R.layout.fragment_compass, container, context);

        // The flag defaults to true and is cleared at once, so only the very first visit runs the
        // GPS check and permission prompt; later visits hand initLocation as a callback to
        // PermissionUtil instead.
        Boolean first = (Boolean) SpUtils.get("IS_FIRST_IN_HOME", true);
        if (first) {
            //是否第一次进入指南针页面
            SpUtils.put("IS_FIRST_IN_HOME", false);
            getLocation(new PermissionUtil.OnGrantedListenerRealize());
        } else {
            PermissionUtil.jumpAwardLocationPermission(() -> initLocation());
        }

        return view;
    }

    private PermissionUtil.OnGrantedListener listener;
    private void getLocation(PermissionUtil.OnGrantedListener listener) {
        // Kept in a field so onActivityResult can pass the same listener on after the user returns
        // from the GPS settings screen.
        this.listener = listener;
        boolean isOpen = AppPhoneUtil.isOpenGPS(context);
        if (!isOpen) {
            new DialogTextViewBuilder.Builder(context, "提示",
                    "您的GPS未打开，某些功能不能使用，请打开GPS", "打开")
                    .twoButton("取消")
                    .listener(new DialogTextViewBuilder.DialogOnClickListener() {
                        @Override
                        public void oneClick() {  //确定
                            // Request code 2002 is matched in onActivityResult, which re-checks
                            // GPS and only then asks for permission; cancelling leaves location
                            // off until the tip view is tapped.
                            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2002);
                        }

                        @Override
                        public void twoClick() {//取消

                        }
                    }).build(false);
        } else {
            requestLocationPermission(listener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void RequestPermissionSucceedEvent(RequestPermissionSucceed succeed) {
        // Also reached by the post in initLocation itself; by then mlocationClient is set, so this
        // call returns at the guard.
        initLocation();
    }

    private void requestLocationPermission(PermissionUtil.OnGrantedListener listener) {
        PermissionUtil.requestPermission(this,
                PermissionUtil.LocationPermissionDescribe,
                PermissionUtil.LocationPermission, new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onConsent() {
                        // Location starts before the caller's listener is told, so the caller sees
                        // consent with the client already running.
                        initLocation();
                        listener.onConsent();
                    }

                    @Override
                    public void onReject() {
                        listener.onReject();
                    }
                });
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void initView(View view) {
        setTitle("罗盘", false);

        viewBinding.titleLayout.ivSetting.setOnClickListener(view1 -> jumpToActivity(CompassSettingsActivity.class));
        viewBinding.notLocationTip.setOnClickListener(view1 -> getLocation(new PermissionUtil.OnGrantedListenerRealize()));
        viewBinding.ivGokp.setOnClickListener(view1 -> jumpToActivity(KePuActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor defaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            // Azimuth uses the faster GAME rate for smooth rotation and pressure the NORMAL rate;
            // unregisterListener on this one listener removes both.
            mSensorManager.registerListener(mSensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
            Sensor pressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }


    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private float lastDegree;
    private float lastAirPressure;  //气压
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float airPressure = event.values[0];
                // A stored value of 0 means no reading yet, so the first event is always kept;
                // after that a change that PublicUtil.round at 2 makes zero is dropped and the
                // stored pressure stays.
                if (lastAirPressure != 0) {
                    double round = PublicUtil.round(lastAirPressure - airPressure, 2);
                    if (Math.abs(round) == 0) {
                        return;
                    }
                }

                lastAirPressure = airPressure;
            }   else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float degrees = event.values[0];


                // Changes that round to zero degrees are dropped: last 90.2 and new 90.6 give
                // -0.4, rounded to 0, skipped; new 90.8 gives -0.6, rounded to -1, kept. Since
                // Math.round rounds halves up, -0.5 is skipped but +0.5 passes. A stored 0 counts
                // as no reading, so a reading of exactly 0 never filters the next one.
                if (lastDegree != 0) {
                    if (Math.abs(Math.round(lastDegree - degrees)) == 0) {
                        return;
                    }
                }
                lastDegree = degrees;

                viewBinding.mCompassView.setmDegree(degrees);

                String dir = "";
                // Eight 45-degree sectors centred on the compass points; north wraps across 0 and
                // claims both 22.5 and 337.5, so the last branch's upper bound is never reached.
                // For example 100 falls in 67.5 to 112.5 and gives east.
                if (22.5 >= degrees || 337.5 <= degrees) {
                    dir = "北";

                } else if (22.5 < degrees && degrees <= 67.5) {
                    dir = "东北";

                } else if (67.5 < degrees && degrees <= 112.5) {
                    dir = "东";

                } else if (112.5 < degrees && degrees <= 157.5) {
                    dir = "东南";

                } else if (157.5 < degrees && degrees <= 202.5) {
                    dir = "南";

                } else if (202.5 < degrees && degrees <= 247.5) {
                    dir = "西南";

                } else if (247.5 < degrees && degrees <= 292.5) {
                    dir = "西";

                } else if (292.5 < degrees && degrees <= 337.5) {
                    dir = "西北";

                }
                // The needle is turned before this check, so locking freezes only the text labels
                // while the dial keeps following the sensor.
                if (viewBinding.mCompassView.isLock()) return;
                viewBinding.tvAngleKey.setText(dir + " ");
                viewBinding.tvAngleValue.setText(Math.round(degrees) + "°");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            // 感应器精度发生改变时调用
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2002) {//定位
            if (AppPhoneUtil.isOpenGPS(context)) {
                // Uses the listener stored by getLocation, so a request with code 2002 assumes
                // getLocation ran first.
                requestLocationPermission(listener);
            }
        } else if (requestCode == 9001) {
            if (PermissionUtil.isAllAccredit(context, PermissionUtil.LocationPermission)) {
                initLocation();
            }
        }
    }

    private void initLocation() {
        // Makes repeat calls harmless: from the event subscriber, the permission callback,
        // onActivityResult and the first-entry path, only the first one creates a client.
        if (mlocationClient != null) {
            return;
        }

        //初始化定位
        try {
            mlocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            // If the client cannot be built the field stays null and nothing is posted, so a later
            // call will try again.
            return;
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mAMapLocationListener);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //开启定位Sensor
        mLocationOption.setSensorEnable(true);

        mlocationClient.setLocationOption(mLocationOption);
        // 此方法为每隔固定时间会发起一次定位请求
        mlocationClient.startLocation();


        // Posted only after the client has started, and caught by this fragment's own subscriber,
        // where the guard above stops it.
        EventBus.getDefault().post(new RequestPermissionSucceed());
    }

    private final AMapLocationListener mAMapLocationListener = amapLocation -> {
        if (amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code is only logged and the screen
            // keeps its previous values.
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                String address = amapLocation.getAddress();
                double latitude = amapLocation.getLatitude();
                double longitude = amapLocation.getLongitude();

                double altitude = amapLocation.getAltitude();

                String latitudeStr = PublicUtil.latLongitudeTransition(latitude);
                String longitudeStr = PublicUtil.latLongitudeTransition(longitude);

                viewBinding.tvLatitudeKey.setText(getLatitudeName(latitude));
                viewBinding.tvLatitude.setText(latitudeStr);
                viewBinding.tvLongitudeKey.setText(getLongitudeName(longitude));
                viewBinding.tvLongitude.setText(longitudeStr);

                // Hiding the tip after the first good fix removes the tap target that restarts the
                // GPS and permission chain.
                viewBinding.notLocationTip.setVisibility(View.GONE);

                // Recorded only after a successful fix, not when permission is granted.
                SpUtils.put("IS_GET_LOCATION_PERMISSION", true);

            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    };

    private String getLatitudeName(double latitude) {
        // Sign picks the hemisphere: 39.9 gives the north label, -33.8 the south label, and
        // exactly 0 gives an empty string; getLongitudeName below does the same for east and west.
        if (latitude > 0) {
            return "北纬 ";
        } else if (latitude < 0) {
            return "南纬 ";
        }
        return "";
    }
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经 ";
        } else if (longitude < 0) {
            return "西经 ";
        }
        return "";
    }


    @Override
    protected boolean useEventBus() {
        // Returning true asks BaseFragment to handle EventBus for this fragment, which
        // RequestPermissionSucceedEvent depends on to receive posts.
        return true;
    }
}
