/*
 * Binds the compass settings layout's views and passes update work to the included title bar, the
 * only part with bindings to execute. The static tables assign each view a slot; mapBindings fills
 * an eight-slot array and the constructor hands slots to the parent in parameter order. One
 * dirty-flag word tracks state: invalidateAll sets it, a whole change of the title binding adds
 * bit 0x1, and executeBindings clears it before running the title bar's bindings.
 */
package com.dravetix.compass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.BR;
import com.dravetix.compass.R;

public class ActivityCompassSettingsBindingImpl extends ActivityCompassSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root LinearLayout, 1 included title_layout, 2 to 5 llItem1 to llItem4, 6
        // switchButton, 7 llItem5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llItem1, 2);
        sViewsWithIds.put(R.id.llItem2, 3);
        sViewsWithIds.put(R.id.llItem3, 4);
        sViewsWithIds.put(R.id.llItem4, 5);
        sViewsWithIds.put(R.id.switchButton, 6);
        // llItem5 gets slot 7 after the switch at slot 6, following their order in the layout.
        sViewsWithIds.put(R.id.llItem5, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompassSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root and fills an array of length 8 using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCompassSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parameter order, not slot order: bindings[7] is passed as llItem5 and
        // bindings[6] as switchButton, matching the parent constructor's signature.
        super(bindingComponent, root, 1
            , (com.dravetix.compass.databinding.TitleLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dravetix.compass.util.SwitchButton) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout's binding tag from the root once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 records a pending full rebind; the title bar is invalidated as well so it
                // rebinds in the same pass.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are nonzero or the title bar reports its own pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout, so every id returns true and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.dravetix.compass.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.dravetix.compass.databinding.TitleLayoutBinding Include, int fieldId) {
        // Only BR._all, a change of the whole title binding, sets bit 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    /**
     * Clearing flags before the delegate call means a change during the title bar's bindings
     * leaves a new flag pending.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Call Binding methods on sub-binding.
        executeBindingsOn(include);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
