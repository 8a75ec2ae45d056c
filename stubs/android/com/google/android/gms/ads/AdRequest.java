/*
 * Stand-in for Google Mobile Ads' AdRequest (no usable play-services-ads is served).
 * A request carries nothing in this stand-in; it is passed to the load calls as the SDK's is.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
