package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;
import java.util.Arrays;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): the engine's last state and level,
 * and its debug log (to logcat).
 */
public class VpnStatus {
    private static final String TAG = "OpenVPN";
    private static String sLastState = "NOPROCESS";
    private static ConnectionStatus sLastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static Context sContext;

    public static synchronized boolean isConnected() {
        return sLastLevel == ConnectionStatus.LEVEL_CONNECTED;
    }

    static synchronized void setState(String state, ConnectionStatus level) {
        sLastState = state;
        sLastLevel = level;
    }

    static synchronized String getLastState() {
        return sLastState;
    }

    static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Writes only to logcat; ics-openvpn's VpnStatus also keeps each entry in its log buffer and
     * passes it to its log listeners.
     */
    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logDebug(int resId, Object... args) {
        logDebug(sContext != null ? sContext.getString(resId, args) : resId + " " + Arrays.toString(args));
    }
}
