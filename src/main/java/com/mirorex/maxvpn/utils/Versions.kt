package com.mirorex.maxvpn.utils

/**
 * App flavour derived from the package name. UNDEFINED covers any package not listed.
 */
enum class Versions {
    MAXVPN,
    SUPER_VPN,
    PRO,
    UNDEFINED
}
