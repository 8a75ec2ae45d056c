/*
 * Exposes the frm_term_and_privacy views as typed fields, which the protected constructor sets
 * once from views the subclass looks up. Every inflate overload ends in inflateInternal with
 * R.layout.frm_term_and_privacy. The bind overloads wrap a view that already holds that layout. In
 * both cases the shorter forms supply DataBindingUtil.getDefaultComponent().
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mirorex.maxvpn.R;

/**
 * Binding for frm_term_and_privacy: the welcome titles, the terms text and the agree and
 * disagree buttons.
 */
public abstract class FrmTermAndPrivacyBinding extends ViewDataBinding {
  /**
   * All five view fields are final, so a binding keeps pointing at the views of the tree it was
   * built from; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDontAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSecoundTitleApp;

  @NonNull
  public final TextView tvTitleApp;

  /**
   * The subclass supplies these from array slots 5 down to 1, so reordering the parameters here
   * means reordering its casts as well.
   */
  protected FrmTermAndPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAgree, AppCompatButton btnDontAgree, TextView tvContent,
      TextView tvSecoundTitleApp, TextView tvTitleApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDontAgree = btnDontAgree;
    this.tvContent = tvContent;
    this.tvSecoundTitleApp = tvSecoundTitleApp;
    this.tvTitleApp = tvTitleApp;
  }

  @NonNull
  public static FrmTermAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here; attachToRoot decides whether the new view joins
    // root or only takes root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmTermAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmTermAndPrivacyBinding>inflateInternal(inflater, R.layout.frm_term_and_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FrmTermAndPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmTermAndPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent to attach to, and no parent-derived layout params are
    // applied to the root.
    return ViewDataBinding.<FrmTermAndPrivacyBinding>inflateInternal(inflater, R.layout.frm_term_and_privacy, null, false, component);
  }

  public static FrmTermAndPrivacyBinding bind(@NonNull View view) {
    // Delegates with the default component; the cast in the overload below assumes the view's
    // layout is frm_term_and_privacy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmTermAndPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a frm_term_and_privacy layout.
    return (FrmTermAndPrivacyBinding)bind(component, view, R.layout.frm_term_and_privacy);
  }
}
