/*
 * Listens to accelerometer and magnetometer events and keeps the latest copy of each. After both
 * have arrived, every event turns the pair into a rotation matrix and then an azimuth for the
 * listener. start registers both sensors at game rate and stop unregisters them, so callers must
 * pair the two calls for events to stop.
 */
package com.dravetix.compass.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Heading in degrees, 0 to 360 clockwise from north, from the accelerometer and magnetometer.
 */
public class CompassUtil implements SensorEventListener {

    private final SensorManager sensorManager;
    private CompassListener listener;
    /**
     * Latest readings, null until each sensor's first event; cloned because the framework may
     * reuse the event.values array.
     */
    private float[] accValues;
    private float[] magValues;
    /**
     * Scratch arrays reused on every event, so no allocation happens per reading.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];

    public CompassUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            accValues = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magValues = event.values.clone();
        }
        // A heading needs one reading of each sensor; a free fall gives no rotation matrix.
        if (accValues == null || magValues == null || listener == null
                || !SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)) {
            return;
        }
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[0] is the azimuth in radians, from −π to π; adding 360 and taking the
        // remainder maps it to 0..360, so −90° becomes 270°.
        listener.onChange(((float) Math.toDegrees(orientation[0]) + 360) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CompassListener {
        void onChange(float degree);
    }
}
