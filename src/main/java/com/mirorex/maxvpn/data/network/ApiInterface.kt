/*
 * Declares the Retrofit suspend endpoints for the VPN backend: fetching a config and the server
 * list, reporting a successful connect, and updating or ending a subscription.
 */
package com.mirorex.maxvpn.data.network

import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.SubBodyParam
import com.mirorex.maxvpn.data.entity.VPNBodyParam
import com.mirorex.maxvpn.data.entity.VPNConfig
import com.mirorex.maxvpn.data.entity.VPNResponse
import com.mirorex.maxvpn.data.entity.VPNResponseList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiInterface {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the client's base
     * URL, including its path.
     */
    @POST("api/buildConfig")
    suspend fun config(@Body vpnBodyParam: VPNBodyParam): VPNResponse<VPNConfig>

    @POST("api/connectSuccess")
    suspend fun connectSuccess(@Body vpnBodyParam: VPNBodyParam): VPNResponse<String>

    @GET("api/getListVpn")
    suspend fun server(): VPNResponseList<Server>

    @POST("api/updateSubscription")
    suspend fun updateSubscription(@Body vpnBodyParam: SubBodyParam): VPNResponse<String>

    @POST("api/endSubscription")
    suspend fun endSubscription(@Body vpnBodyParam: SubBodyParam): VPNResponse<String>
}
