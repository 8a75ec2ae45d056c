package com.mirorex.maxvpn.data.entity

/**
 * The fields of the ipinfo-style /json answer that the app shows.
 */
data class IpInformationResponse(
    var ip: String? = null,
    var country: String? = null,
    var city: String? = null,
    var hostname: String? = null
)
