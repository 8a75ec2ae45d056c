/*
 * Gives typed access to the fragment_get_more_data layout. It exposes plain views, such as the
 * back button and the more-data card, plus nested bindings for the loading include and for four
 * subscription items that share one item layout. inflate and bind create it through
 * ViewDataBinding, and the concrete subclass passes each view or nested binding to the
 * constructor, which stores it in a final field. Overloads without a component forward to the
 * deprecated ones with the default component.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

/**
 * Abstract; FragmentGetMoreDataBindingImpl decides which mapped slot feeds each field.
 */
public abstract class FragmentGetMoreDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final ConstraintLayout btGoPremium;

  /**
   * btn12Monthly, btn1Monthly, btn3Monthly and btn6Monthly are separate bindings of one item
   * layout, each exposing its own copy of that layout's views; alphabetical order puts 12 before
   * 1.
   */
  @NonNull
  public final LayoutItemSubMoreDataBinding btn12Monthly;

  @NonNull
  public final LayoutItemSubMoreDataBinding btn1Monthly;

  @NonNull
  public final LayoutItemSubMoreDataBinding btn3Monthly;

  @NonNull
  public final LayoutItemSubMoreDataBinding btn6Monthly;

  @NonNull
  public final CardView btnMoreData;

  @NonNull
  public final LinearLayoutCompat holderSub;

  @NonNull
  public final AppCompatImageView ivGoPremium;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A binding of the loading layout, created with LayoutLoadingBinding.bind rather than held as a
   * view.
   */
  @NonNull
  public final LayoutLoadingBinding process;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView titleBecomePremium;

  /**
   * Parameter order matches field order. The four item bindings share one type, so swapping two of
   * them compiles and quietly exchanges their views.
   */
  protected FragmentGetMoreDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btBack, ConstraintLayout btGoPremium,
      LayoutItemSubMoreDataBinding btn12Monthly, LayoutItemSubMoreDataBinding btn1Monthly,
      LayoutItemSubMoreDataBinding btn3Monthly, LayoutItemSubMoreDataBinding btn6Monthly,
      CardView btnMoreData, LinearLayoutCompat holderSub, AppCompatImageView ivGoPremium,
      ImageView ivPlay, LayoutLoadingBinding process, RelativeLayout rlToolbar,
      TextView titleBecomePremium) {
    // The subclass passes 4 here, one local field for each item binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btGoPremium = btGoPremium;
    this.btn12Monthly = btn12Monthly;
    this.btn1Monthly = btn1Monthly;
    this.btn3Monthly = btn3Monthly;
    this.btn6Monthly = btn6Monthly;
    this.btnMoreData = btnMoreData;
    this.holderSub = holderSub;
    this.ivGoPremium = ivGoPremium;
    this.ivPlay = ivPlay;
    this.process = process;
    this.rlToolbar = rlToolbar;
    this.titleBecomePremium = titleBecomePremium;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new tree is added to root.
   */
  @NonNull
  public static FragmentGetMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_get_more_data and returns the binding for the new root, cast
   * to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentGetMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGetMoreDataBinding>inflateInternal(inflater, R.layout.fragment_get_more_data, root, attachToRoot, component);
  }

  /**
   * Parentless variant; the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentGetMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so nothing is attached.
   */
  @Deprecated
  @NonNull
  public static FragmentGetMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGetMoreDataBinding>inflateInternal(inflater, R.layout.fragment_get_more_data, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_get_more_data tree, using the default component.
   */
  public static FragmentGetMoreDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the base bind returning this layout's binding for the given layout id.
   */
  @Deprecated
  public static FragmentGetMoreDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGetMoreDataBinding)bind(component, view, R.layout.fragment_get_more_data);
  }
}
