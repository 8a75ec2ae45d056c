/*
 * Binds the tool_bar layout, whose root is a Toolbar, to typed fields for its right navigation
 * button and its title text. inflate loads the layout unattached, optionally adds it to parent,
 * and delegates to bind. bind finds navbar_right and then titleTv, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirorex.maxvpn.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton navbarRight;

  @NonNull
  public final TextView titleTv;

  /**
   * Same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageButton navbarRight,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.navbarRight = navbarRight;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind always receives the Toolbar root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.navbar_right;
      ImageButton navbarRight = ViewBindings.findChildViewById(rootView, id);
      if (navbarRight == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must itself be a Toolbar, or this cast throws ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolBarBinding((Toolbar) rootView, navbarRight, titleTv, toolbar);
    }
    // Turns the numeric id into its resource name for the message, for example the navbar_right
    // entry when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
