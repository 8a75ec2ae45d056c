/*
 * Fetches vpnResponer/vpn.json and returns the body as a raw String.
 */
package com.mirorex.maxvpn.data.network

import retrofit2.http.GET

interface ApiInterfaceFirebase {

    @GET("vpnResponer/vpn.json")
    suspend fun listVpn(): String
}
