/*
 * Stand-in for Google Mobile Ads' AdView (banner): a FrameLayout that, once loadAd is called, shows a
 * plain "Ad" label at its AdSize and tells its AdListener on the main looper that the ad
 * loaded (or failed, for an empty ad unit id).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private final TextView label;
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing ad size is tolerated here and an empty unit id only reaches
            // onAdFailedToLoad; the SDK's loadAd throws IllegalStateException unless both the ad
            // size and the ad unit id were set first.
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(FullScreenAdPlaceholder.ERROR_CODE_INVALID_REQUEST,
                            "Empty ad unit id", FullScreenAdPlaceholder.DOMAIN));
                }
                return;
            }
            if (adSize != null) {
                setMinimumWidth(adSize.getWidthInPixels(getContext()));
                setMinimumHeight(adSize.getHeightInPixels(getContext()));
            }
            label.setVisibility(VISIBLE);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void destroy() {
        adListener = null;
        label.setVisibility(GONE);
    }
}
