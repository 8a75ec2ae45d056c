/*
 * Declares the binding type for fragment_home: fifteen final view fields filled once by the
 * concrete subclass, plus a HomeViewModel held as the bindable variable viewModel. Callers create
 * an instance with an inflate overload or attach to an existing tree with bind, then call
 * setViewModel; getViewModel only reads the stored reference. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent(), so all creation goes through the data binding
 * library with R.layout.fragment_home.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;
import com.mirorex.maxvpn.presentation.home.HomeViewModel;

/**
 * Binding for fragment_home. Besides the view fields it holds the HomeViewModel bound as viewModel.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final LinearLayoutCompat llCompassType;

  @NonNull
  public final LinearLayoutCompat llFeatures;

  @NonNull
  public final LinearLayoutCompat llInformation;

  @NonNull
  public final LinearLayoutCompat llMap;

  @NonNull
  public final LinearLayoutCompat llTheme;

  @NonNull
  public final RelativeLayout rlCompass;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AppCompatTextView tvCompassType;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvMagneticStrength;

  @NonNull
  public final AppCompatTextView tvMap;

  @NonNull
  public final TextView tvRadian;

  @NonNull
  public final AppCompatTextView tvTheme;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The subclass passes each view already cast to its declared type. Argument order must match
   * this parameter list, since several parameters share a type and a mix-up would not fail any
   * cast.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMenu, LinearLayoutCompat llCompassType, LinearLayoutCompat llFeatures,
      LinearLayoutCompat llInformation, LinearLayoutCompat llMap, LinearLayoutCompat llTheme,
      RelativeLayout rlCompass, RelativeLayout toolbar, AppCompatTextView tvCompassType,
      TextView tvLat, TextView tvLng, TextView tvMagneticStrength, AppCompatTextView tvMap,
      TextView tvRadian, AppCompatTextView tvTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.llCompassType = llCompassType;
    this.llFeatures = llFeatures;
    this.llInformation = llInformation;
    this.llMap = llMap;
    this.llTheme = llTheme;
    this.rlCompass = rlCompass;
    this.toolbar = toolbar;
    this.tvCompassType = tvCompassType;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvMagneticStrength = tvMagneticStrength;
    this.tvMap = tvMap;
    this.tvRadian = tvRadian;
    this.tvTheme = tvTheme;
  }

  /**
   * Left to the concrete subclass. The signature accepts null, and getViewModel returns whatever
   * mViewModel holds afterwards.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns the stored reference itself, or null before a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Forwards to the deprecated overload with the default component, which returns the binding for
   * an already inflated fragment_home tree.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
