/*
 * Calibration page. A 10-second countdown fills a percentage label and then shows an OK button
 * that closes the page. While the page is in the foreground, between onResume and onPause, a
 * listener on the default magnetic-field sensor gets updates at the UI rate and computes the field
 * strength. onDestroy cancels the countdown and then runs its finishing step directly.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.view.View;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityExplainBinding;

/**
 * 罗盘校正页面
 */
public class ExplainActivity extends BaseActivity<ActivityExplainBinding> {

    private SensorManager mSensorManager;
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void initView() {
        setTitleCenter("罗盘校正");
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Runs for 10000 ms with a tick every 500 ms. onTick hardcodes the same 10 * 1000 total,
        // so the two must change together.
        myCountDownTimer = new MyCountDownTimer(10000, 500);
        myCountDownTimer.start();

        viewBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Elapsed milliseconds divided by 100 give the percentage of the 10 s run, truncated
            // by long division. With 7250 ms left, 2750 / 100 shows 27%.
            viewBinding.tvProgress.setText((10 * 1000 - millisUntilFinished) / 100 + "%");
        }

        @Override
        public void onFinish() {
            try {
                viewBinding.tvProgress.setText("100%");
                viewBinding.tvOk.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            double all;
            switch (event.sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    // Magnitude of the field vector from its three axes, sqrt(x² + y² + z²); axes
                    // of 30, 40 and 0 give 50.
                    all = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    private void registerSensor() {
        // No listener is registered if the sensor service could not be obtained.
        if (mSensorManager != null) {
            //磁场传感器
            Sensor mMagSensor = mSensorManager.getDefaultSensor(
                    Sensor.TYPE_MAGNETIC_FIELD);

            // The UI delay gives a moderate event rate, suited to on-screen updates.
            mSensorManager.registerListener(mSensorEventListener, mMagSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks. onFinish is then called directly, so the label reads 100%
        // and the OK button is shown.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_explain;
    }
}
