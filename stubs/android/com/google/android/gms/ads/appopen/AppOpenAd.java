/*
 * Stand-in for Google Mobile Ads' AppOpenAd: loads (with the orientation form of load) and shows the
 * plain placeholder of FullScreenAdPlaceholder, firing the FullScreenContentCallback events.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdPlaceholder;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final FullScreenAdPlaceholder placeholder = new FullScreenAdPlaceholder();
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // The context, request and orientation are ignored here, whereas the SDK builds its ad
        // request from them.
        FullScreenAdPlaceholder.load(adUnitId, new AppOpenAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        placeholder.show(activity, fullScreenContentCallback, null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
