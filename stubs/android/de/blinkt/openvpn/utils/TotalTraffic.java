package de.blinkt.openvpn.utils;

import android.content.Context;
import de.blinkt.openvpn.core.OpenVPNService;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the OpenVPN engine (ics-openvpn is not served): traffic totals of this process,
 * summed from the engine's byte-count deltas.
 */
public class TotalTraffic {
    private static long sIn;
    private static long sOut;

    public static synchronized void calcTraffic(Context context, long in, long out, long diffIn, long diffOut) {
        sIn += diffIn;
        sOut += diffOut;
    }

    /** Incoming total first, outgoing second, each with the extra bytes given added. */
    public static synchronized List<String> getTotalTraffic(Context context, long extraIn, long extraOut) {
        return Arrays.asList(
                OpenVPNService.humanReadableByteCount(sIn + extraIn, false, context.getResources()),
                OpenVPNService.humanReadableByteCount(sOut + extraOut, false, context.getResources()));
    }
}
