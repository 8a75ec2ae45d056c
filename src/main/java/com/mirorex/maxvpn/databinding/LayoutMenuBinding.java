/*
 * Wraps the layout_menu view tree, whose root is a RelativeLayout, and gives typed access to
 * eighteen child views: an image, two checkboxes, a map image, nine mn text views, three
 * RelativeLayouts and two more text views. inflate builds the tree and always ends in bind. bind
 * checks each child in a fixed order and either returns a complete binding or throws, naming the
 * first missing id. As a result, no child field is null on a returned binding.
 */
package com.mirorex.maxvpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirorex.maxvpn.R;

public final class LayoutMenuBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, while the child views are public.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView bgSliding;
    /**
     * This and every other child field is final and set only by the constructor, which bind calls
     * after every lookup has succeeded.
     */
    @NonNull
    public final CheckBox cbSettingAuto;
    @NonNull
    public final CheckBox cbSettingRetry;
    @NonNull
    public final AppCompatImageView ivMap;
    @NonNull
    public final TextView mnDisallowApps;
    @NonNull
    public final TextView mnFaq;
    @NonNull
    public final TextView mnFeedback;
    @NonNull
    public final TextView mnIp;
    @NonNull
    public final TextView mnMore;
    @NonNull
    public final TextView mnPolicy;
    @NonNull
    public final TextView mnShare;
    @NonNull
    public final TextView mnSpeedTest;
    @NonNull
    public final TextView mnVersion;
    /**
     * The three rlSetting views are looked up as children, unlike the root, so they must be
     * descendants of it.
     */
    @NonNull
    public final RelativeLayout rlSettingAuto;
    @NonNull
    public final RelativeLayout rlSettingNumberRetry;
    @NonNull
    public final RelativeLayout rlSettingRetry;
    @NonNull
    public final TextView tvTextMenu;
    @NonNull
    public final TextView tvVersion;

    /**
     * Parameters follow the same order as bind's lookups and the field list; swapping two
     * arguments of the same type, such as two TextViews, would compile and bind the wrong view.
     */
    private LayoutMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgSliding,
                              @NonNull CheckBox cbSettingAuto, @NonNull CheckBox cbSettingRetry,
                              @NonNull AppCompatImageView ivMap, @NonNull TextView mnDisallowApps,
                              @NonNull TextView mnFaq, @NonNull TextView mnFeedback, @NonNull TextView mnIp,
                              @NonNull TextView mnMore, @NonNull TextView mnPolicy, @NonNull TextView mnShare,
                              @NonNull TextView mnSpeedTest, @NonNull TextView mnVersion,
                              @NonNull RelativeLayout rlSettingAuto,
                              @NonNull RelativeLayout rlSettingNumberRetry,
                              @NonNull RelativeLayout rlSettingRetry, @NonNull TextView tvTextMenu,
                              @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.bgSliding = bgSliding;
        this.cbSettingAuto = cbSettingAuto;
        this.cbSettingRetry = cbSettingRetry;
        this.ivMap = ivMap;
        this.mnDisallowApps = mnDisallowApps;
        this.mnFaq = mnFaq;
        this.mnFeedback = mnFeedback;
        this.mnIp = mnIp;
        this.mnMore = mnMore;
        this.mnPolicy = mnPolicy;
        this.mnShare = mnShare;
        this.mnSpeedTest = mnSpeedTest;
        this.mnVersion = mnVersion;
        this.rlSettingAuto = rlSettingAuto;
        this.rlSettingNumberRetry = rlSettingNumberRetry;
        this.rlSettingRetry = rlSettingRetry;
        this.tvTextMenu = tvTextMenu;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // attach is false here so the result is the layout's own root; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress; after a break it names the view that
        // was missing.
        int id;
        // The labelled block lets any failed lookup jump to the shared error path with one break
        // instead of nesting eighteen ifs.
        missingId: {
            id = R.id.bg_sliding;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none matches or when rootView is not a ViewGroup.
            ImageView bgSliding = ViewBindings.findChildViewById(rootView, id);
            if (bgSliding == null) {
                break missingId;
            }

            id = R.id.cb_setting_auto;
            CheckBox cbSettingAuto = ViewBindings.findChildViewById(rootView, id);
            if (cbSettingAuto == null) {
                break missingId;
            }

            id = R.id.cb_setting_retry;
            CheckBox cbSettingRetry = ViewBindings.findChildViewById(rootView, id);
            if (cbSettingRetry == null) {
                break missingId;
            }

            // The narrowing to AppCompatImageView happens at this assignment, so a view with this
            // id of another type throws ClassCastException here.
            id = R.id.ivMap;
            AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.mn_disallow_apps;
            TextView mnDisallowApps = ViewBindings.findChildViewById(rootView, id);
            if (mnDisallowApps == null) {
                break missingId;
            }

            id = R.id.mn_faq;
            TextView mnFaq = ViewBindings.findChildViewById(rootView, id);
            if (mnFaq == null) {
                break missingId;
            }

            id = R.id.mn_feedback;
            TextView mnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (mnFeedback == null) {
                break missingId;
            }

            id = R.id.mn_ip;
            TextView mnIp = ViewBindings.findChildViewById(rootView, id);
            if (mnIp == null) {
                break missingId;
            }

            id = R.id.mn_more;
            TextView mnMore = ViewBindings.findChildViewById(rootView, id);
            if (mnMore == null) {
                break missingId;
            }

            id = R.id.mn_policy;
            TextView mnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (mnPolicy == null) {
                break missingId;
            }

            id = R.id.mn_share;
            TextView mnShare = ViewBindings.findChildViewById(rootView, id);
            if (mnShare == null) {
                break missingId;
            }

            id = R.id.mn_speed_test;
            TextView mnSpeedTest = ViewBindings.findChildViewById(rootView, id);
            if (mnSpeedTest == null) {
                break missingId;
            }

            id = R.id.mn_version;
            TextView mnVersion = ViewBindings.findChildViewById(rootView, id);
            if (mnVersion == null) {
                break missingId;
            }

            // Order matters only for errors: if both rl_setting_auto and tv_version are absent,
            // the message names rl_setting_auto because it is checked first.
            id = R.id.rl_setting_auto;
            RelativeLayout rlSettingAuto = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingAuto == null) {
                break missingId;
            }

            id = R.id.rl_setting_number_retry;
            RelativeLayout rlSettingNumberRetry = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingNumberRetry == null) {
                break missingId;
            }

            id = R.id.rl_setting_retry;
            RelativeLayout rlSettingRetry = ViewBindings.findChildViewById(rootView, id);
            if (rlSettingRetry == null) {
                break missingId;
            }

            id = R.id.tv_text_menu;
            TextView tvTextMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvTextMenu == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutMenuBinding((RelativeLayout) rootView, bgSliding, cbSettingAuto,
                    cbSettingRetry, ivMap, mnDisallowApps, mnFaq, mnFeedback, mnIp, mnMore, mnPolicy,
                    mnShare, mnSpeedTest, mnVersion, rlSettingAuto, rlSettingNumberRetry, rlSettingRetry,
                    tvTextMenu, tvVersion);
        }
        // getResourceName gives the full name, for example "package:id/mn_faq" when mn_faq is
        // missing, so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means bind never yields a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
