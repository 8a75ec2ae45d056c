package com.mirorex.maxvpn.data.entity

import com.google.gson.annotations.SerializedName

data class Server(
    var id: Long = 0,
    var hostName: String = "",
    @SerializedName("country")
    var country_code: String = "",
    var city: String = "",
    var ip: String = "",
    var quality: Int = 0,
    @SerializedName("vpn_type")
    var vpnType: Int = 0,
    var vpnConfig: String? = null,
    var checked: Boolean = false,
    var source: Int = 0,
) {
  /**
   * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
   */
  var isConfigFree: Boolean = true

  fun isServerVip(): Boolean {
    return vpnType == 1
  }
}
