/*
 * Stand-in for PiracyChecker's PiracyCheckerCallback: told the outcome of PiracyChecker.start().
 */
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp

abstract class PiracyCheckerCallback {
    abstract fun allow()

    abstract fun doNotAllow(error: PiracyCheckerError, app: PirateApp?)
}
