/*
 * Helpers for the connect screen: one picks the interstitial ad unit id from the ad configuration,
 * and one runs a callback on the main thread after a delay.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.lifecycle.LifecycleCoroutineScope

import com.obralix.ads.AdsConfig
import com.obralix.ads.AdsModule

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

val AdsModule.internalAds
    get() : String {
        // Test mode returns a fixed literal id. Otherwise the first interstitial entry is used
        // with its "ADMOB_" prefix stripped, and an empty list throws.
        return if (AdsConfig.getInstance().isTestMode) {
            "ca-app-pub-3940256099942544/1033173712"
        } else {
            adsId.interstitial[0].replace("ADMOB_", "")
        }
    }


fun LifecycleCoroutineScope.launchDelay(
    delayTime: Long,
    function: () -> Unit,
    handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.printStackTraceIfDebug()
    }
) {
    // The delay runs on IO and the callback then runs on Main. Both share the handler, and
    // cancelling the lifecycle scope first skips the callback.
    this.launch(Dispatchers.IO + handler) {
        delay(delayTime)
        launch(Dispatchers.Main + handler) {
            function()
        }
    }
}

fun Throwable.printStackTraceIfDebug() {
    // Nothing is printed in this build.
}
