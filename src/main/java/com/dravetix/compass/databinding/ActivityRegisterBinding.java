/*
 * Declares typed handles for a layout with a button, two edit texts and an included title bar
 * binding; the concrete subclass resolves these and passes them in.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUserName;

    @NonNull
    public final TitleLayoutBinding include;

    /**
     * Parameters follow the field names in alphabetical order, not the slot numbers used when the
     * views are found.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnRegister, EditText etPassword, EditText etUserName, TitleLayoutBinding include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etPassword = etPassword;
        this.etUserName = etUserName;
        this.include = include;
        // The include is registered after the view fields are set and becomes a contained binding
        // of this one.
        setContainedBinding(this.include);
    }
}
