/*
 * Mutable holder that is filled field by field from one parsed list line. Every text field starts
 * empty, and numbers keep their raw text, so conversions such as quality are done by other code.
 */
package com.lanlatix.cakevpn.model

/**
 * One server of the VPN Gate style CSV list: its 15 fields in order, plus type and the quality
 * derived from them.
 */
class ServerVpn {
    var hostName: String = ""
    var ip: String = ""
    var score: String = ""
    var ping: String = ""
    var speed: String = ""
    var countryLong: String = ""
    var countryShort: String = ""
    var numVpnSessions: String = ""
    var uptime: String = ""
    var totalUsers: String = ""
    var totalTraffic: String = ""
    var logType: String = ""
    var operator: String = ""
    var message: String = ""
    var configData: String = ""
    var type: Int = 0
    // 0 (worst) to 100 (best), as the backend's Server.quality
    var quality: Int = 0
}
