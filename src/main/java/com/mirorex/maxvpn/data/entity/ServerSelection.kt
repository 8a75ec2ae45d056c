/*
 * Groups servers under one country code; the display name is looked up once at construction, so
 * later country_code changes leave it stale.
 */
package com.mirorex.maxvpn.data.entity

import com.lanlatix.cakevpn.vpn.CountryUtils
import kotlin.random.Random

data class ServerSelection(var country_code: String, var servers: List<Server>) {
  var country_name: String = ""
  init {
    country_name = CountryUtils.getCountryNameFromCountryCode(country_code)
  }

  /**
   * Random pick; an empty list throws, as nextInt(0, 0) has no valid range.
   */
  fun getServer(): Server {
    if (servers.size == 1) {
      return servers.get(0)
    }
    return servers.get(Random.nextInt(0, servers.size))
  }

  fun containVpn(id: Long): Boolean {
    for (s in servers) {
      if (id == s.id) {
        return true
      }
    }
    return false
  }
}
