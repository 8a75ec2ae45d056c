/*
 * Holds state shared by every screen's view model: error and loading are plain LiveData for
 * observers, and navigate stores an action in navigator.
 */
package com.mirorex.maxvpn.presentation.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mirorex.maxvpn.billing.SingleLiveEvent

abstract class BaseViewModel : ViewModel() {
    val error = MutableLiveData<Throwable>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Observed by BaseFragment, which hands each action once to its navigate(action).
     */
    val navigator = SingleLiveEvent<NavigatorAction>()

    /**
     * Assigns value directly, so as with any LiveData setter it must be called on the main thread.
     */
    fun navigate(action: NavigatorAction) {
        navigator.value = action
    }
}
