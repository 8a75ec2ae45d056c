/*
 * Declares the binding type for fragment_server_selection, exposing the back button and the
 * ViewPager2 that hosts the server pages as final fields. Static inflate and bind overloads create
 * or find an instance through the data binding library for R.layout.fragment_server_selection, and
 * those without a component forward DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the cast views.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mirorex.maxvpn.R;

/**
 * Binding for fragment_server_selection: the back button and the pager that hosts the server list.
 */
public abstract class FragmentServerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final ViewPager2 vpServers;

  /**
   * Both views arrive already cast by the subclass and are assigned once. The pager's adapter is
   * not set here and stays the caller's job.
   */
  protected FragmentServerSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btBack, ViewPager2 vpServers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.vpServers = vpServers;
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentServerSelectionBinding>inflateInternal(inflater, R.layout.fragment_server_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent's layout params are applied to the root, and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<FragmentServerSelectionBinding>inflateInternal(inflater, R.layout.fragment_server_selection, null, false, component);
  }

  public static FragmentServerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_server_selection layout.
    return (FragmentServerSelectionBinding)bind(component, view, R.layout.fragment_server_selection);
  }
}
