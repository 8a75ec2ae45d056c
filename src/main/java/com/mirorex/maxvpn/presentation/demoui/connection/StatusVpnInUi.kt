/*
 * Three UI states: loading the config, starting and stopping.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

enum class StatusVpnInUi {
    loadConfig, Start, Stop
}
