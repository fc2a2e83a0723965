/*
 * Binds the decibel screen's layout to typed view fields. A static table maps fifteen view ids to
 * slots 1 to 15 of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The
 * private constructor casts each slot into the matching base-class field. There are no variables
 * or observed fields, so the dirty flags only record whether a rebind is still due: invalidateAll
 * sets them, hasPendingBindings reads them and executeBindings clears them.
 */
package com.dravetix.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetix.compass.R;

public class ActivityDecibelBindingImpl extends ActivityDecibelBinding {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id from R and each value its index in the bindings array; values must
        // stay unique and below the 16 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRoot, 1);
        sViewsWithIds.put(R.id.llReturn, 2);
        sViewsWithIds.put(R.id.ivReturn, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llRight, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.tvRight, 7);
        sViewsWithIds.put(R.id.tvTitleCenter, 8);
        sViewsWithIds.put(R.id.decibelView, 9);
        sViewsWithIds.put(R.id.ivSoundWave, 10);
        sViewsWithIds.put(R.id.tvMin, 11);
        sViewsWithIds.put(R.id.tvAverage, 12);
        sViewsWithIds.put(R.id.tvMax, 13);
        sViewsWithIds.put(R.id.tvSwitch, 14);
        sViewsWithIds.put(R.id.adLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDecibelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 is one root slot plus the fifteen mapped ids; adding an id to the
        // table without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDecibelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases. Arguments follow
        // the base constructor's parameter order, not slot order: adLayout comes first, from slot
        // 15.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[15]
            , (com.dravetix.compass.view.DecibelView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried for mapping, then setRootTag stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings reports true until the first
        // rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate-all bit; the
                // lock keeps this write and the clear in executeBindings from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any variable id as accepted; there is no variable field to store it in.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a rebind only resets the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
