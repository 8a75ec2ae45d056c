/*
 * Stand-in for Google Mobile Ads' MobileAds: initialization. The stand-in's ads need none.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * The body is empty here, whereas the SDK's initialize starts the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
    }
}
