/*
 * Implements UserRepository by forwarding getUsers to the Retrofit Api; any error from that call
 * reaches the suspending caller unchanged.
 */
package com.mirorex.maxvpn.data.repository

import com.mirorex.maxvpn.data.entity.User
import com.mirorex.maxvpn.data.remote.Api
import com.mirorex.maxvpn.domain.repository.UserRepository
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val api: Api
) : UserRepository {
    override suspend fun getUsers(): List<User> {
        return api.getUsers()
    }
}
