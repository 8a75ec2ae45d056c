/*
 * Applies one StatusVpn value to the ConnectFragment's connect button, status text, data-usage
 * panel and ripple view. States that end a session also set vpnStatus to Stop. updateVpnStatus
 * builds a new updater for each call and runs it once, and the updater keeps no state of its own.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.utils.extension.beGone
import com.mirorex.maxvpn.utils.extension.beVisible

class VpnStatusUpdater(
    private val status: StatusVpn,
    private val fragment: ConnectFragment
) {
    fun run() {
        // Branches that only change the button text leave vpnStatus and the other views as an
        // earlier status left them.
        when (status) {
            StatusVpn.connect -> {
                fragment.mDataBinding.apply {
                    holderDataUsage.beGone()
                    btConnect.text = fragment.getString(R.string.connect)
                    tvStatus.text = fragment.getString(R.string.lbl_not_connect)
                    fragment.vpnStatus = StatusVpnInUi.Stop
                    // stopAnimation is called only when animatingLoading reports that the loading
                    // animation is running.
                    if (fragment.animatingLoading) {
                        fragment.stopAnimation()
                    }
                }

            }

            StatusVpn.connecting -> {
                fragment.mDataBinding.btConnect.text = fragment.getString(R.string.connecting)

            }

            StatusVpn.connected -> {
                // Writing the country name of currentServer into updateCurrent lets anything
                // observing that value show the connected server.
                fragment.mViewModel.updateCurrent.value =
                    fragment.getCountryNameFromServer(fragment.currentServer)
                // Connecting hides the ripple view and shows the data-usage panel. The connect
                // branch hides that panel again.
                fragment.mDataBinding.rippleView.beGone()
                fragment.mDataBinding.holderDataUsage.beVisible()
                fragment.mDataBinding.btConnect.text = fragment.getString(R.string.disconnect)

            }

            StatusVpn.tryDifferentServer -> {
                fragment.mDataBinding.btConnect.text =
                    fragment.getString(R.string.lbl_try_different_server)
                fragment.vpnStatus = StatusVpnInUi.Stop
            }

            StatusVpn.loading -> {
                fragment.mDataBinding.btConnect.text = fragment.getString(R.string.lbl_loading_server)

            }

            StatusVpn.invalidDevice -> {
                fragment.mDataBinding.btConnect.text = fragment.getString(R.string.lbl_invalid_device)
                fragment.vpnStatus = StatusVpnInUi.Stop
            }

            StatusVpn.authenticationCheck -> {
                fragment.mDataBinding.btConnect.text =
                    fragment.getString(R.string.lbl_authencation_check)

            }


        }
    }
}

fun updateVpnStatus(status: StatusVpn, fragment: ConnectFragment) = VpnStatusUpdater(status, fragment).run()
