/*
 * Binds one app-filter list row to an AppInfor: the row's TextView shows the app's name, while the
 * icon view and the RelativeLayout are only located by id and handed to the superclass
 * constructor. setApp stores the app, marks dirty bit 0x1 and schedules a pass, and invalidateAll
 * marks bit 0x2 for a full pass. executeBindings then copies and clears the bits and writes the
 * name when either bit is set. Each method that reads or writes mDirtyFlags does so inside
 * synchronized(this), because setters and the scheduled pass can run at different times.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirorex.maxvpn.BR;
import com.mirorex.maxvpn.R;

public class ItemAppFilterBindingImpl extends ItemAppFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no expression get fixed slots in the bindings array:
        // ivAppIcon goes to slot 2 and rvSelected to slot 3, while slots 0 and 1 hold the root and
        // the name TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAppIcon, 2);
        sViewsWithIds.put(R.id.rvSelected, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemAppFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array, one entry for each of the
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag releases it once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A first full pass runs before any variable is set, so the row starts out with a null
        // name rather than stale content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops any pending 0x1. That is harmless,
                // because executeBindings tests both bits together with mask 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the app variable belongs to this layout. A value that is not an AppInfor fails the
        // cast with ClassCastException.
        if (BR.app == variableId) {
            setApp((com.mirorex.maxvpn.data.entity.AppInfor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApp(@Nullable com.mirorex.maxvpn.data.entity.AppInfor App) {
        this.mApp = App;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass re-reads
            // the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.app);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable fields are tracked. A change
        // inside the AppInfor shows only after setApp or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setApp that lands during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.mirorex.maxvpn.data.entity.AppInfor app = mApp;
        java.lang.String appName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null app the name stays null, and the TextView is set from null.
                if (app != null) {
                    // read app.name
                    appName = app.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, appName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): null
    flag mapping end*/
}
