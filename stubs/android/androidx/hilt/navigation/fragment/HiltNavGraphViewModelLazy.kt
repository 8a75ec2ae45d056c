// Stand-in for androidx.hilt:hilt-navigation-fragment (not served): hiltNavGraphViewModels, built
// from the app's own NavGraphEntryProvider, NavGraphViewModelStoreProvider and
// NavGraphViewModelFactoryProvider (presentation/demoui/connection).
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import com.mirorex.maxvpn.presentation.demoui.connection.NavGraphEntryProvider
import com.mirorex.maxvpn.presentation.demoui.connection.NavGraphViewModelFactoryProvider
import com.mirorex.maxvpn.presentation.demoui.connection.NavGraphViewModelStoreProvider

/**
 * A view model scoped to the navigation graph navGraphId, made by Hilt: every destination of that
 * graph gets the same instance while the graph is on the back stack.
 */
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry = lazy(NavGraphEntryProvider(this, navGraphId))
    return createViewModelLazy(
        VM::class,
        NavGraphViewModelStoreProvider(backStackEntry, Lazy<NavBackStackEntry>::value),
        { backStackEntry.value.defaultViewModelCreationExtras },
        NavGraphViewModelFactoryProvider(this, backStackEntry, Lazy<NavBackStackEntry>::value)
    )
}
