/*
 * Abstract data-binding type for the layout_banner_ads layout, holding its single adContainer
 * view. Every static inflate and bind overload ends in a ViewDataBinding helper called with that
 * layout id. The overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

public abstract class LayoutBannerAdsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Subclasses pass the view they resolved for adContainer; it is stored once in a final field and
   * never reassigned.
   */
  protected LayoutBannerAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<LayoutBannerAdsBinding>inflateInternal(inflater, R.layout.layout_banner_ads, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied and the caller must add the root itself.
    return ViewDataBinding.<LayoutBannerAdsBinding>inflateInternal(inflater, R.layout.layout_banner_ads, null, false, component);
  }

  public static LayoutBannerAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (LayoutBannerAdsBinding)bind(component, view, R.layout.layout_banner_ads);
  }
}
