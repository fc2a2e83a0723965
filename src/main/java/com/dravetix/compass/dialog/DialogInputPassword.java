/*
 * Supplies the password wording to the shared input dialog. It forwards each confirmed value,
 * together with the dialog itself, to a listener that decides when to dismiss it.
 */
package com.dravetix.compass.dialog;

import android.content.Context;

/**
 * Asks for the account password before the account is deleted.
 */
public class DialogInputPassword extends InputDialog {

    private OnInputListener listener;

    public DialogInputPassword(Context context) {
        super(context, "请输入登录密码", "登录密码", "请输入密码");
    }

    public DialogInputPassword setListener(OnInputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    void onInput(String value) {
        // There is no null check here, so setListener must be called before the user confirms.
        listener.onInput(value, this);
    }

    public interface OnInputListener {
        void onInput(String value, DialogInputPassword dialog);
    }
}
