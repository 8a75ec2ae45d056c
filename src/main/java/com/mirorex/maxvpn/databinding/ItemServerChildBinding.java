/*
 * Declares the binding for the item_server_child layout: it exposes the flag image, name
 * container, name text and time-delay text as public fields, and holds the bound Server. Static
 * inflate and bind helpers use ViewDataBinding with the default DataBindingComponent. The subclass
 * implements setServer, which stores the Server and schedules the rebind that fills these views.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;
import com.mirorex.maxvpn.data.entity.Server;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemServerChildBinding extends ViewDataBinding {

    @Bindable
    protected Server mServer;
    public final LinearLayoutCompat llCountryName;
    public final RoundedImageView ivFlag;
    public final TextView tvCountryName;
    /**
     * The delay text view, which the subclass rewrites on each binding pass.
     */
    public final TextView tvTimeDelay;

    /**
     * Views are stored exactly as passed, in the order flag image, name container, name text,
     * delay text, and are never replaced.
     */
    protected ItemServerChildBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivFlag, LinearLayoutCompat llCountryName, TextView tvCountryName, TextView tvTimeDelay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.llCountryName = llCountryName;
        this.tvCountryName = tvCountryName;
        this.tvTimeDelay = tvTimeDelay;
    }

    public abstract void setServer(@Nullable Server server);

    public Server getServer() {
        return mServer;
    }

    @NonNull
    public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container later.
        return ViewDataBinding.<ItemServerChildBinding>inflateInternal(inflater, R.layout.item_server_child, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemServerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemServerChildBinding>inflateInternal(inflater, R.layout.item_server_child, root, attachToRoot, bindingComponent);
    }

    public static ItemServerChildBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which is null if none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from item_server_child for the returned binding to
        // match it.
        return (ItemServerChildBinding)bind(bindingComponent, view, R.layout.item_server_child);
    }
}
