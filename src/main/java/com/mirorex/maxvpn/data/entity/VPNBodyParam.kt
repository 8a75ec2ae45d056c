/*
 * Body naming a vpn_id for this device; order_id stays null unless given.
 */
package com.mirorex.maxvpn.data.entity

import com.mirorex.maxvpn.presentation.App
import com.obralix.ads.utils.UtilsLib

class VPNBodyParam(
    var device_id: String = UtilsLib.getDeviceId(App.app),
    var vpn_id: Long = 0L,
    var order_id: String? = null
)
