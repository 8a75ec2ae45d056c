/*
 * Builds the drawer action that closes the start-side drawer and, 300 ms later on the main thread,
 * reports an "ALLOW_APPS" event with an empty bundle and navigates from the connect screen to the
 * app filter screen.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mirorex.maxvpn.utils.extension.safeNavigate
import com.lanlatix.cakevpn.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllowAppsAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        // The work runs in the fragment's lifecycleScope, so the delayed steps are cancelled if
        // that lifecycle is destroyed during the 300 ms wait.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            val bundle = Bundle()
            BaseApplication.getInstance().sendAction("ALLOW_APPS", bundle)
            fragment.findNavController()
                .safeNavigate(ConnectFragmentDirections.actionConnectFragmentToAppFilterFragment())
        }
    }
}

fun disallowAppsCallback(fragment: ConnectFragment): () -> Unit = AllowAppsAction(fragment)
