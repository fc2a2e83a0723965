/*
 * Gives the account screen's code typed references to its user icon, its user name text, eight
 * LinearLayout rows and the included title bar. The title bar is itself a binding rather than a
 * plain view, so its own views are reached through titleLayout. All fields are final and are
 * filled once by the constructor.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final LinearLayout llAbout;

    @NonNull
    public final LinearLayout llAccountRoot;

    @NonNull
    public final LinearLayout llAgreement;

    @NonNull
    public final LinearLayout llDeleteAccount;

    @NonNull
    public final LinearLayout llExit;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llPrivacyAgreement;

    @NonNull
    public final LinearLayout llRegainVip;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvUsername;

    /**
     * Arguments come in alphabetical order of field name, and the subclass must follow that order
     * when it passes views from its bindings array.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivUser, LinearLayout llAbout, LinearLayout llAccountRoot,
            LinearLayout llAgreement, LinearLayout llDeleteAccount, LinearLayout llExit,
            LinearLayout llFeedback, LinearLayout llPrivacyAgreement, LinearLayout llRegainVip,
            TitleLayoutBinding titleLayout, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUser = ivUser;
        this.llAbout = llAbout;
        this.llAccountRoot = llAccountRoot;
        this.llAgreement = llAgreement;
        this.llDeleteAccount = llDeleteAccount;
        this.llExit = llExit;
        this.llFeedback = llFeedback;
        this.llPrivacyAgreement = llPrivacyAgreement;
        this.llRegainVip = llRegainVip;
        this.titleLayout = titleLayout;
        // Registers the title binding as a child, so that this binding's rebind and lifecycle
        // handling reach the title bar too. It runs after the assignment so that the non-null
        // child is passed.
        setContainedBinding(this.titleLayout);
        this.tvUsername = tvUsername;
    }
}
