/*
 * Holds process-wide static settings: an enable flag that defaults to false, and a purchase event
 * name that stays empty until the setter replaces it.
 */
package com.ads.control.util;

import com.google.android.gms.ads.AdValue;

public class AdjustApero {

    public static boolean enableAdjust = false;
    private static String eventNamePurchase = "";

    public static void setEventNamePurchase(String eventNamePurchase) {
        AdjustApero.eventNamePurchase = eventNamePurchase;
    }

    public static void pushTrackEventAdmod(AdValue adValue) {
    }

}
