/*
 * Checks the account page in MainActivity's pager: which rows a guest and a logged-in user see,
 * and which activities the rows start with which EXTRA_TYPE. It also covers the confirm-then-input
 * flows for logging out, deleting the account and restoring VIP from an order number. Every test
 * first reaches the page through mine() and then finds dialogs as the newest ones Robolectric
 * recorded. Outcomes are judged by toasts, CacheUtils state and row visibility.
 */
package com.dravetix.compass.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.activity.AboutActivity;
import com.dravetix.compass.activity.FeedBackActivity;
import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.activity.MainActivity;
import com.dravetix.compass.activity.ProtocolActivity;
import com.dravetix.compass.databinding.ActivityMainBinding;
import com.dravetix.compass.databinding.FragmentMineBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.eventbus.LoginEventBus;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends AppTest {

    /**
     * Taps the third menu entry and expects pager page 2; the empty loop discards every start
     * intent recorded so far, so a later nextStarted() sees only what the test's own clicks start.
     */
    private FragmentMineBinding mine(MainActivity activity) {
        ((ActivityMainBinding) binding(activity)).menu3.performClick();
        idle();
        while (nextStarted() != null) ;
        assertEquals(2, ((ActivityMainBinding) binding(activity)).mViewPager.getCurrentItem());
        return binding(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get());
    }

    /**
     * Reads the message before pressing the positive button, since the click may close this dialog
     * and open the next one.
     */
    private static String confirm() {
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /**
     * Callers still await() results that come after idle(), such as the toasts for a checked
     * password or order.
     */
    private static void input(Dialog dialog, String value) {
        ((EditText) dialog.findViewById(R.id.etInput)).setText(value);
        dialog.findViewById(R.id.tvConfirm).performClick();
        idle();
    }

    /**
     * getIntExtra falls back to -1, so passing -1 asserts the extra is absent or -1; a row that
     * starts nothing fails with NullPointerException at getComponent().
     */
    private void assertOpens(View row, Class<?> screen, int type) {
        row.performClick();
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("EXTRA_TYPE", -1));
    }

    @Test
    public void rowsFollowTheLoginAndOpenTheirScreens() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentMineBinding b = mine(c.get());
            // As a guest, the account rows and the regain-VIP row are hidden and the avatar icon
            // shows.
            assertEquals(View.GONE, b.llAccountRoot.getVisibility());
            assertEquals(View.GONE, b.llRegainVip.getVisibility());
            assertEquals(View.VISIBLE, b.ivUser.getVisibility());
            assertOpens(b.tvUsername, LoginActivity.class, -1);
            assertOpens(b.llAbout, AboutActivity.class, -1);
            assertOpens(b.llFeedback, FeedBackActivity.class, -1);
            // The two protocol rows share ProtocolActivity and differ only by EXTRA_TYPE, 0 and 1.
            assertOpens(b.llAgreement, ProtocolActivity.class, 0);
            assertOpens(b.llPrivacyAgreement, ProtocolActivity.class, 1);

            // The page learns of the login from the posted LoginEventBus; idle() lets the main
            // thread run its update before the checks.
            String name = loginNewUser("secret12").getUserName();
            EventBus.getDefault().post(new LoginEventBus());
            idle();
            assertEquals("ID：" + name, b.tvUsername.getText().toString());
            assertEquals(View.VISIBLE, b.llAccountRoot.getVisibility());
            assertEquals(View.VISIBLE, b.llRegainVip.getVisibility());
            assertEquals(View.GONE, b.ivUser.getVisibility());
            // Once logged in, the name row no longer opens the login screen.
            b.tvUsername.performClick();
            assertNull(nextStarted());

            b.llExit.performClick();
            assertEquals("是否退出登录账号？", confirm());
            assertFalse(CacheUtils.isLogin());
            assertEquals("登录/注册", b.tvUsername.getText().toString());
            assertEquals(View.GONE, b.llAccountRoot.getVisibility());
        }
    }

    @Test
    public void deleteAccountAsksTwiceAndNeedsTheRightPassword() {
        loginNewUser("secret12");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentMineBinding b = mine(c.get());
            b.llDeleteAccount.performClick();
            assertTrue(confirm().startsWith("注销账号后"));
            Dialog password = ShadowDialog.getLatestDialog();
            // A lone space counts as empty, and its toast is checked without await, so this
            // rejection is expected before any request.
            input(password, " ");
            assertEquals("请输入密码", toast());
            input(password, "wrong123");
            // A wrong password keeps the dialog open and the login intact, so the user can retry
            // in the same dialog.
            await(() -> "密码错误".equals(toast()));
            assertTrue(password.isShowing());
            assertTrue(CacheUtils.isLogin());
            input(password, "secret12");
            await(() -> !password.isShowing());
            assertEquals("注销成功！", toast());
            assertFalse(CacheUtils.isLogin());
            assertEquals(View.GONE, b.llAccountRoot.getVisibility());
        }
    }

    @Test
    public void regainVipNeedsAPaidOrderAndALogin() {
        loginNewUser("secret12");
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            FragmentMineBinding b = mine(c.get());
            assertEquals(View.VISIBLE, b.llRegainVip.getVisibility());
            b.llRegainVip.performClick();
            Dialog order = ShadowDialog.getLatestDialog();
            input(order, "NO20240101");
            // An order number with no payment record leaves the dialog open and grants no VIP.
            await(() -> "未查询到该订单的支付信息".equals(toast()));
            assertTrue(order.isShowing());
            assertFalse(CacheUtils.isVIP());
            order.dismiss();
            // the login lapses while the page shows, as an expired token does
            CacheUtils.exitLogin();
            // Kept so that assertSame can show the click after the logout opened no new dialog and
            // only toasted.
            Dialog last = ShadowDialog.getLatestDialog();
            b.llRegainVip.performClick();
            assertEquals("请先登录账号", toast());
            assertSame(last, ShadowDialog.getLatestDialog());
        }
    }
}
