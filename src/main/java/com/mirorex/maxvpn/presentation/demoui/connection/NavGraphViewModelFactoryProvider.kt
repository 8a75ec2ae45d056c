/*
 * Builds a Hilt view-model factory tied to a navigation graph's back-stack entry, so the view
 * models it creates are shared across that graph.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

import kotlin.reflect.KProperty

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntry: Lazy<NavBackStackEntry>,
    private val backStackEntryMetadata: KProperty<*>
) : () -> ViewModelProvider.Factory {
    /**
     * The lazy entry is first resolved here. requireActivity throws if the fragment is not
     * attached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntry.value
        )
    }
}
