/*
 * Wraps the dialog_my_ip view tree in direct references to its close icon, loading row and
 * information text, without the data binding runtime. inflate builds the tree and always hands it
 * to bind, which looks each view up by id once and fails fast when one is missing. getRoot returns
 * the RelativeLayout that serves as the dialog's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirorex.maxvpn.R;

/**
 * View binding for dialog_my_ip: the close button, the loading row and the text that shows the
 * IP information.
 */
public final class DialogMyIpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final TextView tvIpInformation;

  private DialogMyIpBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llLoading, @NonNull TextView tvIpInformation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLoading = llLoading;
    this.tvIpInformation = tvIpInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so that the add happens below; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_my_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyIpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, if llLoading is missing, id is R.id.llLoading and the message carries its resource
    // name.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tvIpInformation;
      TextView tvIpInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIpInformation == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogMyIpBinding((RelativeLayout) rootView, ivClose, llLoading, tvIpInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
