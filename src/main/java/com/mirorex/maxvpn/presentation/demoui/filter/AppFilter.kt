/*
 * Holds one app's display name, package name, optional icon and a checked flag.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import android.graphics.drawable.Drawable

class AppFilter(
    val name: String,
    val packageName: String,
    val icon: Drawable? = null,
    val checked: Boolean = false
)
