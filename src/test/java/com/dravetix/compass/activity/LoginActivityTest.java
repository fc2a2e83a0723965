package com.dravetix.compass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEventBus event) {
        loginEvents++;
    }

    private static void type(LoginActivity activity, String userName, String password, boolean agree) {
        ActivityLoginBinding b = binding(activity);
        b.etUserName.setText(userName);
        b.etPassword.setText(password);
        b.cbProtocol.setChecked(agree);
        b.btnLogin.performClick();
    }

    @Test
    public void loginCachesTheUserAndCloses() {
        String name = loginNewUser("secret12").getUserName();
        CacheUtils.exitLogin();
        EventBus.getDefault().register(this);
        try (ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = c.get();
            type(activity, name, "secret12", true);
            await(activity::isFinishing);
            assertTrue(CacheUtils.isLogin());
            assertEquals(1, loginEvents);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
