/*
 * Builds the "我的" account tab. It shows or hides rows by cached login state and wires each row to
 * a page, a dialog or a network action. initView registers this fragment with EventBus and draws
 * the first login state; onDestroy unregisters it. Logout, a successful account deletion and any
 * LoginEventBus event all end in initLoginInfo, so the rows follow CacheUtils. Regaining VIP
 * writes the returned features into the cached login data, then posts a PayResultEvent for other
 * subscribers.
 */
package com.dravetix.compass.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetix.compass.R;
import com.dravetix.compass.activity.AboutActivity;
import com.dravetix.compass.activity.FeedBackActivity;
import com.dravetix.compass.activity.LoginActivity;
import com.dravetix.compass.activity.ProtocolActivity;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.databinding.FragmentMineBinding;
import com.dravetix.compass.dialog.DialogInputPassword;
import com.dravetix.compass.dialog.DialogRegainVip;
import com.dravetix.compass.dialog.DialogTextViewBuilder;
import com.dravetix.compass.net.ApiResponse;
import com.dravetix.compass.net.CacheUtils;
import com.dravetix.compass.net.DataResponse;
import com.dravetix.compass.net.RetrofitUtils;
import com.dravetix.compass.net.common.dto.DeleteUserBySelfDto;
import com.dravetix.compass.net.common.dto.MergeFeatureFromOrderDto;
import com.dravetix.compass.net.common.vo.LoginVO;
import com.dravetix.compass.net.common.vo.UserFeatureVO;
import com.dravetix.compass.net.eventbus.LoginEventBus;
import com.dravetix.compass.net.eventbus.PayResultEvent;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.dravetix.compass.util.T;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return loadView(R.layout.fragment_mine, container, context);
    }

    @Override
    protected void initView(View view) {
        // The subscriber method is loginEvent. The unregister call in onDestroy must stay paired
        // with this, or EventBus keeps a reference to the destroyed fragment.
        EventBus.getDefault().register(this);
        setTitleCenter("我的");
        initLoginInfo();
        viewBinding.llRegainVip.setOnClickListener(view1 -> regainVip());
        viewBinding.llAbout.setOnClickListener(v -> jumpToActivity(AboutActivity.class));
        viewBinding.llFeedback.setOnClickListener(v -> jumpToActivity(FeedBackActivity.class));
        viewBinding.llAgreement.setOnClickListener(v -> ProtocolActivity.startActivity(context, 0));
        viewBinding.llPrivacyAgreement.setOnClickListener(v -> ProtocolActivity.startActivity(context, 1));
        // While logged in the name shows "ID：…" and tapping it does nothing; only the logged-out
        // "登录/注册" label opens the login page.
        viewBinding.tvUsername.setOnClickListener(v -> {
            if (!CacheUtils.isLogin()) {
                startActivity(new Intent(context, LoginActivity.class));
            }
        });
        // Deletion takes two steps: a warning dialog, then a password dialog. The typed value and
        // the password dialog both go to deleteAccount, so the dialog can be dismissed only after
        // the server accepts.
        viewBinding.llDeleteAccount.setOnClickListener(view1 -> {
            new DialogTextViewBuilder.Builder(context, "注销账号提示", "注销账号后，该账号的所有信息将被永久删除，所有数据不再保存且不能恢复，请您谨慎操作！", "确定注销")
                    .twoButton("取消注销")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {
                        @Override
                        public void oneClick() {
                            super.oneClick();
                            new DialogInputPassword(context).setListener((value, d) -> deleteAccount(value, d)).show();
                        }
                    })
                    .build(false);
        });
        viewBinding.llExit.setOnClickListener(view1 -> {
            new DialogTextViewBuilder.Builder(context, "退出提示", "是否退出登录账号？", "是")
                    .twoButton("否")
                    .listener(new DialogTextViewBuilder.ListenerRealize() {
                        @Override
                        public void oneClick() {
                            exitLogin();
                        }
                    })
                    .build(false);
        });
    }

    /**
     * The login check runs first because the success path reads and rewrites the cached login
     * data. The value from DialogRegainVip is sent as the order in MergeFeatureFromOrderDto.
     */
    private void regainVip() {
        if (!CacheUtils.isLogin()) {
            T.s("请先登录账号");
            return;
        }
        DialogRegainVip dialogRegainVip = new DialogRegainVip(context);
        dialogRegainVip.setListener((value, dialog) -> {
            RetrofitUtils.requestData(context, true, RetrofitUtils.getRetrofit().mergeFeatureFromOrder(new MergeFeatureFromOrderDto(value)), new RequestListener<DataResponse<List<UserFeatureVO>>>() {
                @Override
                public void onSuccess(DataResponse<List<UserFeatureVO>> data) {
                    // The dialog argument is null-checked before dismissing; the cache update
                    // still runs either way.
                    if (dialog != null) dialog.dismiss();
                    // The features list from the server replaces the cached one, and the result is
                    // written back, so later CacheUtils readers see the merged features.
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setUserFeatures(data.getData());
                    CacheUtils.setLoginData(loginData);
                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                }
            });
        });
        dialogRegainVip.show();
    }

    /**
     * Only success is overridden, so on any failure the password dialog stays open and
     * RetrofitUtils decides whether to show a toast. On success the server has already deleted the
     * account, and exitLogin clears the local session.
     */
    final void deleteAccount(String value, DialogInputPassword dialogInputPassword) {
        RetrofitUtils.request(context, true, RetrofitUtils.getRetrofit().deleteUserBySelf(new DeleteUserBySelfDto(value)), new RequestListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                T.s("注销成功！");
                dialogInputPassword.dismiss();
                exitLogin();
            }
        });
    }

    /**
     * A single isLogin read drives every row. Logged in: account, delete, exit and regain-VIP rows
     * show and the user icon hides. Logged out: the reverse.
     */
    private void initLoginInfo() {
        boolean isLogin = CacheUtils.isLogin();
        viewBinding.tvUsername.setText(isLogin ? "ID：" + CacheUtils.getLoginData().getUserName() : "登录/注册");
        viewBinding.llDeleteAccount.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        viewBinding.llAccountRoot.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        viewBinding.llExit.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        viewBinding.llRegainVip.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        viewBinding.ivUser.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * The cache is cleared first so that initLoginInfo reads the logged-out state and hides the
     * account rows.
     */
    final void exitLogin() {
        CacheUtils.exitLogin();
        initLoginInfo();
    }

    /**
     * Delivered on the main thread because initLoginInfo changes views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEventBus result) {
        initLoginInfo();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
