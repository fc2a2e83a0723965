/*
 * Gives the tools screen's code a typed reference to its single RecyclerView. The field is final
 * and is set once by the subclass constructor.
 */
package com.dravetix.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentToolsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView toolsRv;

    protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView toolsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolsRv = toolsRv;
    }
}
