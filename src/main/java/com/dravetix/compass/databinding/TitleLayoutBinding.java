/*
 * Gives code typed references to the title bar's views: llReturn, the two title texts and the
 * settings image. The account screen's binding also nests this binding. The final fields are set
 * once by the subclass constructor.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llReturn;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleCenter;

    /**
     * Arguments come in alphabetical order of field name.
     */
    protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSetting, LinearLayout llReturn, TextView tvTitle, TextView tvTitleCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSetting = ivSetting;
        this.llReturn = llReturn;
        this.tvTitle = tvTitle;
        this.tvTitleCenter = tvTitleCenter;
    }
}
