/*
 * Maps json to lists of ad unit ids, one list per ad format, keyed by the names in the
 * annotations. Every list starts empty, so a key missing from the json leaves an empty list rather
 * than null.
 */
package com.obralix.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad unit ids per format, as read from the asset json. Ids may carry the "ADMOB_" network prefix.
 */
public class AdsId {

    @SerializedName("banner")
    public List<String> banner = new ArrayList<>();

    @SerializedName("medium_banner")
    public List<String> mediumBanner = new ArrayList<>();

    @SerializedName("interstitial")
    public List<String> interstitial = new ArrayList<>();

    @SerializedName("reward")
    public List<String> reward = new ArrayList<>();

    @SerializedName("open_app")
    public List<String> openApp = new ArrayList<>();
}
