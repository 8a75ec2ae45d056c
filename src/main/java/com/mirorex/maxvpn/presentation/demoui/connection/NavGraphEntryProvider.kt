/*
 * Each call returns the fragment's back-stack entry for the given graph id. Navigation throws if
 * that graph is not on the back stack.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
