/*
 * Binds a view tree with a root RelativeLayout and 11 id-bearing views, found in one mapBindings
 * pass and handed as typed views to the FragmentOtherBinding constructor. The slots given in
 * sViewsWithIds must match the indices the private constructor casts. There are no variables or
 * expressions. mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOtherBindingImpl extends FragmentOtherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.toolbar, 1);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.ivBack, 2);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.clAppInfo, 3);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.ivAppIcon, 4);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.vGuideLine, 5);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvAppVersion, 6);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llTutorial, 7);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llLanguage, 8);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llShare, 9);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llRate, 10);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llPolicy, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus the 11 slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, clAppInfo
        // comes first but reads slot 3, and vGuideLine comes last from slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1L is the only bit set here.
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
            // No variable is stored, and any id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
