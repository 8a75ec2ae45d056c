/*
 * Wraps the launchvpn layout, whose root is a FrameLayout, and exposes only that root; inflate
 * builds the view tree and bind wraps an existing one.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirorex.maxvpn.R;

public final class LaunchvpnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LaunchvpnBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaunchvpnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LaunchvpnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView makes the result the layout's own
        // root, not the parent; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.launchvpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaunchvpnBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a FrameLayout.
        return new LaunchvpnBinding((FrameLayout) rootView);
    }
}
