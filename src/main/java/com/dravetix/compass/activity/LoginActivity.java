/*
 * Lets a user sign in. It checks the typed name and password locally and requires the protocol
 * checkbox, then sends a login request. On success it caches the credentials and login data, posts
 * a login event and closes. The checkbox label carries two tappable spans that open the user
 * agreement and the privacy policy.
 */
package com.dravetix.compass.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityLoginBinding;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.DataResponse;
import com.dravetix.compass.net.RetrofitUtils;
import com.dravetix.compass.net.common.dto.RegisterUserDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.eventbus.LoginEventBus;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.dravetix.compass.util.PublicUtil;
import com.dravetix.compass.util.T;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        initProtocol();
        viewBinding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon);
        viewBinding.tvRegister.setOnClickListener(v -> jumpToActivity(RegisterActivity.class));
        viewBinding.btnLogin.setOnClickListener(view -> onLogin());
    }

    private void initProtocol() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("同意《用户协议》和《隐私政策》");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ProtocolActivity.startActivity(context, 0);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ProtocolActivity.startActivity(context, 1);
            }
        };
        // In the 15-character label, positions 2 to 7 hold the first bracketed title and position
        // 8 the joining character. So the first span ends at 8, and the second starts at 9 and
        // runs to the end.
        spannableString.setSpan(span1, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, 9, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewBinding.cbProtocol.setText(spannableString);
        // The same two ranges are also colored, so the links stand out from the plain text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1975FE")), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1975FE")), 9, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a link movement method, the ClickableSpans would not receive taps.
        viewBinding.cbProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.cbProtocol.setText(spannableString);
    }

    private void onLogin() {
        String username = viewBinding.etUserName.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        // Lengths are measured after trimming, so a name typed as " ab " counts as 2 and is
        // rejected. The checks run in order and stop at the first failure with a toast.
        if (username.length() < 3 || username.length() > 11) {
            T.s("请输入3-11位的用户名");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            T.s("请输入6-16位的密码");
            return;
        }
        if (hasSpecialCharacter(password)) {
            T.s("密码只能输入字母和数字");
            return;
        }
        // Agreement is checked last, after the input itself is valid, so the request is sent only
        // when every check passes.
        if (!viewBinding.cbProtocol.isChecked()) {
            T.s("请先勾选同意用户协议和隐私政策");
            return;
        }
        RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().login(new RegisterUserDto(username, password)), new RequestListener<DataResponse<LoginVO>>() {
            @Override
            public void onSuccess(DataResponse<LoginVO> result) {
                // The trimmed credentials are cached before the login data. The event is posted
                // before finish, so subscribers can update while this screen closes.
                CacheUtils.setUserNamePassword(username, password, false);
                CacheUtils.setLoginData(result.getData());
                EventBus.getDefault().post(new LoginEventBus());
                finish();
            }
        });
    }

    /**
     * Returns true as soon as any character from the listed set of ASCII and full-width
     * punctuation appears anywhere in the string.
     */
    private Boolean hasSpecialCharacter(String str) {

        // 构建一个Pattern对象，参数为正则表达式。
        Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

        // 创建给定输入与此模式的匹配器。
        Matcher m = pattern.matcher(str);
        // 输入中任意位置含有特殊字符即返回 true。
        return m.find();
    }
}
