/*
 * Typed binding for item_app_filter rows. It holds the app icon view, the selection RelativeLayout
 * and a bindable AppInfor. setApp is abstract, so handling a new AppInfor belongs to the concrete
 * subclass; getApp just returns mApp. The inflate and bind overloads mirror the other bindings.
 * The shorter forms add DataBindingUtil.getDefaultComponent(), and every path ends in
 * inflateInternal or bind with R.layout.item_app_filter.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;
import com.mirorex.maxvpn.data.entity.AppInfor;

/**
 * Base class for item_app_filter rows. It exposes the icon and the selection marker, and holds the
 * AppInfor bound as app.
 */
public abstract class ItemAppFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final RelativeLayout rvSelected;

  @Bindable
  protected AppInfor mApp;

  /**
   * _localFieldCount and the two views come from the concrete subclass, which finds them in the
   * inflated item_app_filter tree.
   */
  protected ItemAppFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAppIcon, RelativeLayout rvSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.rvSelected = rvSelected;
  }

  /**
   * Accepts null; storing the value in mApp and refreshing the row are left to the concrete
   * subclass.
   */
  public abstract void setApp(@Nullable AppInfor app);

  @Nullable
  public AppInfor getApp() {
    return mApp;
  }

  @NonNull
  public static ItemAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes to inflateInternal unchanged, with root and attachToRoot
    // carrying LayoutInflater's usual meaning.
    return ViewDataBinding.<ItemAppFilterBinding>inflateInternal(inflater, R.layout.item_app_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached row with no parent, so no parent-derived layout params are applied to its
    // root.
    return ViewDataBinding.<ItemAppFilterBinding>inflateInternal(inflater, R.layout.item_app_filter, null, false, component);
  }

  public static ItemAppFilterBinding bind(@NonNull View view) {
    // Uses the default component; the overload below casts the result, which assumes the view was
    // inflated from item_app_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_app_filter layout.
    return (ItemAppFilterBinding)bind(component, view, R.layout.item_app_filter);
  }
}
