/*
 * Gives app code one d(message) entry point for debug lines.
 */
package com.mirorex.maxvpn.utils.log

/**
 * The app's debug log; writes through the orhanobut logger set up in App.onCreate.
 */
object Logger {
    fun d(message: String) {
        com.orhanobut.logger.Logger.d(message)
    }
}
