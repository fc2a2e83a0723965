/*
 * Maps the level layout's sixteen id'd views to slots 1 to 16 of a seventeen-slot array and passes
 * them, with slot 0 as the root, to the base constructor. The base class publishes rootLayout, so
 * this class only clears its tag instead of storing it. Dirty-flag handling is minimal:
 * invalidation sets one bit, and executeBindings clears it without updating any view.
 */
package com.dravetix.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravetix.compass.R;

public class ActivityLevelBindingImpl extends ActivityLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order differs from field order; tvl_vertical takes slot 11, for example, while
        // tvLevelVertical takes slot 16.
        sViewsWithIds.put(R.id.titleRoot, 1);
        sViewsWithIds.put(R.id.llReturn, 2);
        sViewsWithIds.put(R.id.ivReturn, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.llRight, 5);
        sViewsWithIds.put(R.id.ivRight, 6);
        sViewsWithIds.put(R.id.tvRight, 7);
        sViewsWithIds.put(R.id.tvTitleCenter, 8);
        sViewsWithIds.put(R.id.mLevelView, 9);
        sViewsWithIds.put(R.id.tvHorz, 10);
        sViewsWithIds.put(R.id.tvl_vertical, 11);
        sViewsWithIds.put(R.id.tvVert, 12);
        sViewsWithIds.put(R.id.tvl_horz, 13);
        sViewsWithIds.put(R.id.adLayout, 14);
        sViewsWithIds.put(R.id.tvLevelHorizontal, 15);
        sViewsWithIds.put(R.id.tvLevelVertical, 16);
    }

    public ActivityLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen table entries; adding an id without raising this
        // count would overrun the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes the base class's public rootLayout as the seventh argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dravetix.compass.view.LevelView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // rootLayout is the inherited field the base constructor has just set, so it is non-null
        // when its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the binding starts out with pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Clearing the flags is the whole rebind; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
