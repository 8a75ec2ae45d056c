/*
 * Emits LoadingState, then DataState with the users from getUsers(). On a thrown exception it
 * emits ErrorState after the loading state instead.
 */
package com.mirorex.maxvpn.domain.usecase

import com.mirorex.maxvpn.data.entity.User
import com.mirorex.maxvpn.domain.repository.UserRepository
import com.mirorex.maxvpn.presentation.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SampleUseCase @Inject constructor(
    private val userRepository: UserRepository
): UseCase<List<User>, Unit>() {
    override fun invoke(param: Unit): Flow<State<List<User>>> {
        return flow {
            emit(State.LoadingState)
            try {
                // getUsers suspends on Dispatchers.IO because of the flowOn below. Each new
                // collection fetches the list again.
                emit(State.DataState(userRepository.getUsers()))
            } catch (e : Exception) {
                emit(State.ErrorState(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
