/*
 * Marks one language as selected and saves the whole set. It reads the stored Languages, then
 * flags each entry by comparing codes. It writes the set back and emits setLanguages' Boolean as
 * data, after an initial LoadingState.
 */
package com.mirorex.maxvpn.domain.usecase

import com.mirorex.maxvpn.data.entity.Language
import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.domain.repository.LanguageRepository
import com.mirorex.maxvpn.presentation.State
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SetLanguageUseCase @Inject constructor(
    private val languageRepository: LanguageRepository
) : UseCase<Boolean, Language>() {
    /**
     * Both repository calls block, so they run on Dispatchers.IO through flowOn.
     */
    override fun invoke(param: Language): Flow<State<Boolean>> {
        return flow {
            emit(State.LoadingState)
            try {
                // Mark only the language matching the requested code as selected
                val languages = languageRepository.getLanguages().languages.map { language ->
                    language.selected = language.code == param.code
                    // The entries are changed in place, so the new list holds the same objects
                    // that getLanguages returned.
                    language
                }
                // A false result from setLanguages still arrives as DataState, not as ErrorState.
                emit(
                    State.DataState(
                        languageRepository.setLanguages(
                            languages = Languages(languages = languages)
                        )
                    )
                )
            } catch (e: Exception) {
                // A failed read stops the flow before anything is written.
                emit(State.ErrorState(e))
            }
        }.flowOn(Dispatchers.IO)
    }
}
