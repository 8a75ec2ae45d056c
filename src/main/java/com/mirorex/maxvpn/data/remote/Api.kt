/*
 * Retrofit declaration of the users endpoint as a suspending call.
 */
package com.mirorex.maxvpn.data.remote

import com.mirorex.maxvpn.data.entity.User
import retrofit2.http.GET

interface Api {
    @GET("users")
    suspend fun getUsers(): List<User>
}
