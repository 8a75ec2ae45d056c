/*
 * Turns a server's raw speed, session count and ping text into a quality score, and maps that
 * score to a signal icon.
 */
package com.lanlatix.cakevpn.vpn

import com.mirorex.maxvpn.R

object VPNUtils {

    /**
     * Quality from 0 (worst) to 100 (best), as the backend's Server.quality: up to 50 for the speed
     * each session gets (5 Mbps or more gives 50) and up to 50 for the ping (0 ms gives 50, 200 ms
     * or more 0). Speed is in bits per second, ping in ms; a field that is not a number gives 0.
     */
    fun getConnectionQuality(speed: String, numVpnSessions: String, ping: String): Int {
        val speedBps = speed.trim().toLongOrNull() ?: 0L
        val sessions = numVpnSessions.trim().toLongOrNull() ?: 0L
        val pingMs = ping.trim().toLongOrNull()
        // Adding one keeps zero sessions from dividing by zero. For example, 10000000 bps, 3
        // sessions and 40 ms give 25 + 40 = 65, which is a medium signal.
        val speedScore = minOf(50L, speedBps / (sessions + 1) / 100_000L)
        // Integer division makes every 4 ms cost one point, so pings from 0 to 3 ms all score 50.
        val pingScore = if (pingMs == null) 0L else maxOf(0L, 50L - pingMs / 4)
        return (speedScore + pingScore).toInt()
    }

    /**
     * 70 and above shows high, 40 to 69 medium, below 40 low.
     */
    fun getQualityServerDrawable(quality: Int): Int {
        return when {
            quality >= 70 -> R.drawable.ic_signal_high
            quality >= 40 -> R.drawable.ic_signal_medium
            else -> R.drawable.ic_signal_low
        }
    }
}
