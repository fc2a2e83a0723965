/*
 * Turns the device into a spirit level: the orientation sensor's pitch and roll, converted to
 * radians, move mLevelView, and the same angles, rounded to whole degrees, fill the horizontal and
 * vertical labels. The sensor listener is registered at the GAME rate in onResume and removed in
 * onPause, so readings arrive only while the screen is in the foreground.
 */
package com.dravetix.compass.fragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetix.compass.R;
import com.dravetix.compass.activity.CompassSettingsActivity;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentGradienterBinding;

import java.util.Objects;

public class GradienterFragment extends BaseFragment<FragmentGradienterBinding> {

    private SensorManager mSensorManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is loaded before the sensor manager is fetched; requireNonNull on getActivity
        // throws if the fragment is not attached at this point.
        View view = loadView(R.layout.fragment_gradienter, container, context);

        initSensorManager();
        setNeedChargeType("Level");
        return view;
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) Objects.requireNonNull(getActivity()).getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void initView(View view) {
        setTitle("水平仪", false);

        viewBinding.titleLayout.ivSetting.setOnClickListener(view1 -> jumpToActivity(CompassSettingsActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops sensor delivery and the view updates while the screen is not in
        // front.
        unregisterSensor();
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor defaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            mSensorManager.registerListener(mSensorEventListener, defaultSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }


    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Events from any other sensor type fall through without touching the view.
            float[] values = event.values;

            // 获取当前传感器类型
            int sensorType = event.sensor.getType();
            // 根据不同传感器类型获取数据

            if (sensorType == Sensor.TYPE_ORIENTATION) {
                float azimuth = values[0]; // 方向角 OR 航向角 (无用数据)
                float pitch = values[1];   // 纵向转动角
                // Roll is negated once here, so mLevelView and tvHorz both get the flipped sign,
                // while pitch is passed as reported. setAngle takes roll first, then pitch, in
                // radians, while the orientation sensor reports degrees.
                float roll = -values[2]; // 横向转动角
                viewBinding.mLevelView.setAngle((float) Math.toRadians(roll), (float) Math.toRadians(pitch));
                // Math.round rounds halves up, so a roll of -12.6 shows -13° and 12.5 shows 13°.
                viewBinding.tvHorz.setText(Math.round(roll) + "°");
                viewBinding.tvVert.setText(Math.round(pitch) + "°");
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
            // 感应器精度发生改变时调用
        }
    };
}
