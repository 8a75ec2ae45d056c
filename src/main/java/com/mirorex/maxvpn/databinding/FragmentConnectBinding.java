/*
 * Gives typed access to the views of the fragment_connect layout, and to the factory methods that
 * create that access. inflate builds the view tree from the layout and returns a binding, while
 * bind attaches a binding to a tree that already exists. Both routes go through ViewDataBinding,
 * which creates the concrete subclass. That subclass hands each view to the protected constructor,
 * which stores it in its own final field. The overloads without a component add the default
 * binding component and forward to the deprecated overloads that take one.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.mirorex.maxvpn.R;
import com.mirorex.maxvpn.presentation.custom.AdsViewBanner;
import com.skyfishjy.library.RippleBackground;

/**
 * Abstract, so callers see only the fields, while FragmentConnectBindingImpl decides which mapped
 * slot of the inflated tree feeds each one.
 */
public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btConnect;

  @NonNull
  public final ConstraintLayout btGoPremium;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cvCountrySelection;

  @NonNull
  public final CardView cvStatus;

  /**
   * Filled from slot 0 of the mapped views, which in this layout is the top-level DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout holderDataUsage;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivGoPremium;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageButton ivMenu;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final LinearLayoutCompat llGetMoreData;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayoutCompat llLocation;

  @NonNull
  public final LinearLayoutCompat llRemaining;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RippleBackground rippleView;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Holds a nested binding for the menu include rather than a view; the subclass creates it with
   * LayoutMenuBinding.bind on the view mapped to slot 2, and passes null if that slot is empty.
   */
  @NonNull
  public final LayoutMenuBinding slidingMenu;

  @NonNull
  public final TextView titleBecomePremium;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDownloadValue;

  @NonNull
  public final TextView tvLocationContent;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadValue;

  /**
   * Custom banner view from the app's presentation package; this binding only exposes it and never
   * configures it.
   */
  @NonNull
  public final AdsViewBanner viewBanner;

  /**
   * Takes the three base-class arguments, then one view per field in alphabetical field order. A
   * subclass must keep exactly this order, because neighbours share types: three CardViews sit in
   * a row, and eight TextViews run from titleBecomePremium to tvUploadValue, so a swap would still
   * compile.
   */
  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btConnect, ConstraintLayout btGoPremium, CardView cardView,
      CardView cvCountrySelection, CardView cvStatus, DrawerLayout drawerLayout,
      ConstraintLayout holderDataUsage, AppCompatImageView ivDownload, ImageView ivFlag,
      AppCompatImageView ivGoPremium, AppCompatImageView ivMap, AppCompatImageButton ivMenu,
      AppCompatImageView ivUpload, LinearLayoutCompat llGetMoreData, LinearLayoutCompat llLoading,
      LinearLayoutCompat llLocation, LinearLayoutCompat llRemaining, NavigationView navView,
      RippleBackground rippleView, RelativeLayout rlToolbar, LayoutMenuBinding slidingMenu,
      TextView titleBecomePremium, TextView tvCountryName, TextView tvDownloadValue,
      TextView tvLocationContent, TextView tvLocationTitle, TextView tvRemaining, TextView tvStatus,
      TextView tvUploadValue, AdsViewBanner viewBanner) {
    // _localFieldCount tells the base class how many observable fields the subclass watches; the
    // connect screen passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btConnect = btConnect;
    this.btGoPremium = btGoPremium;
    this.cardView = cardView;
    this.cvCountrySelection = cvCountrySelection;
    this.cvStatus = cvStatus;
    this.drawerLayout = drawerLayout;
    this.holderDataUsage = holderDataUsage;
    this.ivDownload = ivDownload;
    this.ivFlag = ivFlag;
    this.ivGoPremium = ivGoPremium;
    this.ivMap = ivMap;
    this.ivMenu = ivMenu;
    this.ivUpload = ivUpload;
    this.llGetMoreData = llGetMoreData;
    this.llLoading = llLoading;
    this.llLocation = llLocation;
    this.llRemaining = llRemaining;
    this.navView = navView;
    this.rippleView = rippleView;
    this.rlToolbar = rlToolbar;
    this.slidingMenu = slidingMenu;
    this.titleBecomePremium = titleBecomePremium;
    this.tvCountryName = tvCountryName;
    this.tvDownloadValue = tvDownloadValue;
    this.tvLocationContent = tvLocationContent;
    this.tvLocationTitle = tvLocationTitle;
    this.tvRemaining = tvRemaining;
    this.tvStatus = tvStatus;
    this.tvUploadValue = tvUploadValue;
    this.viewBanner = viewBanner;
  }

  /**
   * Uses the default component. With attachToRoot true the new tree is added to root; with false,
   * root only supplies layout parameters for the top view.
   */
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the fragment_connect layout and returns the binding for the new root,
   * cast to this type; component is handed to the bindings it creates.
   */
  @Deprecated
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, root, attachToRoot, component);
  }

  /**
   * Parentless variant: it forwards with the default component and ends in inflation with a null
   * root and attachToRoot false, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null root means the top view gets no layout parameters from a parent, and nothing is
   * attached.
   */
  @Deprecated
  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from fragment_connect, using the default
   * component.
   */
  public static FragmentConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fragment_connect layout id to ViewDataBinding's bind; the cast relies on the
   * returned binding belonging to that layout.
   */
  @Deprecated
  public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConnectBinding)bind(component, view, R.layout.fragment_connect);
  }
}
