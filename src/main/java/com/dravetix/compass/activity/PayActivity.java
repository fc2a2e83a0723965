/*
 * VIP purchase screen: tapping pay calls PayClient.pay. Only a true result posts a successful
 * PayResultEvent on the default EventBus and closes the page. A false result shows a toast and
 * leaves the page open.
 */
package com.dravetix.compass.activity;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityPayBinding;
import com.dravetix.compass.net.eventbus.PayResultEvent;
import com.dravetix.compass.pay.PayClient;
import com.dravetix.compass.util.T;

import de.greenrobot.event.EventBus;

/**
 * 开通会员页面。Only a completed payment posts the success event; VIP itself comes from the
 * account server.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        setTitleCenter("开通会员");
        viewBinding.tvPay.setOnClickListener(view -> onPay());
    }

    private void onPay() {
        if (!PayClient.pay()) {
            T.s("支付未完成");
            return;
        }
        // Delivered to subscribers registered on the default bus, such as BaseFragment pages whose
        // useEventBus returns true.
        EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
        finish();
    }
}
