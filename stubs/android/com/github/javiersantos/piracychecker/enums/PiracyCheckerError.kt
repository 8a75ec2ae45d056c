/*
 * Stand-in for PiracyChecker's PiracyCheckerError: why a check did not allow the app.
 */
package com.github.javiersantos.piracychecker.enums

enum class PiracyCheckerError {
    /** The app was not installed by one of the enabled installers. */
    INVALID_INSTALLER_ID
}
