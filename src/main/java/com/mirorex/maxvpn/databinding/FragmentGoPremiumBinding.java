/*
 * Holds final references to the views of the fragment_go_premium layout and provides static
 * factories that inflate that layout or bind it to an existing view. The class is abstract, so
 * instances come from a subclass whose constructor locates the views and passes them to the
 * protected constructor here. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in ViewDataBinding.bind, each with R.layout.fragment_go_premium. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

public abstract class FragmentGoPremiumBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bt12Month;

  @NonNull
  public final LinearLayoutCompat bt1Month;

  @NonNull
  public final LinearLayoutCompat bt3Month;

  @NonNull
  public final LinearLayoutCompat bt6Month;

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final CardView btContinue;

  @NonNull
  public final LinearLayoutCompat btRemoveAds;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayoutCompat llIntroduction;

  @NonNull
  public final LinearLayoutCompat llPlans;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final TextView price12Month;

  @NonNull
  public final TextView price1Month;

  @NonNull
  public final TextView price3Month;

  @NonNull
  public final TextView price6Month;

  @NonNull
  public final TextView priceRemoveAds;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView title12Month;

  @NonNull
  public final TextView title1Month;

  @NonNull
  public final TextView title3Month;

  @NonNull
  public final TextView title6Month;

  @NonNull
  public final TextView titleBecomePremium;

  @NonNull
  public final TextView titleContinue;

  @NonNull
  public final TextView titleRemoveAds;

  @NonNull
  public final View vHeader;

  /**
   * Parameters are taken by position and assigned to the fields of the same name, while
   * _localFieldCount goes straight to ViewDataBinding. Many parameters share a type, such as the
   * TextViews and the LinearLayoutCompat rows, so a caller that swaps two of them still compiles
   * but leaves the fields pointing at the wrong views.
   */
  protected FragmentGoPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bt12Month, LinearLayoutCompat bt1Month, LinearLayoutCompat bt3Month,
      LinearLayoutCompat bt6Month, AppCompatImageButton btBack, CardView btContinue,
      LinearLayoutCompat btRemoveAds, ImageView iv1, LinearLayoutCompat llIntroduction,
      LinearLayoutCompat llPlans, LinearLayoutCompat llTitle, TextView price12Month,
      TextView price1Month, TextView price3Month, TextView price6Month, TextView priceRemoveAds,
      RelativeLayout rlToolbar, TextView title12Month, TextView title1Month, TextView title3Month,
      TextView title6Month, TextView titleBecomePremium, TextView titleContinue,
      TextView titleRemoveAds, View vHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt12Month = bt12Month;
    this.bt1Month = bt1Month;
    this.bt3Month = bt3Month;
    this.bt6Month = bt6Month;
    this.btBack = btBack;
    this.btContinue = btContinue;
    this.btRemoveAds = btRemoveAds;
    this.iv1 = iv1;
    this.llIntroduction = llIntroduction;
    this.llPlans = llPlans;
    this.llTitle = llTitle;
    this.price12Month = price12Month;
    this.price1Month = price1Month;
    this.price3Month = price3Month;
    this.price6Month = price6Month;
    this.priceRemoveAds = priceRemoveAds;
    this.rlToolbar = rlToolbar;
    this.title12Month = title12Month;
    this.title1Month = title1Month;
    this.title3Month = title3Month;
    this.title6Month = title6Month;
    this.titleBecomePremium = titleBecomePremium;
    this.titleContinue = titleContinue;
    this.titleRemoveAds = titleRemoveAds;
    this.vHeader = vHeader;
  }

  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one; root and attachToRoot keep
    // their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_go_premium and returns its binding, typed to this
    // class through the generic parameter.
    return ViewDataBinding.<FragmentGoPremiumBinding>inflateInternal(inflater, R.layout.fragment_go_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by going through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the new view is attached to nothing and the
    // caller must add it to a container itself.
    return ViewDataBinding.<FragmentGoPremiumBinding>inflateInternal(inflater, R.layout.fragment_go_premium, null, false, component);
  }

  public static FragmentGoPremiumBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; it supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for R.layout.fragment_go_premium is a
    // FragmentGoPremiumBinding.
    return (FragmentGoPremiumBinding)bind(component, view, R.layout.fragment_go_premium);
  }
}
