/*
 * Holds final references to eleven views of fragment_other, among them five LinearLayoutCompat
 * rows, two AppCompatImageViews, a TextView and a plain View. Static factories inflate the layout
 * or bind an existing view to it. The class is abstract, so instances come from a subclass that
 * locates the views and passes them to the protected constructor. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and the others reach ViewDataBinding with
 * R.layout.fragment_other.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

public abstract class FragmentOtherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAppInfo;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final LinearLayoutCompat llPolicy;

  @NonNull
  public final LinearLayoutCompat llRate;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat llTutorial;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final View vGuideLine;

  /**
   * Parameters are assigned by position. The five LinearLayoutCompat arguments share one type, so
   * swapping two of them still compiles but wires the fields to the wrong rows.
   */
  protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAppInfo, AppCompatImageView ivAppIcon, AppCompatImageView ivBack,
      LinearLayoutCompat llLanguage, LinearLayoutCompat llPolicy, LinearLayoutCompat llRate,
      LinearLayoutCompat llShare, LinearLayoutCompat llTutorial, RelativeLayout toolbar,
      TextView tvAppVersion, View vGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppInfo = clAppInfo;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llRate = llRate;
    this.llShare = llShare;
    this.llTutorial = llTutorial;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.vGuideLine = vGuideLine;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, typed to this class through inflateInternal's generic parameter.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the view comes back detached for the caller
    // to place.
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, null, false, component);
  }

  public static FragmentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.fragment_other is a FragmentOtherBinding.
    return (FragmentOtherBinding)bind(component, view, R.layout.fragment_other);
  }
}
