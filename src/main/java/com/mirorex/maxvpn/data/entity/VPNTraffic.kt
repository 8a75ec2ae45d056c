/*
 * Single-row Room record (id 1) of bytes used against a free allowance read from remote config.
 */
package com.mirorex.maxvpn.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper
import com.obralix.ads.AdsConfig

@Entity(tableName = "tb_vpn_traffic")
class VPNTraffic {
  @PrimaryKey
  var id: Int = 1;
  // Traffic used
  var byteUse: Long = 0L;

  /**
   * True only when byteUse exceeds the allowance, not when equal.
   */
  fun outData(): Boolean {
    return total_free_bytes - byteUse < 0L
  }

  var last_time: Long = System.currentTimeMillis()
  /**
   * Remote value is megabytes: 300 yields 314572800 bytes; zero, negative or missing uses the 500
   * MB default.
   */
  var total_free_bytes: Long = FirebaseRemoteConfigHelper.instance?.getTrafficRewardsDefault?.let {
    if (it > 0L) it * 1024 * 1024 else TRAFFIC_FREE_DEFAULT
  } ?: TRAFFIC_FREE_DEFAULT

  /**
   * Runs for every instance, including those Room builds when reading the row.
   */
  init {
    AdsConfig.getInstance().clearAdsRewardInDay()
  }

  companion object {
    val TRAFFIC_REWARDS = (300 * 1024 * 1024).toLong()
    val TRAFFIC_FREE_DEFAULT = (500 * 1024 * 1024).toLong()
  }
}
