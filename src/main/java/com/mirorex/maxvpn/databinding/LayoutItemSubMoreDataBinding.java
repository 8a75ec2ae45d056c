/*
 * Abstract data-binding type for layout_item_sub_more_data, exposing four views: an image, two
 * text views and a RelativeLayout. Every static inflate and bind overload ends in a
 * ViewDataBinding helper called with that layout id. The overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

public abstract class LayoutItemSubMoreDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPremium1Month;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlPremium;

  @NonNull
  public final TextView tvDetail;

  /**
   * Subclasses pass the resolved views in this parameter order; each is stored once in a final
   * field, so a binding always refers to the same views.
   */
  protected LayoutItemSubMoreDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivPremium1Month, TextView price,
      RelativeLayout rlPremium, TextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPremium1Month = ivPremium1Month;
    this.price = price;
    this.rlPremium = rlPremium;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static LayoutItemSubMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSubMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<LayoutItemSubMoreDataBinding>inflateInternal(inflater, R.layout.layout_item_sub_more_data, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSubMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSubMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutItemSubMoreDataBinding>inflateInternal(inflater, R.layout.layout_item_sub_more_data, null, false, component);
  }

  public static LayoutItemSubMoreDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSubMoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    return (LayoutItemSubMoreDataBinding)bind(component, view, R.layout.layout_item_sub_more_data);
  }
}
