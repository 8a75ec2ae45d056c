/*
 * Reacts to the piracy checker's verdict. An allowed install only reports
 * "INSTALL_FROM_GOOGLE_PLAY". A rejected one reports "NOT_INSTALL_FROM_GOOGLE_PLAY" and then asks
 * the fragment to show its store dialog.
 */
package com.mirorex.maxvpn.presentation.demoui.connection

import android.os.Bundle
import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.lanlatix.cakevpn.BaseApplication

class InstallCheckCallback(private val fragment: ConnectFragment) : PiracyCheckerCallback() {
    override fun allow() {
        val bundle = Bundle()
        BaseApplication.getInstance().sendAction("INSTALL_FROM_GOOGLE_PLAY", bundle)
    }

    /**
     * The error and app arguments are not read, so every rejection leads to the same event and the
     * same dialog.
     */
    override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
        val bundle = Bundle()
        BaseApplication.getInstance().sendAction("NOT_INSTALL_FROM_GOOGLE_PLAY", bundle)
        fragment.showDialogOpenToChPlay()
    }
}

fun piracyCheckerCallback(fragment: ConnectFragment): PiracyCheckerCallback = InstallCheckCallback(fragment)
