/*
 * Declares the binding for the item_server layout: it exposes the flag image, the name container
 * and the name text as public fields, and holds the bound ServerSelection. Static inflate and bind
 * helpers go through ViewDataBinding with the default DataBindingComponent. The subclass
 * implements setCountry to store the value and schedule a rebind.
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
import com.mirorex.maxvpn.data.entity.ServerSelection;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemServerBinding extends ViewDataBinding {

    @Bindable
    protected ServerSelection mCountry;
    /**
     * These views are fixed at construction, so callers reach them directly without a lookup by
     * id.
     */
    public final LinearLayoutCompat llCountryName;
    public final RoundedImageView ivFlag;
    public final TextView tvCountryName;

    /**
     * Views arrive in the order flag image, name container, name text, which differs from the
     * field declaration order. Each is stored as given and never replaced.
     */
    protected ItemServerBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView ivFlag, LinearLayoutCompat llCountryName, TextView tvCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlag = ivFlag;
        this.llCountryName = llCountryName;
        this.tvCountryName = tvCountryName;
    }

    public abstract void setCountry(@Nullable ServerSelection country);

    public ServerSelection getCountry() {
        return mCountry;
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the root take layout params from that parent, and attachToRoot
        // decides whether it is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemServerBinding>inflateInternal(inflater, R.layout.item_server, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemServerBinding>inflateInternal(inflater, R.layout.item_server, root, attachToRoot, bindingComponent);
    }

    public static ItemServerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_server for the cast to this binding type to hold.
        return (ItemServerBinding)bind(bindingComponent, view, R.layout.item_server);
    }
}
