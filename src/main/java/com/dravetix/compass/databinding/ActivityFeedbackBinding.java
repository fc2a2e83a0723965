/*
 * Holds typed references to the feedback screen's views: a text input, a submit label and the
 * binding of an included title layout. A subclass locates these views and passes them to the
 * constructor.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;

    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final TextView tvSubmit;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etContent, TitleLayoutBinding include, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.include = include;
        // Registers the title binding as contained in this one, so the two are driven together; it
        // runs after the field is assigned because it takes the stored reference.
        setContainedBinding(this.include);
        this.tvSubmit = tvSubmit;
    }
}
