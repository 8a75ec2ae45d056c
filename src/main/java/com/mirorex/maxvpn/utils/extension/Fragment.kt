/*
 * Navigation and toast helpers for fragments. Every navigation goes through the fragment's
 * NavController, and the guarded variants check the current destination first. The @JvmName
 * functions give Java callers plain static entry points that delegate to the extensions.
 */
package com.mirorex.maxvpn.utils.extension

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates only when the current destination holds the action, so a second tap or a late
 * callback does not crash on a destination that was already left.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    currentDestination?.getAction(direction.actionId)?.let { navigate(direction) }
}

fun NavController.safeNavigate(actionId: Int) {
    // Same check by raw id, so an id that names only a destination, not an action of the current
    // one, is ignored.
    currentDestination?.getAction(actionId)?.let { navigate(actionId) }
}

fun Fragment.safeNavigate(direction: NavDirections) {
    findNavController().safeNavigate(direction)
}

@JvmName("safeNavigateFrom")
fun safeNavigate(fragment: Fragment, direction: NavDirections) {
    fragment.safeNavigate(direction)
}

fun Fragment.goBack() {
    findNavController().popBackStack()
}

@JvmName("goBackFrom")
fun goBack(fragment: Fragment) {
    fragment.goBack()
}

fun Fragment.toast(message: String) {
    // A detached fragment has no context, so the toast is skipped.
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
