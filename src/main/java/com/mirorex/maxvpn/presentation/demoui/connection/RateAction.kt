/*
 * Drawer action that closes the start-side drawer, waits 300 ms on the main thread, then asks
 * RateUtil to force its rating prompt for the host activity.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.mirorex.maxvpn.utils.RateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RateAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            // No event is sent here, unlike the IP, speed-test and app-filter actions, which log
            // one before acting.
            RateUtil.forceShowRate(fragment.requireActivity())
        }
    }
}

fun feedbackCallback(fragment: ConnectFragment): () -> Unit = RateAction(fragment)
