/*
 * A static helper with no state that reads a device identifier from secure settings through the
 * given Context.
 */
package com.obralix.ads.utils;

import android.content.Context;
import android.provider.Settings;

public class UtilsLib {

    /**
     * The device's ANDROID_ID, or an empty string when none is available.
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId == null ? "" : deviceId;
    }
}
