/*
 * Turns the radar view tree into the typed fields and keeps a dirty-flag word for rebinding.
 * mapBindings fills a ten-slot array from the include table and the id table built once in the
 * static block, and the constructor casts each slot into the matching base field. A change in the
 * included title binding sets a flag through onFieldChange. executeBindings clears the flags and
 * rebinds only the included layout.
 */
package com.dravetix.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.BR;
import com.dravetix.compass.R;

public class ActivityRadarBindingImpl extends ActivityRadarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root, the include, and the eight id-tagged views numbered 2 to 9 below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 0 contains the include; its binding, inflated from title_layout, goes
        // into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDirection, 2);
        sViewsWithIds.put(R.id.mCompassRadarView, 3);
        sViewsWithIds.put(R.id.satelliteType, 4);
        sViewsWithIds.put(R.id.tvLatitude, 5);
        sViewsWithIds.put(R.id.tvLongitude, 6);
        sViewsWithIds.put(R.id.tvAccuracy, 7);
        sViewsWithIds.put(R.id.tvBottomRadar, 8);
        sViewsWithIds.put(R.id.notLocationTip, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRadarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRadarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the id table. For example, notLocationTip is the third
        // view parameter but comes from slot 9.
        super(bindingComponent, root, 1
            , (com.dravetix.compass.databinding.TitleLayoutBinding) bindings[1]
            , (com.dravetix.compass.view.CompassRadarView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag has served mapBindings and is cleared; setRootTag below attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar also counts as pending here, because executeBindings
        // rebinds it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding, the only observed slot.
                return onChangeInclude((com.dravetix.compass.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dravetix.compass.databinding.TitleLayoutBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Records a whole-object change of the include in bit 0x1; returning true
                    // makes the base class request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the include is rebound, so a change that arrives during the
        // rebind sets a fresh bit.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
