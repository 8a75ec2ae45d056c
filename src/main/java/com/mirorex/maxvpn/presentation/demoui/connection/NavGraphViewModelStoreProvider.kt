/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, so view models are kept at
 * graph scope instead of fragment scope.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

import kotlin.reflect.KProperty

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
