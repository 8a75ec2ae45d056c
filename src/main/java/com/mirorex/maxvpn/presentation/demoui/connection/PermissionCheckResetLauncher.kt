/*
 * Gives a no-argument function that sets the fragment's isInCheckPer flag back to false when
 * invoked.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

class PermissionCheckResetLauncher(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.isInCheckPer = false
    }
}

fun postNotificationLauncherAction(fragment: ConnectFragment): () -> Unit = PermissionCheckResetLauncher(fragment)
