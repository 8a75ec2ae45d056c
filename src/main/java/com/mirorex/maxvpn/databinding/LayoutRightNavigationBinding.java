/*
 * Ties the layout_right_navigation layout to typed references for its progress bar and server list
 * through the data binding library. The inflate overloads load that layout through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The two public fields
 * are filled through the protected constructor by the concrete binding that inflateInternal or
 * bind returns.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.maxvpn.R;

public abstract class LayoutRightNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar process;

  @NonNull
  public final RecyclerView serverListRv;

  protected LayoutRightNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar process, RecyclerView serverListRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.process = process;
    this.serverListRv = serverListRv;
  }

  @NonNull
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRightNavigationBinding>inflateInternal(inflater, R.layout.layout_right_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRightNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is the layout root, standalone
    // and not attached to any parent.
    return ViewDataBinding.<LayoutRightNavigationBinding>inflateInternal(inflater, R.layout.layout_right_navigation, null, false, component);
  }

  public static LayoutRightNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRightNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by the layout id, so view should be the root of a
    // layout_right_navigation inflation for this cast to hold.
    return (LayoutRightNavigationBinding)bind(component, view, R.layout.layout_right_navigation);
  }
}
