package com.mirorex.maxvpn.presentation.demoui.connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 500 ms, then runs the connection update on the main thread.
 */
internal suspend fun subscribeDataDelayed(binding: ConnectFragment) {
    delay(500)
    withContext(Dispatchers.Main) {
        updateConnectionOnMain(binding)
    }
}
