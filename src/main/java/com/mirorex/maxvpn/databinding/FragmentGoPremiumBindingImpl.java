/*
 * Binds a view tree by locating its root ConstraintLayout and 25 id-bearing views in one
 * mapBindings pass, then hands the typed views to the FragmentGoPremiumBinding constructor.
 * sViewsWithIds gives each view id a slot in that array, and the private constructor reads the
 * views back by slot, so the table and the casts must stay in step. There are no variables or
 * expressions. The only mutable state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGoPremiumBindingImpl extends FragmentGoPremiumBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 1 to 25 are used,
     * and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.rlToolbar, 1);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.btBack, 2);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.titleBecomePremium, 3);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.vHeader, 4);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.iv1, 5);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llIntroduction, 6);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llTitle, 7);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.btContinue, 8);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.titleContinue, 9);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.llPlans, 10);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.titleRemoveAds, 11);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.btRemoveAds, 12);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.priceRemoveAds, 13);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.title1Month, 14);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.bt1Month, 15);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.price1Month, 16);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.title3Month, 17);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.bt3Month, 18);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.price3Month, 19);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.title6Month, 20);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.bt6Month, 21);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.price6Month, 22);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.title12Month, 23);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.bt12Month, 24);
        sViewsWithIds.put(com.mirorex.maxvpn.R.id.price12Month, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGoPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: slot 0 for the root plus the 25 slots in sViewsWithIds. Adding a
        // view therefore needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentGoPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, bt12Month
        // comes first but reads slot 24, its number in sViewsWithIds. The 0 passed as the local
        // field count means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        // The root is taken from slot 0, which has no entry in sViewsWithIds.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so the binding can be found again from the
        // view.
        setRootTag(root);
        // Starts dirty so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 0x1L is the only bit this class sets.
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
            // Nothing is stored, and every id yields true.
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
            // Only clears the flags; no view property is set, so a rebind changes nothing on
            // screen.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
