/*
 * Stand-in for PiracyChecker's InstallerID: an allowed installer and the packages it installs as.
 */
package com.github.javiersantos.piracychecker.enums

enum class InstallerID(val packageNames: List<String>) {
    GOOGLE_PLAY(listOf("com.android.vending", "com.google.android.feedback"))
}
