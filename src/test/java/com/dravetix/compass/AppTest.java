package com.dravetix.compass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.RetrofitUtils;
import com.dravetix.compass.net.common.dto.RegisterUserDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.common.vo.UserFeatureVO;
import com.dravetix.compass.server.AccountServer;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Shared set-up: the account server on a free local port (RetrofitUtils is pointed at it by the
 * compass.api.url setting), the phone's sensors, and small helpers to drive the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        if (System.getProperty("compass.api.url") == null) {
            try {
                System.setProperty("compass.api.url", AccountServer.start(0).url());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final AtomicInteger names = new AtomicInteger();
    protected Application app;

    @Before
    public void setUpPhone() {
        app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION, Sensor.TYPE_PRESSURE}) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for answers that come from the server. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out, last toast: " + toast());
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    protected void sensor(int type, float... values) {
        SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(type)).setValues(values).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        idle();
    }

    /** A GPS fix, as the phone's location service reports it. */
    protected void fix(double latitude, double longitude, float accuracy) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The data binding of an activity's content or of a page. */
    protected static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected static <B extends ViewDataBinding> B binding(Fragment fragment) {
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected static String newUserName() {
        return "u" + System.nanoTime() % 1_000_000 + names.incrementAndGet();
    }

    /** Registers a new account on the server and keeps its login, as a finished login does. */
    protected LoginVO loginNewUser(String password) {
        LoginVO login = RetrofitUtils.getRetrofit().register(new RegisterUserDto(newUserName(), password)).blockingFirst().getData();
        CacheUtils.setLoginData(login);
        return login;
    }

    /** Gives the kept login a VIP feature valid until the given time, as the server lists it. */
    protected static void vipUntil(long validUntil) {
        LoginVO login = CacheUtils.getLoginData();
        login.setUserFeatures(List.of(new Gson().fromJson("{\"feature\":\"VIP\",\"validUntil\":" + validUntil + "}", UserFeatureVO.class)));
        CacheUtils.setLoginData(login);
    }

    /** Answers the system's permission request that a page made, for all its permissions. */
    protected static void answerPermissions(Fragment page, Intent ask, int result) {
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        shadowOf(page.requireActivity()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** Hosts a page that no activity of the app holds in a plain activity. */
    protected static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}
