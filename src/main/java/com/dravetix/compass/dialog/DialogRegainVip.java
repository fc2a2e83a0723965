package com.dravetix.compass.dialog;

import android.content.Context;

/**
 * Asks for the order number of an earlier payment, to restore its VIP on this account.
 */
public class DialogRegainVip extends InputDialog {

    private OnInputListener listener;

    public DialogRegainVip(Context context) {
        super(context, "恢复会员", "请输入支付订单号", "请输入订单号");
    }

    public DialogRegainVip setListener(OnInputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    void onInput(String value) {
        listener.onInput(value, this);
    }

    public interface OnInputListener {
        void onInput(String value, DialogRegainVip dialog);
    }
}
