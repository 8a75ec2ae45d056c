package com.mirorex.maxvpn.presentation.demoui.connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, then starts the VPN, after its permission check, on the main thread.
 */
internal suspend fun subscribeDataDelayed(fragment: ConnectFragment) {
    delay(500)
    withContext(Dispatchers.Main) {
        startVpnAction(fragment)
    }
}
