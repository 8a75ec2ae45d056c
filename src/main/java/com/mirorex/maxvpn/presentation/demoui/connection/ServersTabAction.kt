/*
 * Callable that navigates from the connect screen to the servers tab screen straight away, without
 * closing the drawer or waiting first.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import com.mirorex.maxvpn.utils.extension.safeNavigate

class ServersTabAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.safeNavigate(ConnectFragmentDirections.actionConnectFragmentToServersTabFragment())
    }
}

fun countrySelectionCallback(fragment: ConnectFragment): () -> Unit = ServersTabAction(fragment)
