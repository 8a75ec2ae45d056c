/*
 * Binds one child row of the server list to a Server: the flag image and the name text get the
 * whole Server through ServerAdapterKt adapters, a TextView gets the VPN type, an ImageView gets
 * the quality, and the delay text gets a label built from a string resource and the quality.
 * setServer marks dirty bit 0x1 and invalidateAll marks bit 0x2. executeBindings copies and clears
 * them under the lock, then writes all five views when either bit is set. The name container is
 * located only by id and passed to the superclass.
 */
package com.mirorex.maxvpn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirorex.maxvpn.BR;
import com.mirorex.maxvpn.R;

public class ItemServerChildBindingImpl extends ItemServerChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // llCountryName takes slot 6 because slots 0 to 5 hold the views with expressions: root,
        // flag, name, delay, type text and quality image.
        sViewsWithIds.put(R.id.llCountryName, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemServerChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots in all, one for each mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemServerChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6, 2 and 3 are passed in the superclass order: flag image, name container, name
        // text, delay text.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCountryName.setTag(null);
        this.tvTimeDelay.setTag(null);
        setRootTag(root);
        // The first full pass runs with a null server, so the delay text reads the label followed
        // by ": 0ms".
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
        if (BR.server == variableId) {
            setServer((com.mirorex.maxvpn.data.entity.Server) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServer(@Nullable com.mirorex.maxvpn.data.entity.Server Server) {
        this.mServer = Server;
        synchronized(this) {
            // Bit 0x1 marks the server as changed, and the pass it schedules rewrites all five
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.server);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Server fields are not observed, so a changed quality or type shows only after setServer
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setServer during the pass leaves fresh
            // bits for the next one.
            mDirtyFlags = 0;
        }
            java.lang.String timeDelayLabel = null;
            int serverQuality = 0;
            int serverVpnType = 0;
            java.lang.String timeDelayText = null;
            com.mirorex.maxvpn.data.entity.Server server = mServer;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null server both ints stay 0, and those zeros are still passed to the
                // adapters.
                if (server != null) {
                    // read server.vpn_type
                    serverVpnType = server.getVpnType();
                    // read server.quality
                    serverQuality = server.getQuality();
                }


                // read (tvTimeDelay.getResources().getString(R.string.lbl_time_delay)) + (": ")
                timeDelayLabel = (tvTimeDelay.getResources().getString(R.string.lbl_time_delay)) + (": ");


                // read timeDelayLabel + server.quality + "ms"
                timeDelayText = timeDelayLabel + serverQuality + "ms";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // load and loadNameCity receive the whole Server, null included, while showServerType
            // and loadQuality receive the extracted ints.
            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.load(this.ivFlag, server);
            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.showServerType(this.mboundView4, serverVpnType);
            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.loadQuality(this.mboundView5, serverQuality);
            com.mirorex.maxvpn.presentation.demoui.servers.ServerAdapterKt.loadNameCity(this.tvCountryName, server);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDelay, timeDelayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): server
        flag 1 (0x2L): null
    flag mapping end*/
}
