/*
 * Room row for table vpnServer that Gson can also fill from JSON, where keys country and vpn_type
 * land in country_code and vpnType.
 */
package com.mirorex.maxvpn.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "vpnServer")
data class Server(
    @PrimaryKey
    var id: Long = 0,
    var hostName: String = "",
    @SerializedName("country")
    var country_code: String = "",
    var city: String = "",
    var ip: String = "",
    var quality: Int = 0,
    @SerializedName("vpn_type")
    @ColumnInfo(name = "vip_level")
    var vpnType: Int = 0,
    var vpnConfig: String? = null,
    @ColumnInfo(name = "is_selected")
    var checked: Boolean = false,
    var source: Int = 0,
) {
  /**
   * Not ignored by Room, so it is stored as a column too; starts true.
   */
  var isConfigFree: Boolean = true

  /**
   * Only vpnType 1 counts as VIP.
   */
  val isServerVip: Boolean
    get() = vpnType == 1
}
