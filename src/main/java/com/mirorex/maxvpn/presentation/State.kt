/*
 * Represents a result as loaded data, an error carrying its Throwable, or loading.
 */
package com.mirorex.maxvpn.presentation

sealed class State<out T> {
    data class DataState<T>(var data: T) : State<T>()
    data class ErrorState(var exception: Throwable) : State<Nothing>()
    object LoadingState : State<Nothing>()
}
