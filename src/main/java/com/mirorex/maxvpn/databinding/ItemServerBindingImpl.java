/*
 * Binds one server-list row to a ServerSelection: the flag image receives the whole object through
 * ServerAdapterKt.load, and the name TextView receives its country name. setCountry marks dirty
 * bit 0x1 and invalidateAll marks 0x2, and each schedules a pass. executeBindings copies and
 * clears the bits under the lock and rewrites both views when either bit is set. The name
 * container is located only by id and handed to the superclass.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirorex.maxvpn.BR;
import com.mirorex.maxvpn.R;

public class ItemServerBindingImpl extends ItemServerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llCountryName has no expression, so it is found by id and put in slot 3. Slots 0 to 2
        // hold the root, the flag image and the name text.
        sViewsWithIds.put(R.id.llCountryName, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemServerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3 and 2 go to the superclass in its parameter order: flag image, name
        // container, name text.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // ivFlag and tvCountryName are the superclass fields just assigned, and clearing their
        // tags releases them after mapping.
        this.ivFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        // The first full pass runs load and setText with a null country before any row data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the country variable is accepted; any other id returns false.
        if (BR.country == variableId) {
            setCountry((com.mirorex.maxvpn.data.entity.ServerSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable com.mirorex.maxvpn.data.entity.ServerSelection Country) {
        this.mCountry = Country;
        synchronized(this) {
            // Bit 0x1 records the new country, and OR keeps a pending 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside ServerSelection are not observed, so changing them shows only after
        // setCountry is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together keeps a concurrent setCountry from being cleared
            // without a pass.
            mDirtyFlags = 0;
        }
            com.mirorex.maxvpn.data.entity.ServerSelection country = mCountry;
        java.lang.String countryCountryName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null country leaves the name null, but load still receives the null object.
                if (country != null) {
                    // read country.country_name
                    countryCountryName = country.getCountry_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // load gets the whole ServerSelection rather than a single field, so it decides itself
            // what data drives the image.
            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.load(this.ivFlag, country);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryName, countryCountryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}
