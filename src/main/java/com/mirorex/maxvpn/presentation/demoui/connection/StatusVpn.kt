/*
 * Lists the connection states the interface can show for the VPN.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

enum class StatusVpn {
    connect,
    connected,
    connecting,
    tryDifferentServer,
    loading,
    invalidDevice,
    authenticationCheck
}
