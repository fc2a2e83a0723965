/*
 * A typed holder for the views of the about layout. The generated Impl resolves each view and
 * passes it to this constructor, which stores it in a final field.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llCustomerService;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvVersions;

    /**
     * _localFieldCount is the number of observable slots; the Impl passes 1, for the included
     * title binding.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, ImageView ivIcon, LinearLayout llAgreement,
            LinearLayout llCustomerService, LinearLayout llPrivacyAgreement, TextView tvAppName,
            TextView tvCustomerService, TextView tvVersions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registers the title binding as contained in this one, so that rebinds requested by the
        // title run through this binding.
        setContainedBinding(this.include);
        this.ivIcon = ivIcon;
        this.llAgreement = llAgreement;
        this.llCustomerService = llCustomerService;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.tvAppName = tvAppName;
        this.tvCustomerService = tvCustomerService;
        this.tvVersions = tvVersions;
    }
}
