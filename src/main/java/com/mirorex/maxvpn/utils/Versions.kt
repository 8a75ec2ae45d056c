/*
 * Maps the running app's package name to one of three Versions values. Any other package name
 * gives UNDEFINED, so callers can branch on which variant is installed.
 */
package com.mirorex.maxvpn.utils

import android.content.Context

enum class Versions {
    MAXVPN,
    SUPER_VPN,
    PRO,
    UNDEFINED
}

fun Context.currentVersion(): Versions {
    with(packageName) {
        return when (this) {
            "com.mirorex.maxvpn" -> Versions.MAXVPN
            "com.mirorex.maxvpnsuper" -> Versions.SUPER_VPN
            "com.mirorex.maxvpnpro" -> Versions.PRO
            else -> Versions.UNDEFINED
        }
    }
}
