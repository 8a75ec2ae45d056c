/*
 * Binds a view tree with a root RelativeLayout and 15 id-bearing views, found in one mapBindings
 * pass and passed as typed views to the FragmentHomeBinding constructor. sViewsWithIds gives each
 * id its slot, and the private constructor reads the views back by those slots, so the two must
 * stay in step. One variable, viewModel, is accepted through setVariable and kept by setViewModel.
 * executeBindings only clears the dirty flags under the instance lock, so the model is held but
 * not read here.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirorex.maxvpn.BR;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.toolbar, 1);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.ivMenu, 2);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvRadian, 3);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.rlCompass, 4);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llInformation, 5);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvLat, 6);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvLng, 7);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvMagneticStrength, 8);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llFeatures, 9);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llMap, 10);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvMap, 11);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llCompassType, 12);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvCompassType, 13);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llTheme, 14);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.tvTheme, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0 for the root plus the 15 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, ivMenu
        // comes first but reads slot 2, and tvTheme comes last from slot 15.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit this class sets; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted and routed to setViewModel. Any other id returns false
        // so the caller can tell this layout lacks that variable.
        if (BR.viewModel == variableId) {
            // A value of another type under this id throws ClassCastException here.
            setViewModel((com.mirorex.maxvpn.presentation.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mirorex.maxvpn.presentation.home.HomeViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so a new
        // model alone triggers no executeBindings.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view or reading mViewModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
