/*
 * Suspending source of the User list that SampleUseCase reads.
 */
package com.mirorex.maxvpn.domain.repository

import com.mirorex.maxvpn.data.entity.User

interface UserRepository {
    suspend fun getUsers() : List<User>
}
