/*
 * Sets the fragment to the tryDifferentServer status through a one-shot action built on each call.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

class TryDifferentServerAction(private val fragment: ConnectFragment) {
    fun run() {
        fragment.status(StatusVpn.tryDifferentServer)
    }

}

fun showTryDifferentServer(fragment: ConnectFragment) = TryDifferentServerAction(fragment).run()
