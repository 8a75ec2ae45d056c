/*
 * Starts the VPN through the fragment's startVpnWithCheckPer, using a new action object for each
 * call.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

class StartVpnAction(private val fragment: ConnectFragment) {
    fun run() {
        fragment.startVpnWithCheckPer()
    }
}

fun startVpnAction(fragment: ConnectFragment) = StartVpnAction(fragment).run()
