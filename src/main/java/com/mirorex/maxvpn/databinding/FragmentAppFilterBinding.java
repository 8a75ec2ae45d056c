/*
 * Declares the binding type for fragment_app_filter, exposing the back button and the RecyclerView
 * of apps as final fields. Static inflate and bind overloads create or look up an instance through
 * the data binding library for R.layout.fragment_app_filter. The forms without a component forward
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass supplies the views to the
 * protected constructor.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.maxvpn.R;

/**
 * Binding for fragment_app_filter: the back button and the list of installed apps.
 */
public abstract class FragmentAppFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final RecyclerView rvApps;

  /**
   * The subclass passes views already cast to these types; both fields are set once and never
   * reassigned.
   */
  protected FragmentAppFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btBack, RecyclerView rvApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.rvApps = rvApps;
  }

  @NonNull
  public static FragmentAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, which then must be non-null.
    return ViewDataBinding.<FragmentAppFilterBinding>inflateInternal(inflater, R.layout.fragment_app_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so no parent's layout params are applied to the root, and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<FragmentAppFilterBinding>inflateInternal(inflater, R.layout.fragment_app_filter, null, false, component);
  }

  public static FragmentAppFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_app_filter layout.
    return (FragmentAppFilterBinding)bind(component, view, R.layout.fragment_app_filter);
  }
}
