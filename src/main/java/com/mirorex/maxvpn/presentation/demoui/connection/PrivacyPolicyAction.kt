/*
 * Drawer action that closes the start-side drawer and opens a privacy policy page through the
 * activity after 300 ms. The page is chosen once, before the delay, from the app's package name.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import com.mirorex.maxvpn.utils.extension.openURL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyPolicyAction(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.mDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        val packageName = fragment.requireContext().packageName
        // This is a plain substring test. Any package name containing "pro" selects the first
        // address, and every other package name selects the second.
        val isPro = packageName.contains("pro")
        val privacyUrl = if (isPro) "https://policy-site.example/maxvpn-pro-privacy-policy/"
        else "https://policy-site.example/maxvpn-privacy-policy-term-service/"
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            delay(300)
            fragment.requireActivity().openURL(privacyUrl)
        }
    }
}

fun policyCallback(fragment: ConnectFragment): () -> Unit = PrivacyPolicyAction(fragment)
