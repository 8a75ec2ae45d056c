/*
 * Stand-in for PiracyChecker (piracychecker is not served): the installer check that ConnectFragment
 * runs. start() really asks the package manager which package installed this app and calls the
 * callback's allow() only when it is one of the enabled installers, doNotAllow() otherwise
 * (an unknown installer included). There is no way around it.
 */
package com.github.javiersantos.piracychecker

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.InstallerID
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError

class PiracyChecker(private val context: Context) {
    private val installerIds = mutableListOf<InstallerID>()
    private var callback: PiracyCheckerCallback? = null

    fun enableInstallerId(vararg installerId: InstallerID): PiracyChecker {
        installerIds.addAll(installerId)
        return this
    }

    fun callback(callback: PiracyCheckerCallback): PiracyChecker {
        this.callback = callback
        return this
    }

    fun start() {
        val callback = callback ?: return
        val installer = installerPackageName()
        if (installerIds.isEmpty() || installerIds.any { installer in it.packageNames }) {
            callback.allow()
        } else {
            callback.doNotAllow(PiracyCheckerError.INVALID_INSTALLER_ID, null)
        }
    }

    @Suppress("DEPRECATION")
    private fun installerPackageName(): String? {
        val packageManager = context.packageManager
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(context.packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}

fun Fragment.piracyChecker(builder: PiracyChecker.() -> Unit): PiracyChecker =
    PiracyChecker(requireContext()).apply(builder)
