/*
 * Runs the activity_demo_ui binding, whose only work is driving the included banner binding. It
 * maps the root and the include from the inflated views and tracks its own dirty state in a long
 * bit mask. Invalidation, pending-binding checks, the lifecycle owner and each binding pass are
 * forwarded to the banner.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.BR;

/**
 * Keeps the included banner binding as a child: it observes it, invalidates it, runs its passes
 * and shares its lifecycle owner with it.
 */
public class ActivityDemoUiBindingImpl extends ActivityDemoUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is registered under the root's slot 0 and lands at slot 1, so mapBindings
        // returns that slot already as a LayoutBannerAdsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_banner_ads"},
            new int[] {1},
            new int[] {com.mirorex.maxvpn.R.layout.layout_banner_ads});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDemoUiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a two-slot array: slot 0 is the root
        // LinearLayout and slot 1 is the banner binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDemoUiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included banner binding is watched in slot 0.
        super(bindingComponent, root, 1
            , (com.mirorex.maxvpn.databinding.LayoutBannerAdsBinding) bindings[1]
            );
        // Makes this binding the banner's container, so the banner's rebind requests are routed
        // through this binding.
        setContainedBinding(this.bannerAds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation tag on the root view; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the banner binds once even if nothing changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit and replaces any earlier flags; the banner is
                // then told to redo everything as well.
                mDirtyFlags = 0x2L;
        }
        bannerAds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending bindings are reported when either this binding's flags or the banner's are
            // non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerAds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the banner so anything it observes follows the same lifecycle.
        bannerAds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBannerAds((com.mirorex.maxvpn.databinding.LayoutBannerAdsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerAds(com.mirorex.maxvpn.databinding.LayoutBannerAdsBinding BannerAds, int fieldId) {
        switch (fieldId) {
            case BR._all: { // any field of the included binding
                synchronized(this) {
                    // Sets flag 0x1, which executeBindings clears on the next pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the banner runs, so a change arriving during the pass marks
            // the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; the pass only runs the banner's pending
        // bindings.
        executeBindingsOn(bannerAds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bannerAds
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
