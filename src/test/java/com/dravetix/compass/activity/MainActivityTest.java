/*
 * Tests MainActivity's three-page pager, the page switching from the menu, from a SwitchPageEvent
 * and from onFragmentSwitchover, and the exit confirmation. With the manufacturer set to HUAWEI
 * and location privacy not agreed, the activity first asks in a dialog before building the pages.
 * Declining leaves no adapter and shows an init tip, and accepting builds the pages. A stored
 * permission flag together with a rerun of the application's onCreate lets it build the pages at
 * once. The answer helper checks the latest dialog's message and presses one of its buttons.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;

import com.amap.api.location.AMapLocationClient;
import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.databinding.ActivityMainBinding;
import com.dravetix.compass.databinding.FragmentCompassBinding;
import com.dravetix.compass.fragments.CompassFragment;
import com.dravetix.compass.fragments.MapFragment;
import com.dravetix.compass.fragments.MineFragment;
import com.dravetix.compass.net.eventbus.SwitchPageEvent;
import com.dravetix.compass.util.SpUtils;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

public class MainActivityTest extends AppTest {

    /**
     * A page counts as shown only when the pager is at that index and each menu icon is loaded
     * from its selected resource for its own index and from its default resource otherwise.
     */
    private static void assertPage(ActivityMainBinding b, int page) {
        assertEquals(page, b.mViewPager.getCurrentItem());
        assertEquals(page == 0 ? R.drawable.ic_menu_1_selected : R.drawable.ic_menu_1_default, shadowOf(b.ivMenu1.getDrawable()).getCreatedFromResId());
        assertEquals(page == 1 ? R.drawable.ic_menu_2_selected : R.drawable.ic_menu_2_default, shadowOf(b.ivMenu2.getDrawable()).getCreatedFromResId());
        assertEquals(page == 2 ? R.drawable.ic_menu_3_selected : R.drawable.ic_menu_3_default, shadowOf(b.ivMenu3.getDrawable()).getCreatedFromResId());
    }

    /**
     * Checks that the latest dialog is showing with the expected message, then presses the given
     * button and idles. The dialog is returned so callers can check more, such as its title.
     */
    private static AlertDialog answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void launcherOpensCompassAndMenuSwitchesPages() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup()) {
            ActivityMainBinding b = binding(c.get());
            FragmentPagerAdapter pages = (FragmentPagerAdapter) b.mViewPager.getAdapter();
            assertEquals(3, pages.getCount());
            assertTrue(pages.getItem(0) instanceof MapFragment);
            // The compass page at index 1 is the one shown first, and it is already resumed after
            // setup.
            assertTrue(pages.getItem(1) instanceof CompassFragment && pages.getItem(1).isResumed());
            assertTrue(pages.getItem(2) instanceof MineFragment);
            assertPage(b, 1);
            b.menu1.performClick();
            assertPage(b, 0);
            b.menu3.performClick();
            assertPage(b, 2);
            // The event goes through the default EventBus, and the idle lets the page change run
            // before the check.
            EventBus.getDefault().post(new SwitchPageEvent(1));
            idle();
            assertPage(b, 1);
            c.get().onFragmentSwitchover("Map");
            assertPage(b, 0);
            c.get().onFragmentSwitchover("Compass");
            assertPage(b, 1);

            // Back does not close the screen directly. It shows a confirmation, and only the
            // positive button finishes the activity.
            c.get().onBackPressed();
            answer("是否退出应用？", DialogInterface.BUTTON_POSITIVE);
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void deepCustomizationSystemAsksBeforeBuildingPages() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        AMapLocationClient.updatePrivacyAgree(app, false);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ActivityMainBinding b = binding(c.get());
            String ask = "应用需初始化页面才能使用功能，是否初始化页面并请求权限";
            // Declining the first prompt leaves the pager without an adapter and shows the init
            // tip instead.
            assertEquals("温馨提示", shadowOf(answer(ask, DialogInterface.BUTTON_NEGATIVE)).getTitle().toString());
            assertNull(b.mViewPager.getAdapter());
            assertEquals(View.VISIBLE, b.llInitTip.getVisibility());

            // The init tip shows the same prompt again, and accepting it now builds all three
            // pages and hides the tip.
            b.tvInit.performClick();
            answer(ask, DialogInterface.BUTTON_POSITIVE);
            assertEquals(3, b.mViewPager.getAdapter().getCount());
            assertEquals(View.VISIBLE, b.mViewPager.getVisibility());
            assertEquals(View.GONE, b.llInitTip.getVisibility());
            new AMapLocationClient(app).onDestroy();
        }
    }

    @Test
    public void deepCustomizationSystemRestartsStraightIntoPagesOnceAgreed() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowBuild.setManufacturer("HUAWEI");
        // The stored flag and the granted permissions are set before app.onCreate runs again, so
        // the application starts with them in place and the activity builds the pages without
        // asking.
        SpUtils.put("IS_GET_LOCATION_PERMISSION", true);
        AMapLocationClient.updatePrivacyAgree(app, false);
        app.onCreate();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            ActivityMainBinding b = binding(c.get());
            FragmentPagerAdapter pages = (FragmentPagerAdapter) b.mViewPager.getAdapter();
            assertEquals(3, pages.getCount());
            fix(39.5, 116.25, 10f);
            FragmentCompassBinding compass = binding(pages.getItem(1));
            // 39.5 degrees is 39 degrees plus 0.5 x 60 = 30 minutes, shown with 0 seconds.
            assertEquals("39°30′0″", compass.tvLatitude.getText().toString());
        }
    }
}
