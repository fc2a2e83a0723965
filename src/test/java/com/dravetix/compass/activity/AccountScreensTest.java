/*
 * Drives the register, feedback and pay screens through their data bindings: it fills fields,
 * clicks buttons and reads the latest toast. Local input checks show their toast once the looper
 * is idled. Answers from the account server arrive later, so those tests poll with await until the
 * activity finishes or the expected toast appears. The pay test subscribes this instance to the
 * default EventBus to collect PayResultEvents and resets the static PayClient flag afterwards.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.databinding.ActivityFeedbackBinding;
import com.dravetix.compass.databinding.ActivityLoginBinding;
import com.dravetix.compass.databinding.ActivityPayBinding;
import com.dravetix.compass.databinding.ActivityRegisterBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.eventbus.PayResultEvent;
import com.dravetix.compass.pay.PayClient;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AccountScreensTest extends AppTest {

    /**
     * Filled by onPay only while this instance is registered on the default EventBus, which only
     * the pay test does.
     */
    private final List<PayResultEvent> payResults = new ArrayList<>();

    @Subscribe
    public void onPay(PayResultEvent event) {
        payResults.add(event);
    }

    /**
     * Fills both fields and clicks register, then idles so any local validation toast is already
     * shown when the method returns. A server reply may still be pending.
     */
    private static void register(RegisterActivity activity, String userName, String password) {
        ActivityRegisterBinding b = binding(activity);
        b.etUserName.setText(userName);
        b.etPassword.setText(password);
        b.btnRegister.performClick();
        idle();
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        String name = newUserName();
        try (ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup()) {
            register(c.get(), name, "secret12");
            // Registration goes through the server, so the test polls until the activity finishes
            // instead of checking right after the click.
            await(c.get()::isFinishing);
            assertEquals("注册成功，请登录", toast());
        }
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            ActivityLoginBinding b = binding(c.get());
            b.etUserName.setText(name);
            b.etPassword.setText("secret12");
            // The agreement box has to be checked, otherwise login stops at the agreement toast
            // before it reaches the server.
            b.cbProtocol.setChecked(true);
            b.btnLogin.performClick();
            await(c.get()::isFinishing);
            assertEquals(name, CacheUtils.getLoginData().getUserName());
        }
    }

    @Test
    public void registerRefusesBadInputAndATakenName() {
        String taken = loginNewUser("secret12").getUserName();
        try (ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup()) {
            RegisterActivity a = c.get();
            // Each row holds a user name, a password and the expected toast. The rows test both
            // length limits of each field: 12 name characters is over 11, and 17 password
            // characters is over 16. The last row tests a symbol in an otherwise valid password.
            String[][] cases = {
                    {"ab ", "secret12", "请输入3-11位的用户名"},
                    {"abcdefghijkl", "secret12", "请输入3-11位的用户名"},
                    {"abc", "12345 ", "请输入6-16位的密码"},
                    {"abc", "12345678901234567", "请输入6-16位的密码"},
                    {"abc", "secret@1", "密码只能输入字母和数字"}};
            for (String[] k : cases) {
                register(a, k[0], k[1]);
                assertEquals(k[0] + "/" + k[1], k[2], toast());
            }
            // The taken name passes every local check, so only the server can refuse it. That is
            // why this check waits with await instead of reading the toast at once.
            register(a, taken, "secret12");
            await(() -> "用户名已存在".equals(toast()));
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        try (ActivityController<FeedBackActivity> c = Robolectric.buildActivity(FeedBackActivity.class).setup()) {
            ActivityFeedbackBinding b = binding(c.get());
            // Whitespace-only content counts as empty: the toast is shown and the screen stays
            // open.
            b.etContent.setText("  ");
            b.tvSubmit.performClick();
            idle();
            assertEquals("请输入反馈内容", toast());
            assertFalse(c.get().isFinishing());
            b.etContent.setText("指针偏了");
            b.tvSubmit.performClick();
            await(c.get()::isFinishing);
            assertEquals("感谢您的反馈", toast());
        }
    }

    @Test
    public void payUnpaidStaysOpenAndPaidPostsSuccess() {
        // A logged-in user is created first, so the pay screen has an account to check for VIP.
        loginNewUser("secret12");
        // The default EventBus is shared by the whole process. The finally block unregisters this
        // instance so events from other tests are not collected.
        EventBus.getDefault().register(this);
        try (ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class).setup()) {
            ActivityPayBinding b = binding(c.get());
            b.tvPay.performClick();
            idle();
            assertEquals("支付未完成", toast());
            assertTrue(payResults.isEmpty());
            assertFalse(CacheUtils.isVIP());
            assertFalse(c.get().isFinishing());
            // setPaid is a static switch. It is set back to false in finally so later tests start
            // unpaid again.
            PayClient.setPaid(true);
            b.tvPay.performClick();
            idle();
            // Exactly one success event is expected, even though pay was clicked twice, because
            // the unpaid click posts none.
            assertEquals(1, payResults.size());
            assertTrue(payResults.get(0).isSuccess());
            assertTrue(c.get().isFinishing());
        } finally {
            PayClient.setPaid(false);
            EventBus.getDefault().unregister(this);
        }
    }
}
