/*
 * Spirit level built on the accelerometer and magnetometer. Both sensors are registered at normal
 * rate in onResume and removed in onPause. Each event replaces the latest reading of its kind, and
 * the pair is then turned into a rotation matrix and into azimuth, pitch and roll in radians.
 * setGradienterData passes roll and pitch to the level view and shows them as whole degrees.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityLevelBinding;

public class LevelActivity extends BaseActivity<ActivityLevelBinding> {

    private SensorManager mSensorManager;
    /**
     * Latest reading per sensor, zeros until that sensor first reports. rotationMatrix and values
     * are output buffers reused for every event.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotationMatrix = new float[9];
    private float[] values = new float[3];

    @Override
    protected void initView() {
        setTitleCenter(getResources().getString(R.string.Gradienter));
        initSensorManager();
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Cloned so the stored reading keeps its values independently of the event's
                    // array.
                    accValues = event.values.clone();
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magValues = event.values.clone();
                    break;
            }
            // Gravity and field are combined on every event, so the display updates whenever
            // either sensor reports. Passing null skips the inclination matrix.
            SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
            SensorManager.getOrientation(rotationMatrix, values);

            float azimuth = values[0];
            float pitch = values[1];
            // Roll is negated, so the sign shown and passed to the level view is the opposite of
            // what getOrientation gives.
            float roll = -values[2];

            setGradienterData(roll, pitch, azimuth);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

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

    private void setGradienterData(float roll, float pitch, float azimuth) {
        viewBinding.mLevelView.setAngle(roll, pitch);
        // The int cast truncates toward zero: a roll of 0.5 rad is 28.6° and shows as 28°, and
        // -0.5 rad shows as -28°.
        viewBinding.tvHorz.setText((int) Math.toDegrees(roll) + "°");
        viewBinding.tvVert.setText((int) Math.toDegrees(pitch) + "°");
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            //加速度传感器
            Sensor mAccSensor = mSensorManager.getDefaultSensor(
                    Sensor.TYPE_ACCELEROMETER);
            //磁场传感器
            Sensor mMagSensor = mSensorManager.getDefaultSensor(
                    Sensor.TYPE_MAGNETIC_FIELD);

            mSensorManager.registerListener(mSensorEventListener, mAccSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            mSensorManager.registerListener(mSensorEventListener, mMagSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_level;
    }
}
