/*
 * Tests LoginActivity: a valid login against the account server, the order of its local input
 * checks, the server's wrong-password message, and the register and agreement links. Accounts are
 * registered first with loginNewUser and then logged out with exitLogin, so any later login state
 * must come from the screen. The type helper fills the form and clicks login, and this instance
 * counts LoginEventBus posts while it is registered.
 */
package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.databinding.ActivityLoginBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.eventbus.LoginEventBus;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginActivityTest extends AppTest {

    /**
     * Counts LoginEventBus events received while registered.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEventBus event) {
        loginEvents++;
    }

    /**
     * Sets both fields and the agreement box, clicks login and idles. Local checks have toasted by
     * the time it returns, while server answers still need await.
     */
    private static void type(LoginActivity activity, String userName, String password, boolean agree) {
        ActivityLoginBinding b = binding(activity);
        b.etUserName.setText(userName);
        b.etPassword.setText(password);
        b.cbProtocol.setChecked(agree);
        b.btnLogin.performClick();
        idle();
    }

    @Test
    public void loginCachesTheUserAndCloses() {
        String name = loginNewUser("secret12").getUserName();
        CacheUtils.exitLogin();
        // Registering only after exitLogin means the count can only include events from the login
        // done on the screen.
        EventBus.getDefault().register(this);
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = c.get();
            type(activity, name, "secret12", true);
            await(activity::isFinishing);
            assertTrue(CacheUtils.isLogin());
            assertEquals(name, CacheUtils.getLoginData().getUserName());
            // Exactly one login event is expected for one successful login.
            assertEquals(1, loginEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void eachInputCheckStopsWithItsToast() {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity a = c.get();
            // The agreement box is always left unchecked, so the order of the checks shows: name,
            // then password length, then password characters, then agreement. Row 4 has an
            // 11-character name, which is valid, so only its 17-character password is refused. Row
            // 6 uses a full-width comma. The last row, a 3-character name and a 16-character
            // password, passes every input check and stops at the agreement.
            String[][] cases = {
                    {"ab ", "secret12", "请输入3-11位的用户名"},
                    {"abcdefghijkl", "secret12", "请输入3-11位的用户名"},
                    {"abc", "12345 ", "请输入6-16位的密码"},
                    {"abcdefghijk", "12345678901234567", "请输入6-16位的密码"},
                    {"abc", "secret!1", "密码只能输入字母和数字"},
                    {"abc", "secret，1", "密码只能输入字母和数字"},
                    {"abc", "1234567890123456", "请先勾选同意用户协议和隐私政策"}};
            for (String[] k : cases) {
                type(a, k[0], k[1], false);
                assertEquals(k[0] + "/" + k[1], k[2], toast());
            }
            // None of the rows submit, so the screen stays open and nothing is cached.
            assertFalse(a.isFinishing());
            assertFalse(CacheUtils.isLogin());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String name = loginNewUser("secret12").getUserName();
        CacheUtils.exitLogin();
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            type(c.get(), name, "secret13", true);
            // The toast text comes from the server's reply, so the test waits until it appears.
            await(() -> "用户名或密码错误".equals(toast()));
            assertFalse(c.get().isFinishing());
            assertFalse(CacheUtils.isLogin());
        }
    }

    @Test
    public void linksOpenRegisterAndBothProtocols() {
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            ActivityLoginBinding b = binding(c.get());
            b.tvRegister.performClick();
            assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
            Spanned text = (Spanned) b.cbProtocol.getText();
            for (int type = 0; type < 2; type++) {
                // The spans are looked up by character offset. Type 0 searches 3..4 and type 1
                // searches 10..11, and each range must fall inside one link. The span's own start
                // and end are then used to check that its text is the bracketed title.
                ClickableSpan span = text.getSpans(3 + 7 * type, 4 + 7 * type, ClickableSpan.class)[0];
                assertEquals(type == 0 ? "《用户协议》" : "《隐私政策》",
                        text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
                span.onClick(b.cbProtocol);
                Intent started = nextStarted();
                assertEquals(ProtocolActivity.class.getName(), started.getComponent().getClassName());
                // The protocol type in EXTRA_TYPE is the link's index: 0 for the user agreement, 1
                // for the privacy policy.
                assertEquals(type, started.getIntExtra("EXTRA_TYPE", -1));
            }
        }
    }
}
