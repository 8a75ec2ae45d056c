/*
 * View helpers for visibility and click throttling. Each setSafeOnClickListener call keeps its own
 * last-click time in its closure.
 */
package com.mirorex.maxvpn.utils.extension

import android.os.SystemClock
import android.view.View

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

/**
 * Ignores a click that comes within a second of the last one handled, so a double tap acts once.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 5000 ms and 5600 ms run once, because the second is dropped; a click
        // at 6000 ms runs.
        if (now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        onSafeClick(it)
    }
}

private const val SAFE_CLICK_INTERVAL_MS = 1000L
