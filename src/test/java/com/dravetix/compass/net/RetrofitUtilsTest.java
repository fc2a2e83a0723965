/*
 * Runs Observables through RetrofitUtils.request and requestData with a RequestListener that
 * records its callbacks in order. A handled reply is expected as success then complete. An error
 * reply is expected as failure with code and message, then complete, plus a toast of the message.
 * An unrecognised token should give no callbacks at all but a logout, a toast and a start of
 * LoginActivity, and an IOException gives failure 404 in both paths.
 */
package com.dravetix.compass.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.net.common.RxApiService;
import com.dravetix.compass.net.common.dto.DeleteUserBySelfDto;
import com.dravetix.compass.net.common.dto.FeedbackDto;
import com.dravetix.compass.net.common.dto.MergeFeatureFromOrderDto;
import com.dravetix.compass.net.common.dto.RegisterUserDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.interfaces.NetFailureInfo;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RetrofitUtilsTest extends AppTest {

    private final RxApiService api = RetrofitUtils.getRetrofit();
    // JUnit builds a fresh instance for each test, so calls and answer start empty each time.
    private final List<String> calls = new ArrayList<>();
    private Object answer;

    private final RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(Object data) {
            answer = data;
            calls.add("success");
        }

        @Override
        public void onFailure(NetFailureInfo failure) {
            calls.add("failure " + failure.code + " " + failure.message);
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }
    };

    /** Sends the call with the loading dialog and waits until the answer has closed it. */
    private List<String> send(boolean data, Observable call) {
        // send() returns this shared list itself, so each result must be checked before the next
        // send clears it.
        calls.clear();
        try (ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            if (data) {
                RetrofitUtils.requestData(c.get(), true, call, listener);
            } else {
                RetrofitUtils.request(c.get(), true, call, listener);
            }
            // The dialog must be showing right after the call, so the listener cannot have been
            // answered synchronously; the wait ends once the reply has dismissed it.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            await(() -> !loading.isShowing());
        }
        return calls;
    }

    @Test
    public void answersReachTheListener() {
        String name = newUserName();
        // blockingFirst registers the user before any login call runs.
        api.register(new RegisterUserDto(name, "secret12")).blockingFirst();
        assertEquals(List.of("success", "complete"), send(false, api.feedback(new FeedbackDto("好用"))));
        assertEquals(List.of("failure 400 反馈内容不能为空", "complete"), send(false, api.feedback(new FeedbackDto(" "))));
        assertEquals("反馈内容不能为空", toast());
        assertEquals(List.of("success", "complete"), send(true, api.login(new RegisterUserDto(name, "secret12"))));
        // In data mode, the success payload is the DataResponse itself, not just its data.
        assertEquals(name, ((DataResponse<LoginVO>) answer).getData().getUserName());
        assertEquals(List.of("failure 400 用户名或密码错误", "complete"), send(true, api.login(new RegisterUserDto(name, "secret99"))));
        assertEquals("用户名或密码错误", toast());
    }

    @Test
    public void expiredLoginLogsOutAndOpensTheLogin() {
        LoginVO unknown = new Gson().fromJson("{\"userName\":\"old\",\"token\":\"unknown\"}", LoginVO.class);
        for (boolean data : new boolean[]{false, true}) {
            CacheUtils.setLoginData(unknown);
            // The flag also picks the call: the order merge goes through requestData and account
            // deletion through request; an empty list means not even onComplete ran.
            assertTrue(send(data, data ? api.mergeFeatureFromOrder(new MergeFeatureFromOrderDto("NO1"))
                    : api.deleteUserBySelf(new DeleteUserBySelfDto("secret12"))).isEmpty());
            assertFalse(CacheUtils.isLogin());
            assertEquals("登录信息过期，请重新登录！", toast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void networkErrorReachesOnFailureWith404() {
        for (boolean data : new boolean[]{false, true}) {
            // Observable.error needs no server, so this checks only that an IOException maps to
            // 404.
            assertEquals(List.of("failure 404 网络连接失败，请检查网络", "complete"), send(data, Observable.error(new IOException())));
            assertEquals("网络连接失败，请检查网络", toast());
        }
    }
}
