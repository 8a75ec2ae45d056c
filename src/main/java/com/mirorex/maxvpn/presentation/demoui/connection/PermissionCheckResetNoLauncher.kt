/*
 * Does the same reset of isInCheckPer to false, but is handed out through
 * postNotificationNoLauncherAction.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

class PermissionCheckResetNoLauncher(private val fragment: ConnectFragment) : () -> Unit {
    override fun invoke() {
        fragment.isInCheckPer = false
    }
}

fun postNotificationNoLauncherAction(fragment: ConnectFragment): () -> Unit =
    PermissionCheckResetNoLauncher(fragment)
