/*
 * Builds the map screen binding from an inflated root. It walks the view tree once, collects the
 * views by id into an array and hands them to the parent constructor. The layout binds no
 * variables, so the dirty flag only records that a first pass is due, and executeBindings merely
 * clears it.
 */
package com.dravetix.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids fill slots 1 to 9, which is why mapBindings is given an array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mMapView, 1);
        sViewsWithIds.put(R.id.mCompassView, 2);
        sViewsWithIds.put(R.id.tvXMagnetic, 3);
        sViewsWithIds.put(R.id.tvYMagnetic, 4);
        sViewsWithIds.put(R.id.tvMagnetic, 5);
        sViewsWithIds.put(R.id.ivMapNear, 6);
        sViewsWithIds.put(R.id.ivMapFar, 7);
        sViewsWithIds.put(R.id.ivRestartLocation, 8);
        sViewsWithIds.put(R.id.tvMapGaodeNo, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot set above; for example, ivMapFar comes from slot 7. The
        // order of arguments follows the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.dravetix.compass.view.CompassView) bindings[2]
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag and then tagging the root with this binding lets the binding be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind, and it also replaces the all-ones start value of
                // the flag field.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
