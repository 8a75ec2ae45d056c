/*
 * Loads the language list and saves a chosen language through two use cases, exposing the list as
 * BaseLiveData. Each method launches a coroutine in viewModelScope and collects the use case's
 * state flow. Only DataState acts: a load posts the list, and a successful save starts a fresh
 * load. Loading and error states are ignored.
 */
package com.mirorex.maxvpn.presentation.language

import androidx.lifecycle.viewModelScope

import com.mirorex.maxvpn.data.entity.Language
import com.mirorex.maxvpn.data.entity.Languages
import com.mirorex.maxvpn.domain.usecase.GetLanguageUseCase
import com.mirorex.maxvpn.domain.usecase.SetLanguageUseCase
import com.mirorex.maxvpn.presentation.State.DataState
import com.mirorex.maxvpn.presentation.State.ErrorState
import com.mirorex.maxvpn.presentation.State.LoadingState
import com.mirorex.maxvpn.presentation.base.BaseLiveData
import com.mirorex.maxvpn.presentation.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val getLanguageUseCase: GetLanguageUseCase,
    private val setLanguageUseCase: SetLanguageUseCase
) : BaseViewModel() {

    val languages: BaseLiveData<Languages> = BaseLiveData()

    /**
     * The property languages already compiles to a JVM getter getLanguages() with no parameters,
     * so this function is renamed on the JVM to avoid a signature clash. Kotlin callers still use
     * getLanguages.
     */
    @JvmName("loadLanguages")
    fun getLanguages() = viewModelScope.launch {
        getLanguageUseCase.invoke(Unit).collect {
            when (it) {
                is LoadingState -> {
                }

                is ErrorState -> {
                }

                is DataState -> {
                    // postValue hands the value to the main thread, so it works whatever
                    // dispatcher the flow emits on.
                    languages.postValue(it.data)
                }
            }

        }
    }

    fun setLanguage(language: Language)  = viewModelScope.launch {
        setLanguageUseCase.invoke(language).collect {
            when (it) {
                is LoadingState -> {
                }

                is ErrorState -> {
                }

                is DataState -> {
                    // Reloads after a successful save so observers get an updated list. Each
                    // DataState emitted here launches a separate load coroutine.
                    getLanguages()
                }
            }

        }
    }
}
