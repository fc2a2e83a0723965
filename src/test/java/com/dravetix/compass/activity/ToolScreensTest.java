/*
 * Exercises the tool screens one at a time under Robolectric: flashlight, ruler, AR range,
 * magnetic meter, level and decibel meter. Hardware is faked through Robolectric shadows or the
 * shared sensor() helper, and each test reads back the texts, drawables or drawn output the screen
 * shows. The decibel tests also drive the screen's listener directly. They check that stopping and
 * restarting the meter clears its statistics and that no recording thread crashes.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.databinding.ActivityDecibelBinding;
import com.dravetix.compass.databinding.ActivityFlashlightBinding;
import com.dravetix.compass.databinding.ActivityLevelBinding;
import com.dravetix.compass.databinding.ActivityMagneticBinding;
import com.dravetix.compass.databinding.ActivityRangeBinding;
import com.dravetix.compass.databinding.ActivityRulerBinding;
import com.dravetix.compass.view.RulerView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCanvas;

public class ToolScreensTest extends AppTest {

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Registers a fake camera in the shadow CameraManager with the given id, lens direction and
     * flash flag.
     */
    private static void camera(CameraManager cameras, String id, int facing, boolean flash) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(cameras).addCamera(id, characteristics);
    }

    @Test
    public void flashlightSwitchesTheFirstBackTorch() {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 has a flash but faces front, and camera 1 faces back without a flash, so only
        // camera 2 is a back-facing torch. The torch check on "2" shows that both other cameras
        // were passed over.
        camera(cameras, "0", CameraCharacteristics.LENS_FACING_FRONT, true);
        camera(cameras, "1", CameraCharacteristics.LENS_FACING_BACK, false);
        camera(cameras, "2", CameraCharacteristics.LENS_FACING_BACK, true);
        try (ActivityController<FlashlightActivity> c = Robolectric.buildActivity(FlashlightActivity.class).setup()) {
            ActivityFlashlightBinding b = binding(c.get());
            b.tvOppoAndClose.performClick();
            assertTrue(shadowOf(cameras).getTorchMode("2"));
            assertEquals("关灯", text(b.tvOppoAndClose));
            assertEquals(R.mipmap.flashlight_oppo, shadowOf(b.ivFlashlight.getDrawable()).getCreatedFromResId());
            // A second tap turns the same torch off and swaps back to the "开灯" label and the
            // closed image.
            b.tvOppoAndClose.performClick();
            assertEquals(false, shadowOf(cameras).getTorchMode("2"));
            assertEquals("开灯", text(b.tvOppoAndClose));
            assertEquals(R.mipmap.flashlight_close, shadowOf(b.ivFlashlight.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void draggingARulerLineChangesTheReading() {
        try (ActivityController<RulerActivity> c = Robolectric.buildActivity(RulerActivity.class).setup()) {
            RulerView ruler = ((ActivityRulerBinding) binding(c.get())).rulerView;
            float reading = ruler.getKedu();
            float x = ruler.getLineX();
            // Down on the current line, a 40-pixel move and an up form one drag. The reading must
            // then differ from its start by more than 0.5, the delta given to assertNotEquals.
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 100, 0));
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 40, 100, 0));
            ruler.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + 40, 100, 0));
            assertNotEquals(reading, ruler.getKedu(), 0.5f);
        }
    }

    @Test
    public void arRulerTiltGivesTheDistance() {
        try (ActivityController<RangeActivity> c = Robolectric.buildActivity(RangeActivity.class).setup()) {
            TextView distance = ((ActivityRangeBinding) binding(c.get())).tvDistance;
            // Gravity along z alone reads as 0.0 m, and the later sample with a negative z
            // component is shown as "--" rather than a distance.
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.8f);
            assertEquals("0.0m", text(distance));
            // tan θ = 4/3
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 4, 3);
            assertEquals("2.0m", text(distance));
            sensor(Sensor.TYPE_ACCELEROMETER, 0, 3, -4);
            assertEquals("--", text(distance));
        }
    }

    @Test
    public void magneticShowsFieldWithMaxAndMin() {
        try (ActivityController<MagneticActivity> c = Robolectric.buildActivity(MagneticActivity.class).setup()) {
            ActivityMagneticBinding b = binding(c.get());
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 30, 40, 0);
            // The first sample (30, 40, 0) has magnitude √(30² + 40²) = 50, so the maximum and
            // minimum both start at 50.
            assertEquals(Arrays.asList("30.0uT", "40.0uT", "0.0uT", "50.0uT", "最大磁场：50.0uT", "最小磁场：50.0uT", "检测中"),
                    Arrays.asList(text(b.tvXMagnetic), text(b.tvYMagnetic), text(b.tvZMagnetic), text(b.tvContent),
                            text(b.tvMaxMagnetic), text(b.tvMinMagnetic), text(b.tvStatus)));
            // The sample (0, 0, 20) has magnitude 20 and lowers only the minimum. The sample (60,
            // 80, 0) has magnitude 100 and raises only the maximum.
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 0, 0, 20);
            assertEquals("最大磁场：50.0uT", text(b.tvMaxMagnetic));
            assertEquals("最小磁场：20.0uT", text(b.tvMinMagnetic));
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 60, 80, 0);
            assertEquals("最大磁场：100.0uT", text(b.tvMaxMagnetic));
            assertEquals("最小磁场：20.0uT", text(b.tvMinMagnetic));
        }
    }

    @Test
    public void levelShowsRollAndPitch() {
        try (ActivityController<LevelActivity> c = Robolectric.buildActivity(LevelActivity.class).setup()) {
            ActivityLevelBinding b = binding(c.get());
            // A magnetic sample is fed before the accelerometer one, and the texts are checked
            // only after both have arrived.
            sensor(Sensor.TYPE_MAGNETIC_FIELD, 0, 30, -40);
            // roll atan(3/12) = 14.0°, pitch asin(-4/13) = -17.9°
            sensor(Sensor.TYPE_ACCELEROMETER, 3, 4, 12);
            // "-17°" for -17.9° shows that the text drops the fraction toward zero instead of
            // rounding.
            assertEquals("14°", text(b.tvHorz));
            assertEquals("-17°", text(b.tvVert));
        }
    }

    @Test
    public void decibelMeterMeasuresAfterTheRecordPermission() throws InterruptedException {
        // Recording runs on background threads whose exceptions would not fail the test by
        // themselves, so the default uncaught-exception handler is swapped for one that collects
        // them. The finally block restores the old handler and clears the audio source so later
        // tests are unaffected.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // a steady amplitude of 1000 is 10·log10(1000²) = 60 dB
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Fills every requested sample with 1000 and reports the full size as read, so
                // each buffer is a constant signal.
                Arrays.fill(data, offset, offset + size, (short) 1000);
                return size;
            }
        });
        try (ActivityController<DecibelActivity> c = Robolectric.buildActivity(DecibelActivity.class).setup()) {
            DecibelActivity activity = c.get();
            ActivityDecibelBinding b = binding(activity);
            // The first tap only requests RECORD_AUDIO. Measuring starts once the permission
            // result is delivered by hand, and the label turns to "停止".
            b.tvSwitch.performClick();
            assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
            grant(Manifest.permission.RECORD_AUDIO);
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals("停止", text(b.tvSwitch));
            // await() waits for the background reading to reach the UI. Min and max equal the
            // average because every sample is identical.
            await(() -> text(b.tvAverage).equals("60.0db"));
            assertEquals("60.0db", text(b.tvMin));
            assertEquals("60.0db", text(b.tvMax));
            Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
            b.decibelView.draw(canvas);
            ShadowCanvas drawn = shadowOf(canvas);
            // The gauge's last drawn text carries the value with a capital "dB", unlike the "db"
            // in the text views.
            assertEquals("60.0dB", drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1).text);
            b.tvSwitch.performClick();
            assertEquals("开始", text(b.tvSwitch));

            // a quick restart measures again, and its stop ends every recording thread cleanly
            b.tvSwitch.performClick();
            await(() -> text(b.tvAverage).equals("60.0db"));
            b.tvSwitch.performClick();
            // The pause gives the stopped recording threads time to finish, so any exception they
            // throw reaches the collecting handler before the list is checked.
            Thread.sleep(300);
            assertTrue(crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
            ShadowAudioRecord.clearSource();
        }
    }

    @Test
    public void decibelStatisticsDropNegativesAndRestartClean() {
        // The permission is granted up front so that the first tap starts measuring at once.
        grant(Manifest.permission.RECORD_AUDIO);
        try (ActivityController<DecibelActivity> c = Robolectric.buildActivity(DecibelActivity.class).setup()) {
            DecibelActivity activity = c.get();
            ActivityDecibelBinding b = binding(activity);
            b.tvSwitch.performClick();
            // A negative value is ignored, so the minimum keeps its "-" placeholder.
            activity.listener.onDecibelData(-3);
            assertEquals("-", text(b.tvMin));
            activity.listener.onDecibelData(50.04);
            activity.listener.onDecibelData(40);
            activity.listener.onDecibelData(45.55);
            // The minimum is 40.0, and the maximum 50.04 is shown as 50.0. The average (50.04 + 40
            // + 45.55) / 3 = 45.197 is shown as 45.2.
            assertEquals(Arrays.asList("40.0db", "50.0db", "45.2db"), Arrays.asList(text(b.tvMin), text(b.tvMax), text(b.tvAverage)));
            // Stopping and starting again resets min, max and average to "-", and the next value
            // 70 alone then fills all three.
            b.tvSwitch.performClick();
            b.tvSwitch.performClick();
            assertEquals(Arrays.asList("-", "-", "-"), Arrays.asList(text(b.tvMin), text(b.tvMax), text(b.tvAverage)));
            activity.listener.onDecibelData(70);
            assertEquals(Arrays.asList("70.0db", "70.0db", "70.0db"), Arrays.asList(text(b.tvMin), text(b.tvMax), text(b.tvAverage)));
        }
    }
}
