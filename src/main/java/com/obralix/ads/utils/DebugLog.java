/*
 * Logs to logcat under one fixed tag, gated by the DEBUG flag.
 */
package com.obralix.ads.utils;

import android.util.Log;

public class DebugLog {

    /**
     * Process-wide switch; nothing is written to logcat while it is false.
     */
    public static boolean DEBUG = true;
    private static final String TAG = "ObralixAds";

    public static void loge(Object message) {
        if (!DEBUG) {
            return;
        }
        if (message instanceof Throwable) {
            // A Throwable logs its message plus its stack trace; String.valueOf turns a null
            // message into the text "null".
            Log.e(TAG, String.valueOf(((Throwable) message).getMessage()), (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logd(Object message) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
