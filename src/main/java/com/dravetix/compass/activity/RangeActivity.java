/*
 * Shows a camera preview and turns the phone's tilt into a ground distance. The surface callbacks
 * open the camera and release it, while onResume and onPause register and unregister the
 * accelerometer listener. Each reading becomes distance = HEIGHT × tan(theta), written to
 * tvDistance. releaseCamera is guarded by a null check, so the calls from surfaceCreated's failure
 * path, surfaceDestroyed and onPause may overlap without effect.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.SurfaceHolder;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityRangeBinding;
import com.dravetix.compass.util.LogUtil;
import com.dravetix.compass.util.PublicUtil;

/**
 * AR尺子：相机预览，按手机倾角估算到瞄准地面点的距离。
 */
public class RangeActivity extends BaseActivity<ActivityRangeBinding> implements SurfaceHolder.Callback {

    // Assumed height of the phone above the ground, in metres.
    private static final double HEIGHT = 1.5;

    /**
     * Set in initView, which BaseActivity runs during onCreate, so it is ready before onResume
     * registers the listener.
     */
    private SensorManager mSensorManager;
    /**
     * Null while no camera is open, including after a failed open.
     */
    private Camera mCamera;

    @Override
    protected int layoutId() {
        return R.layout.activity_range;
    }

    @Override
    protected void initView() {
        setTitleCenter("AR尺子");
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        viewBinding.svPreview.getHolder().addCallback(this);
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Tilt of the back camera's axis from straight down: 0 when the phone lies flat, face up.
            double theta = Math.atan2(Math.sqrt(x * x + y * y), z);
            // At π/2 tan is unbounded, and past it tan is negative because the camera points above
            // the horizon, so no distance is shown.
            if (theta >= Math.PI / 2) {
                viewBinding.tvDistance.setText("--");
            } else {
                // For example, at 45° tilt the values are about (0, 6.94, 6.94), so theta is π/4,
                // tan is 1, and the distance is 1.5 × 1 = 1.5 m. Flat, it is 0 m.
                viewBinding.tvDistance.setText(PublicUtil.round(HEIGHT * Math.tan(theta), 2) + "m");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            // Rotates the preview 90 degrees clockwise on the display.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure, including a call on a null camera, is logged, and whatever was opened
            // is released so it is not left held.
            LogUtil.e("RangeActivity", "打开相机失败：" + e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so a later call does
            // nothing.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(mSensorEventListener,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(mSensorEventListener);
        // Releases the camera on pause as well as in surfaceDestroyed; the null guard makes
        // whichever call comes second do nothing.
        releaseCamera();
    }
}
