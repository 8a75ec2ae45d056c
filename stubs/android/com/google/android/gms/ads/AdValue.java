/*
 * Stand-in for Google Mobile Ads' AdValue, the paid-event value that AdjustApero.pushTrackEventAdmod
 * takes. The stand-in serves no paid ads, so it reports no value.
 */
package com.google.android.gms.ads;

public final class AdValue {

    private AdValue() {
    }
}
