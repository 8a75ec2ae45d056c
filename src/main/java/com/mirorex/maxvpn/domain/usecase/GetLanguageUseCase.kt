/*
 * Wraps one repository read in a State flow. It emits LoadingState first, then DataState holding
 * the Languages. If the read throws, it emits ErrorState holding the exception instead.
 */
package com.mirorex.maxvpn.domain.usecase

import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.domain.repository.LanguageRepository
import com.mirorex.maxvpn.presentation.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetLanguageUseCase @Inject constructor(
    private val languageRepository: LanguageRepository
) : UseCase<Languages, Unit>() {
    override fun invoke(param: Unit): Flow<State<Languages>> {
        return flow {
            emit(State.LoadingState)
            try {
                emit(State.DataState(languageRepository.getLanguages()))
            } catch (e: Exception) {
                emit(State.ErrorState(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
