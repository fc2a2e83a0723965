/*
 * Holds typed references to the login screen's views: user name and password inputs, a protocol
 * check box, a login button, a register label, an icon and the binding of an included title
 * layout. A subclass locates the views and passes them to the constructor.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvRegister;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnLogin, CheckBox cbProtocol, EditText etPassword, EditText etUserName,
            TitleLayoutBinding include, ImageView ivIcon, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbProtocol = cbProtocol;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.include = include;
        // Links the title binding as contained in this one; it must follow the assignment so the
        // stored reference is the one registered.
        setContainedBinding(this.include);
        this.ivIcon = ivIcon;
        this.tvRegister = tvRegister;
    }
}
