package com.mirorex.maxvpn.domain.usecase

import com.mirorex.maxvpn.data.entity.Language
import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.domain.repository.LanguageRepository
import com.mirorex.maxvpn.presentation.State
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetLanguageUseCase @Inject constructor(
    private val languageRepository: LanguageRepository
) : UseCase<Boolean, Language>() {
    /**
     * Has no flowOn, so both repository calls run on the collector's dispatcher.
     */
    override fun invoke(param: Language): Flow<State<Boolean>> {
        return flow {
            emit(State.LoadingState)
            try {
                // Mark only the language matching the requested code as selected
                val languages = languageRepository.getLanguages().languages.map { language ->
                    language.selected = language.code == param.code
                    // Returns the element it just changed. If no code matches, nothing is left
                    // selected.
                    language
                }
                // The Boolean comes unchanged from setLanguages.
                emit(
                    State.DataState(
                        languageRepository.setLanguages(
                            languages = Languages(languages = languages)
                        )
                    )
                )
            } catch (e: Exception) {
                emit(State.ErrorState(e))
            }
        }
    }
}
