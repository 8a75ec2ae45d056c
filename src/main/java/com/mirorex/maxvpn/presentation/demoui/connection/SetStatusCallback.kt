/*
 * Exposes the fragment's setStatus as a (String) -> Unit, so status strings can be passed in as a
 * callback.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

class SetStatusCallback(private val fragment: ConnectFragment) : (String) -> Unit {
    override fun invoke(status: String) {
        fragment.setStatus(status)
    }
}

fun runVpnStatusCallback(fragment: ConnectFragment): (String) -> Unit = SetStatusCallback(fragment)
