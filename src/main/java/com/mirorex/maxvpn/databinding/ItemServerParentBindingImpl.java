/*
 * Shows one ServerSelection as a row with a flag image and a country name. The constructor
 * resolves the views once through mapBindings into a five-slot array and then marks everything
 * dirty. setServer stores the value and sets bit 0x1, invalidateAll sets bit 0x2, and both only
 * request a rebind. executeBindings later takes and clears the flags under the object's lock and,
 * when either bit is set, hands the server to loadServerFlagParent and its name to the text view.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mirorex.maxvpn.BR;
import com.mirorex.maxvpn.R;

public class ItemServerParentBindingImpl extends ItemServerParentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped into slots 3 and 4; slots 0
        // to 2 hold the root, flag and name, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCountryName, 3);
        sViewsWithIds.put(R.id.arrow_image, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemServerParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemServerParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always answers false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (LinearLayoutCompat) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.ivFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1 bit, since 0x2 already makes every
            // view update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false to mean not handled.
        if (BR.server == variableId) {
            // The cast throws ClassCastException if the value given for this id is not a
            // ServerSelection.
            setServer((com.mirorex.maxvpn.data.entity.ServerSelection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setServer(@Nullable com.mirorex.maxvpn.data.entity.ServerSelection Server) {
        this.mServer = Server;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.server);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setServer that arrives during a pass
            // sets a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serverCountryName = null;
        com.mirorex.maxvpn.data.entity.ServerSelection server = mServer;

        // 0x3 combines both bits: after setServer, 0x1 & 0x3 = 0x1, and after invalidateAll, 0x2 &
        // 0x3 = 0x2, so either one leads here and both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null server the name stays null, and the null server is still passed to
                // the flag loader.
                if (server != null) {
                    serverCountryName = server.getCountry_name();
                }

            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.loadServerFlagParent(this.ivFlag, server);
            TextViewBindingAdapter.setText(this.tvCountryName, serverCountryName);
        }
    }
}
