/*
 * Declares the typed binding for the activity_demo_ui layout and exposes the included banner
 * binding as a field. Its inflate and bind factories all end in ViewDataBinding's inflateInternal
 * or bind with that layout's id, and the generated subclass supplies the field value.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

/**
 * Binding for activity_demo_ui: the nav host of nav_demo_ui above the included bottom banner,
 * whose adContainer the activity hands to the ads module.
 */
public abstract class ActivityDemoUiBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the banner's views are reached through this binding, not through
   * this class.
   */
  @NonNull
  public final LayoutBannerAdsBinding bannerAds;

  protected ActivityDemoUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBannerAdsBinding bannerAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAds = bannerAds;
  }

  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; passing an explicit component is only possible
    // through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoUiBinding>inflateInternal(inflater, R.layout.activity_demo_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params until it is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoUiBinding>inflateInternal(inflater, R.layout.activity_demo_ui, null, false, component);
  }

  public static ActivityDemoUiBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a activity_demo_ui layout.
    return (ActivityDemoUiBinding)bind(component, view, R.layout.activity_demo_ui);
  }
}
