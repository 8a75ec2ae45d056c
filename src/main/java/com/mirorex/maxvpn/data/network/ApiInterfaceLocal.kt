/*
 * Returns the GET /json body as a String; the leading slash resolves it from the host root.
 */
package com.mirorex.maxvpn.data.network

import retrofit2.http.GET

interface ApiInterfaceLocal {

    @GET("/json")
    suspend fun current(): String
}
