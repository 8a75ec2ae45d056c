/*
 * Binds the userpass layout, a LinearLayout holding username and password fields plus
 * save-password and show-password checkboxes, to typed fields. inflate loads the layout without
 * attaching it, adds it to parent when asked, and passes the root to bind. bind checks the four
 * children in a fixed order (password, save_password, show_password, username) and throws a
 * NullPointerException that names only the first one missing.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirorex.maxvpn.R;

public final class UserpassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox savePassword;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final EditText username;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private UserpassBinding(@NonNull LinearLayout rootView, @NonNull EditText password,
      @NonNull CheckBox savePassword, @NonNull CheckBox showPassword, @NonNull EditText username) {
    this.rootView = rootView;
    this.password = password;
    this.savePassword = savePassword;
    this.showPassword = showPassword;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.userpass, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserpassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.save_password;
      CheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
      if (savePassword == null) {
        break missingId;
      }

      id = R.id.show_password;
      CheckBox showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view is of another type.
      // Only rootView keeps the cast root.
      return new UserpassBinding((LinearLayout) rootView, password, savePassword, showPassword,
          username);
    }
    // If both password and username are missing, the message names password, because the block
    // exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
