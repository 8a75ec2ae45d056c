/*
 * Declares the binding type for fragment_servers: the RecyclerView of servers inside a
 * SwipeRefreshLayout, plus process, the included loading layout held as its own
 * LayoutLoadingBinding. Static inflate and bind overloads go through the data binding library with
 * R.layout.fragment_servers, forwarding DataBindingUtil.getDefaultComponent() when no component is
 * given. The concrete subclass builds the nested binding before calling the constructor.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirorex.maxvpn.R;

/**
 * Binding for fragment_servers: the country list inside its pull-to-refresh layout and the
 * included ad loading overlay.
 */
public abstract class FragmentServersBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoadingBinding process;

  @NonNull
  public final RecyclerView rvServers;

  @NonNull
  public final SwipeRefreshLayout swServer;

  /**
   * process is a separate binding object, so the included layout's views are reached through it
   * rather than through fields of this class. All three references are set once and never
   * reassigned.
   */
  protected FragmentServersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutLoadingBinding process, RecyclerView rvServers, SwipeRefreshLayout swServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.process = process;
    this.rvServers = rvServers;
    this.swServer = swServer;
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, which must then be non-null.
    return ViewDataBinding.<FragmentServersBinding>inflateInternal(inflater, R.layout.fragment_servers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServersBinding>inflateInternal(inflater, R.layout.fragment_servers, null, false, component);
  }

  /**
   * Returns the binding for a fragment_servers tree that is already inflated, using the default
   * component.
   */
  public static FragmentServersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_servers layout.
    return (FragmentServersBinding)bind(component, view, R.layout.fragment_servers);
  }
}
