/*
 * Declares the binding for the item_server_parent layout: it exposes an arrow image, the flag
 * image, the name container and the name text as public fields, and holds a bound ServerSelection.
 * Static inflate and bind helpers go through ViewDataBinding with the default
 * DataBindingComponent, and a subclass implements setServer.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ItemServerParentBinding extends ViewDataBinding {

    @Bindable
    protected ServerSelection mServer;
    /**
     * Each public view is assigned once in the constructor and never replaced.
     */
    public final ImageView arrowImage;
    public final LinearLayoutCompat llCountryName;
    public final RoundedImageView ivFlag;
    public final TextView tvCountryName;

    /**
     * Views arrive in the order arrow, flag image, name container, name text, which differs from
     * the field declaration order. Each is stored as given.
     */
    protected ItemServerParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, RoundedImageView ivFlag, LinearLayoutCompat llCountryName, TextView tvCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.ivFlag = ivFlag;
        this.llCountryName = llCountryName;
        this.tvCountryName = tvCountryName;
    }

    public abstract void setServer(@Nullable ServerSelection server);

    public ServerSelection getServer() {
        return mServer;
    }

    @NonNull
    public static ItemServerParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller attaches the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemServerParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout id passed here decides which layout is inflated and which binding
        // DataBindingUtil builds for it.
        return ViewDataBinding.<ItemServerParentBinding>inflateInternal(inflater, R.layout.item_server_parent, null, false, bindingComponent);
    }

    @Deprecated
    public static ItemServerParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemServerParentBinding>inflateInternal(inflater, R.layout.item_server_parent, root, attachToRoot, bindingComponent);
    }

    public static ItemServerParentBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which is null if none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerParentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from item_server_parent, and the result is cast to this binding type.
        return (ItemServerParentBinding)bind(bindingComponent, view, R.layout.item_server_parent);
    }
}
