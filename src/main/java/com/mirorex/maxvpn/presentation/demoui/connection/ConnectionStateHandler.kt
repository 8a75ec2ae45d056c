/*
 * Turns a connection-state string into updates on the ConnectFragment: status text, button state
 * through status(), and the fragment's vpnStatus field. handleConnectionState builds a new handler
 * for each state and runs it once, and the handler writes straight into the fragment's view
 * binding.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.utils.RateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionStateHandler(
    private val connectionState: String?,
    private val fragment: ConnectFragment
) {
    fun run() {
        // A null state, or any string not listed below, matches no branch, so the screen stays as
        // it was.
        when (connectionState) {
            "CONNECTED" -> {
                fragment.showSnackBarOutData()
                fragment.activity?.let { RateUtil.showRate(it as AppCompatActivity) }
                fragment.vpnStatus = StatusVpnInUi.Start
                fragment.status(StatusVpn.connected)
            }

            "RECONNECTING" -> {
                fragment.status(StatusVpn.connecting)
                fragment.mDataBinding.tvStatus.text = fragment.getString(R.string.lbl_connecting)
            }

            "NONETWORK" -> {
                fragment.mDataBinding.tvStatus.text = fragment.getString(R.string.error_no_network)
            }

            "AUTH" -> {
                fragment.mDataBinding.tvStatus.text = fragment.getString(R.string.lbl_server_authenticating)
            }

            "WAIT" -> {
                fragment.mDataBinding.tvStatus.text = fragment.getString(R.string.lbl_waiting_for_server_connection)
            }

            "DISCONNECTED" -> {
                // The status and vpnStatus reset happen right away. loadCurrent runs 500 ms later
                // on the IO dispatcher, inside the fragment's lifecycleScope, so it is cancelled
                // if that scope ends first.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    fragment.mViewModel.loadCurrent()
                }
                fragment.status(StatusVpn.connect)
                fragment.vpnStatus = StatusVpnInUi.Stop
            }

        }
    }

}

fun handleConnectionState(connectionState: String?, fragment: ConnectFragment) =
    ConnectionStateHandler(connectionState, fragment).run()
