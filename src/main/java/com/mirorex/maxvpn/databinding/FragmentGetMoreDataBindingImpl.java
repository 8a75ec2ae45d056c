/*
 * Concrete binding for the get-more-data screen, which owns four child bindings and keeps them in
 * step with itself. The static tables tell mapBindings which slots hold included layouts and which
 * hold views found by id. The constructor casts the slots into fields and registers each item
 * binding as contained. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings act on this binding and then on the four children. onFieldChange turns a change
 * reported for a child into a dirty bit.
 */
package com.mirorex.maxvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.BR;
import com.mirorex.maxvpn.R;

/**
 * The slot numbers in both static tables, the casts in the constructor and the bits in the flag
 * map must stay consistent.
 */
public class FragmentGetMoreDataBindingImpl extends FragmentGetMoreDataBinding {

    /**
     * Records which slots are filled by included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15, like the bindings array, covering slots 0 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Inside the view at slot 2 (holderSub), the four includes of layout_item_sub_more_data
        // fill slots 4 to 7 with bindings, not views. That is why the constructor casts slot 4 to
        // btn1Monthly, 5 to btn3Monthly, 6 to btn6Monthly and 7 to btn12Monthly.
        sIncludes.setIncludes(2, 
            new String[] {"layout_item_sub_more_data", "layout_item_sub_more_data", "layout_item_sub_more_data", "layout_item_sub_more_data"},
            new int[] {4, 5, 6, 7},
            new int[] {com.mirorex.maxvpn.R.layout.layout_item_sub_more_data, com.mirorex.maxvpn.R.layout.layout_item_sub_more_data, com.mirorex.maxvpn.R.layout.layout_item_sub_more_data, com.mirorex.maxvpn.R.layout.layout_item_sub_more_data});
        sViewsWithIds = new SparseIntArray();
        // The loading include is mapped by id as a plain view in slot 3 and wrapped later with
        // LayoutLoadingBinding.bind, so it is not a contained binding.
        sViewsWithIds.put(R.id.process, 3);
        sViewsWithIds.put(R.id.rlToolbar, 8);
        sViewsWithIds.put(R.id.btBack, 9);
        sViewsWithIds.put(R.id.btGoPremium, 10);
        sViewsWithIds.put(R.id.ivGoPremium, 11);
        sViewsWithIds.put(R.id.btnMoreData, 12);
        sViewsWithIds.put(R.id.ivPlay, 13);
        // Slots 0 and 1 are missing from this table; they hold the root ConstraintLayout and the
        // FrameLayout.
        sViewsWithIds.put(R.id.titleBecomePremium, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView0 and mboundView1 hold slots 0 and 1; they have no public field, and this class
     * uses them only to clear their tags in the constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentGetMoreDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into 15 slots using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGetMoreDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives ids 0 to 3, which onFieldChange maps to the item
        // bindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) bindings[7]
            , (com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) bindings[4]
            , (com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) bindings[5]
            , (com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , bindings[3] != null ? LayoutLoadingBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Makes this binding the container of each item binding, so a rebind requested by a child
        // is handled through this one.
        setContainedBinding(this.btn12Monthly);
        setContainedBinding(this.btn1Monthly);
        setContainedBinding(this.btn3Monthly);
        setContainedBinding(this.btn6Monthly);
        // Clears the tags that mapBindings read on holderSub and on the views in slots 0 and 1.
        this.holderSub.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, "invalidate all", from the flag map; on the first call it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full rebind reaches the item views.
        btn1Monthly.invalidateAll();
        btn3Monthly.invalidateAll();
        btn6Monthly.invalidateAll();
        btn12Monthly.invalidateAll();
        // Called last, after all five bindings are marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flag under the lock first; the children are asked outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole screen pending. For example, own flags 0
        // with only btn6Monthly dirty still returns true.
        if (btn1Monthly.hasPendingBindings()) {
            return true;
        }
        if (btn3Monthly.hasPendingBindings()) {
            return true;
        }
        if (btn6Monthly.hasPendingBindings()) {
            return true;
        }
        if (btn12Monthly.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each item, so all five bindings use the same LifecycleOwner.
        super.setLifecycleOwner(lifecycleOwner);
        btn1Monthly.setLifecycleOwner(lifecycleOwner);
        btn3Monthly.setLifecycleOwner(lifecycleOwner);
        btn6Monthly.setLifecycleOwner(lifecycleOwner);
        btn12Monthly.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag map, not the field order: 0 is btn3Monthly, 1 btn6Monthly, 2
        // btn1Monthly and 3 btn12Monthly. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBtn3Monthly((com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) object, fieldId);
            case 1 :
                return onChangeBtn6Monthly((com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) object, fieldId);
            case 2 :
                return onChangeBtn1Monthly((com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) object, fieldId);
            case 3 :
                return onChangeBtn12Monthly((com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets bit 0x1. Returning true asks for a rebind, and other field ids are
     * ignored.
     */
    private boolean onChangeBtn3Monthly(com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding Btn3Monthly, int fieldId) {
        switch (fieldId) {
            case BR._all: { // any field of the included binding
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Works like onChangeBtn3Monthly but sets bit 0x2; for example, flags of 0x1 become 0x3 once
     * both items have reported.
     */
    private boolean onChangeBtn6Monthly(com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding Btn6Monthly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Sets bit 0x4 for BR._all; other field ids return false without touching the flags.
     */
    private boolean onChangeBtn1Monthly(com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding Btn1Monthly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Sets bit 0x8, so flags reach 0xF once all four items have reported a change.
     */
    private boolean onChangeBtn12Monthly(com.mirorex.maxvpn.databinding.LayoutItemSubMoreDataBinding Btn12Monthly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Its own flags are cleared first; this class binds no expressions itself, so its only
            // work is to drive the children.
            mDirtyFlags = 0;
        }
        // executeBindingsOn makes each child apply its pending bindings within this same pass.
        executeBindingsOn(btn1Monthly);
        executeBindingsOn(btn3Monthly);
        executeBindingsOn(btn6Monthly);
        executeBindingsOn(btn12Monthly);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btn3Monthly
        flag 1 (0x2L): btn6Monthly
        flag 2 (0x4L): btn1Monthly
        flag 3 (0x8L): btn12Monthly
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
