/*
 * Drawer action that closes the start-side drawer. 300 ms later on the main thread, it reports a
 * "SPEED_TEST" event and opens a speed-test web page through the activity.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.mirorex.maxvpn.utils.extension.openURL
import com.lanlatix.cakevpn.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedTestAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            // The host is checked again after the delay. If there is no activity, or it is
            // finishing or destroyed, nothing is logged or opened.
            val activity = fragment.activity ?: return@launch
            if (activity.isFinishing || activity.isDestroyed) {
                return@launch
            }
            val bundle = Bundle()
            BaseApplication.getInstance().sendAction("SPEED_TEST", bundle)
            fragment.requireActivity().openURL("https://www.speedtest.net/")
        }
    }
}

fun speedTestCallback(fragment: ConnectFragment): () -> Unit = SpeedTestAction(fragment)
