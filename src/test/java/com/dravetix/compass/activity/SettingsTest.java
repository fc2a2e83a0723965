/*
 * Drives the settings screen and its three sub-pages under Robolectric. Row taps must start the
 * matching activities, and the switch value must survive into a new activity. The calibration page
 * must count to 100% over ten seconds. The compass and background pickers must store free picks at
 * once, while sending logged-out users to login and non-VIP users to payment. Choices are kept in
 * SpUtils under "compassIndex", "bgmIndex" and "tianxin" and copied into static fields of
 * BaseApplication, so several tests rerun app.onCreate to check what a fresh start picks up from
 * storage and VIP state.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.databinding.ActivityCompassChangeBinding;
import com.dravetix.compass.databinding.ActivityCompassSettingsBinding;
import com.dravetix.compass.databinding.ActivityExplainBinding;
import com.dravetix.compass.util.SpUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

public class SettingsTest extends AppTest {

    /**
     * Returns the image view of the grid row at the given adapter position. idle() comes first
     * because findViewHolderForAdapterPosition gives no holder for a row that is not laid out yet,
     * and the call chain would then throw a NullPointerException.
     */
    private static View item(ActivityCompassChangeBinding b, int position) {
        idle();
        return b.rvCompasss.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_compass_moment);
    }

    /**
     * A row counts as selected when its image background was inflated from R.mipmap.icon_moment.
     * The check reads the shadow's source resource id rather than pixels, so it works without
     * native graphics.
     */
    private static boolean marked(ActivityCompassChangeBinding b, int position) {
        return shadowOf(item(b, position).getBackground()).getCreatedFromResId() == R.mipmap.icon_moment;
    }

    private String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Logs in a new account and sets its VIP expiry one day ahead (86,400,000 ms), so VIP-only
     * items open at once.
     */
    private void loginVip() {
        loginNewUser("secret12");
        vipUntil(System.currentTimeMillis() + 86_400_000L);
    }

    @Test
    public void settingsRowsOpenTheirPagesAndTianxinIsStored() {
        try (ActivityController<CompassSettingsActivity> c = Robolectric.buildActivity(CompassSettingsActivity.class).setup()) {
            ActivityCompassSettingsBinding b = binding(c.get());
            b.llItem1.performClick();
            assertEquals(ExplainActivity.class.getName(), started());
            b.llItem2.performClick();
            assertEquals(CompassChangeActivity.class.getName(), started());
            b.llItem3.performClick();
            assertEquals(BgmChangeActivity.class.getName(), started());
            assertFalse(b.switchButton.isChecked());
            b.switchButton.performClick();
            assertEquals(true, SpUtils.get("tianxin", false));
        }
        // A second activity built from scratch must show the switch checked, which proves the
        // value came from storage and not from the first activity's view state. Each SpUtils.get
        // default is the opposite of the expected value, so a missing key fails the assertion.
        try (ActivityController<CompassSettingsActivity> c = Robolectric.buildActivity(CompassSettingsActivity.class).setup()) {
            ActivityCompassSettingsBinding b = binding(c.get());
            assertTrue(b.switchButton.isChecked());
            b.switchButton.performClick();
            assertEquals(false, SpUtils.get("tianxin", true));
        }
    }

    @Test
    public void calibrationReachesFullInTenSecondsThenOkCloses() {
        try (ActivityController<ExplainActivity> c = Robolectric.buildActivity(ExplainActivity.class).setup()) {
            ActivityExplainBinding b = binding(c.get());
            // Five of the ten seconds must read "50%", and the OK button stays hidden until the
            // count is complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("50%", b.tvProgress.getText().toString());
            assertEquals(View.GONE, b.tvOk.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("100%", b.tvProgress.getText().toString());
            b.tvOk.performClick();
            assertTrue(c.get().isFinishing());
        }
    }

    @Test
    public void compassStylePickerStoresFreeStylesAndGatesVipOnes() {
        // Index 2 is stored before the picker opens, so the first assertion checks that the grid
        // marks the stored choice.
        SpUtils.put("compassIndex", 2);
        try (ActivityController<CompassChangeActivity> c = Robolectric.buildActivity(CompassChangeActivity.class).setup()) {
            ActivityCompassChangeBinding b = binding(c.get());
            assertTrue(marked(b, 2));
            item(b, 0).performClick();
            assertTrue(marked(b, 0) && !marked(b, 2));
            assertEquals(0, SpUtils.get("compassIndex", -1));
            // Style 1 is gated. With no account a toast appears and LoginActivity starts; a plain
            // account goes to PayActivity and leaves both the mark and the stored index at 0.
            item(b, 1).performClick();
            assertEquals("请先登录账号", toast());
            assertEquals(LoginActivity.class.getName(), started());
            loginNewUser("secret12");
            item(b, 1).performClick();
            assertEquals(PayActivity.class.getName(), started());
            assertFalse(marked(b, 1));
            assertEquals(0, SpUtils.get("compassIndex", -1));
            loginVip();
            item(b, 1).performClick();
            assertTrue(marked(b, 1));
            assertEquals(1, SpUtils.get("compassIndex", -1));
            // assertSame requires the very object from changeCompassBeanList to become current,
            // not an equal copy.
            assertSame(BaseApplication.changeCompassBeanList.get(1), BaseApplication.momentCompassBean);
        }
        // the VIP lapses; a new start draws the free style, and the grid marks what is drawn
        vipUntil(System.currentTimeMillis() - 1000);
        app.onCreate();
        assertSame(BaseApplication.changeCompassBeanList.get(0), BaseApplication.momentCompassBean);
        try (ActivityController<CompassChangeActivity> c = Robolectric.buildActivity(CompassChangeActivity.class).setup()) {
            ActivityCompassChangeBinding b = binding(c.get());
            assertTrue(marked(b, 0) && !marked(b, 1));
        }
    }

    @Test
    public void backgroundPickerSendsVipToLoginAndStoresItForVip() {
        // The same flow as the compass picker but with "bgmIndex": index 1 is preselected and item
        // 2 is the VIP-gated one.
        SpUtils.put("bgmIndex", 1);
        try (ActivityController<BgmChangeActivity> c = Robolectric.buildActivity(BgmChangeActivity.class).setup()) {
            ActivityCompassChangeBinding b = binding(c.get());
            assertTrue(marked(b, 1));
            item(b, 2).performClick();
            assertEquals("请先登录账号", toast());
            assertEquals(LoginActivity.class.getName(), started());
            loginVip();
            item(b, 2).performClick();
            assertTrue(marked(b, 2) && !marked(b, 1));
            assertEquals(2, SpUtils.get("bgmIndex", -1));
            assertSame(BaseApplication.changeBGMBeanList.get(2), BaseApplication.momentBgmBean);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void compassPageDrawsTheChosenStyleAfterANewStart() {
        loginVip();
        try (ActivityController<CompassChangeActivity> c = Robolectric.buildActivity(CompassChangeActivity.class).setup()) {
            item(binding(c.get()), 2).performClick();
        }
        try (ActivityController<BgmChangeActivity> c = Robolectric.buildActivity(BgmChangeActivity.class).setup()) {
            item(binding(c.get()), 1).performClick();
        }
        // The static beans are cleared so that app.onCreate must rebuild them from the stored
        // indices 2 and 1 instead of reusing the values the pickers just set.
        BaseApplication.momentCompassBean = null;
        BaseApplication.momentBgmBean = null;
        app.onCreate();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            idle();
            View dial = c.get().findViewById(R.id.mCompassView);
            // Native graphics mode makes draw() rasterize real pixels. The dial's centre and the
            // pixel at (1, 1) are compared with fixed ARGB values expected for the styles chosen
            // above.
            Bitmap bitmap = Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888);
            dial.draw(new Canvas(bitmap));
            assertEquals(0xFF2E7D32, bitmap.getPixel(dial.getWidth() / 2, dial.getHeight() / 2));
            assertEquals(0xFFFFE0B2, bitmap.getPixel(1, 1));
        }
    }
}
