/*
 * Registration screen: checks the trimmed username length (3–11), the password length (6–16) and
 * the password against SPECIAL, in that order, stopping at the first failure with a toast. It then
 * sends the pair to the register endpoint and closes on success.
 */
package com.dravetix.compass.activity;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityRegisterBinding;
import com.dravetix.compass.net.DataResponse;
import com.dravetix.compass.net.RetrofitUtils;
import com.dravetix.compass.net.common.dto.RegisterUserDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.dravetix.compass.util.T;

import java.util.regex.Pattern;

/**
 * 注册页面：与登录页相同的输入检查，成功后回到登录页。
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    // The same character class as LoginActivity's check.
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        setTitleCenter("注册");
        viewBinding.btnRegister.setOnClickListener(view -> onRegister());
    }

    private void onRegister() {
        String username = viewBinding.etUserName.getText().toString().trim();
        String password = viewBinding.etPassword.getText().toString().trim();
        // Lengths are counted after trim: "ab" is rejected and "abc" passes.
        if (username.length() < 3 || username.length() > 11) {
            T.s("请输入3-11位的用户名");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            T.s("请输入6-16位的密码");
            return;
        }
        // find() rejects a password containing any single character from the class, anywhere; for
        // example, "abc123!" is rejected.
        if (SPECIAL.matcher(password).find()) {
            T.s("密码只能输入字母和数字");
            return;
        }
        RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().register(new RegisterUserDto(username, password)), new RequestListener<DataResponse<LoginVO>>() {
            @Override
            public void onSuccess(DataResponse<LoginVO> result) {
                T.s("注册成功，请登录");
                finish();
            }
        });
    }
}
