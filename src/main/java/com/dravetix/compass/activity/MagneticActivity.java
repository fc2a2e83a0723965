/*
 * Shows live magnetic field readings from the magnetometer. The SensorManager is fetched when the
 * activity is created. The listener is registered for the default magnetic field sensor on resume
 * and removed on pause. Each event writes the x, y and z components, computes the total strength,
 * passes it to the progress view and the main text, and updates a running maximum and minimum held
 * in fields for the life of the activity.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityMagneticBinding;
import com.dravetix.compass.util.PublicUtil;

public class MagneticActivity extends BaseActivity<ActivityMagneticBinding> {

    /**
     * Set in onCreate; registerSensor and unregisterSensor do nothing while it is null.
     */
    private SensorManager mSensorManager;
    private double maxMagnetic = 0.0d;
    /**
     * Zero means no reading has arrived yet, so showMinMagnetic takes the first reading whatever
     * its value.
     */
    private double minMagnetic = 0.0d;

    @Override
    protected int layoutId() {
        return R.layout.activity_magnetic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();
    }

    @Override
    protected void initView() {

        setTitleCenter(getResources().getString(R.string.Magnetic_Detection));

        viewBinding.mProgressView.initView(500, 0);
    }

    /**
     * 初始化传感器管理类
     */
    private void initSensorManager() {
        mSensorManager = (SensorManager)  getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 数据变化时更新磁强仪数据
     */
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only magnetic field events are handled. Math.round returns a long that is cast back
            // to double, so each component label ends in .0: for x = 23.4 the label reads 23.0uT.
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

                //x方向的磁场值
                double xValue =  event.values[SensorManager.DATA_X];
                //y方向的磁场值
                double yValue =  event.values[SensorManager.DATA_Y];
                //z方向的磁场值
                double zValue =  event.values[SensorManager.DATA_Z];

                //x方向的磁场值
                viewBinding.tvXMagnetic.setText((double) Math.round(xValue) + "uT");
                //y方向的磁场值
                viewBinding.tvYMagnetic.setText((double) Math.round(yValue) + "uT");
                //z方向的磁场值
                viewBinding.tvZMagnetic.setText((double) Math.round(zValue) + "uT");

                //计算合磁场强度
                double mMagnetic = Math.sqrt(event.values[SensorManager.DATA_X] * event.values[SensorManager.DATA_X]
                        + event.values[SensorManager.DATA_Y] * event.values[SensorManager.DATA_Y]
                        + event.values[SensorManager.DATA_Z] * event.values[SensorManager.DATA_Z]);

                // The total is the Euclidean length of the three components: for x = 30, y = 0, z
                // = 40 it is 50. The progress view gets it rounded to a whole number, while the
                // main text keeps one decimal place.
                viewBinding.mProgressView.setData(Math.round(mMagnetic));

                //合磁场强度
                viewBinding.tvContent.setText(PublicUtil.round(mMagnetic, 1) + "uT");

                //设置最大磁场强度
                showMaxMagnetic(mMagnetic);
                //设置最小磁场强度
                showMinMagnetic(mMagnetic);

                viewBinding.tvStatus.setText(getResources().getString(R.string.Checking));
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 最大磁场强度
     * @param mMagnetic 当前合磁场强度
     */
    private void  showMaxMagnetic(double mMagnetic) {
        if (mMagnetic > maxMagnetic) {
            maxMagnetic = mMagnetic;
            viewBinding.tvMaxMagnetic.setText(getResources().getString(R.string.Max_Magnetic) + "：" + PublicUtil.round(maxMagnetic, 2) + "uT");
        }
    }

    /**
     * 最小磁场强度
     * @param mMagnetic 当前合磁场强度
     */
    private void  showMinMagnetic(double mMagnetic) {
        // The first reading replaces the zero marker, and after that only a strictly smaller value
        // does. A reading of exactly 0 leaves the minimum at zero, so the next reading replaces it
        // again.
        if (minMagnetic == 0.0d || minMagnetic > mMagnetic) {
            minMagnetic = mMagnetic;
            viewBinding.tvMinMagnetic.setText(getResources().getString(R.string.Min_Magnetic) + "：" + PublicUtil.round(minMagnetic, 2) + "uT");
        }
    }

    /**
     * 注册传感器监听
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor mMagneticFieldSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, mMagneticFieldSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 取消传感器监听
     */
    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening only between onResume and onPause stops sensor delivery while the screen is in
        // the background; the max and min values carry over across pauses.
        registerSensor();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

}
