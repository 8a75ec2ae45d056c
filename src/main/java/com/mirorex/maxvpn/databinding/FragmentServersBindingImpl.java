/*
 * Concrete binding for fragment_servers: mapBindings fills four slots, the base class gets the
 * SwipeRefreshLayout, the RecyclerView and a LayoutLoadingBinding built from the included view,
 * and the FrameLayout root is kept as mboundView0. The layout has no variables, so executeBindings
 * writes nothing, and the dirty flag only moves between set by invalidateAll and cleared at the
 * next rebind.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This layout has no variables or expressions, so the binding only maps views.
 */
public class FragmentServersBindingImpl extends FragmentServersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // process is a view-binding include: listed as a plain id'd view and wrapped with
        // LayoutLoadingBinding.bind in the constructor, which passes null when the view is absent.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order: swServer 1, rvServers 2, process 3. Each must match
        // the cast or bind call on the same index below.
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.swServer, 1);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.rvServers, 2);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.process, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentServersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, then the id'd views in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentServersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 3 comes first, then 2, then 1.
        // Swapping them would fail a cast or give a field the wrong view.
        super(bindingComponent, root, 0
            , bindings[3] != null ? LayoutLoadingBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The layout root must be a FrameLayout, or this cast fails during construction.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so a rebind only resets the flag, under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
