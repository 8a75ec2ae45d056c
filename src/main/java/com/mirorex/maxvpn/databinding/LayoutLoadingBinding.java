/*
 * Wraps the layout_loading view tree, whose root is a RelativeLayout holding a progress bar and a
 * message text view. bind looks up the two children inside a labelled block. On success it returns
 * the binding; at the first missing view it breaks out and throws with that view's resource name.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirorex.maxvpn.R;

public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ProgressBar pgEmpty;
    @NonNull
    public final RelativeLayout rlLoadingAds;
    @NonNull
    public final TextView tvMsgLoading;

    private LayoutLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pgEmpty,
                                 @NonNull RelativeLayout rlLoadingAds, @NonNull TextView tvMsgLoading) {
        this.rootView = rootView;
        this.pgEmpty = pgEmpty;
        this.rlLoadingAds = rlLoadingAds;
        this.tvMsgLoading = tvMsgLoading;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Adding to the parent only after inflating keeps the returned view as the layout root;
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that the error path after the block reports the view
            // that was not found.
            id = R.id.pg_empty;
            ProgressBar pgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (pgEmpty == null) {
                break missingId;
            }

            // rlLoadingAds is not looked up, because it is the root view itself; the cast is
            // unchecked, so a root that is not a RelativeLayout throws ClassCastException.
            RelativeLayout rlLoadingAds = (RelativeLayout) rootView;

            id = R.id.tv_msg_loading;
            TextView tvMsgLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgLoading == null) {
                break missingId;
            }

            return new LayoutLoadingBinding((RelativeLayout) rootView, pgEmpty, rlLoadingAds,
                    tvMsgLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if tv_msg_loading is absent, the message ends with a name like
        // "package:id/tv_msg_loading".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
