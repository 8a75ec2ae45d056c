/*
 * Extension helpers for an AppCompatActivity's fragment container (R.id.container), the soft
 * keyboard, screen size and opening links, plus a scale ratio. replace and add swap the
 * container's fragment with fade animations. loadFragment instead adds each fragment once and then
 * hides and shows, so fragments keep their views and state between switches. The size getters read
 * the real display metrics from API 30 and the default display's metrics below it. getScaleValue
 * is a pure function over a fixed table of factors.
 */
package com.mirorex.maxvpn.utils.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.mirorex.maxvpn.R

/**
 * Swaps the container's content without a back-stack entry. commit() throws if the activity state
 * has already been saved.
 */
fun AppCompatActivity.replace(fragment: Fragment, tag: String) {
    // The four fades cover enter, exit, pop-enter and pop-exit; with no back-stack entry made
    // here, only the first two play.
    val transaction = supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        .replace(R.id.container, fragment, tag)

    transaction.commit()
}

/**
 * Keeps fragments alive by hiding and showing them. A fragment is added only on first use. Returns
 * null when no fragment is given.
 */
fun AppCompatActivity.loadFragment(
    currentFragment: Fragment?,
    fragment: Fragment?,
    tag: String = "",
    replace: Boolean = false
): Fragment? {
    if (fragment == null) return null
    val transaction = supportFragmentManager.beginTransaction()

    // Membership is by instance, so a new instance of a class that is already in the container
    // takes this add path, not the show path below.
    if (!supportFragmentManager.fragments.contains(fragment)) {
        // Matches on the exact runtime class, so an instance of a subclass is not found.
        val existingFragment =
            supportFragmentManager.fragments.firstOrNull { it::class.java == fragment::class.java }
        // With replace set, an earlier instance of the same class is removed, so the container
        // does not hold two.
        if (existingFragment != null && replace) {
            transaction.remove(existingFragment)
        }

        transaction.add(R.id.container, fragment, tag)
        // The outgoing fragment is hidden rather than removed, so its view survives for a later
        // show.
        currentFragment?.let {
            transaction.hide(currentFragment)
        }
        transaction.commit()
        return fragment
    }
    currentFragment?.let {
        transaction.hide(currentFragment)
    }
    // If fragment and currentFragment are the same, the hide and then show in one transaction
    // leave it visible.
    transaction.show(fragment)
    // Showing an existing fragment tolerates state loss, unlike the add path above.
    transaction.commitAllowingStateLoss()
    return fragment
}

/**
 * Despite the name, this replaces the container's content. The tag defaults to the class name and
 * also serves as the back-stack name.
 */
fun AppCompatActivity.add(
    fragment: Fragment,
    tag: String? = null,
    addToBackStack: Boolean = true,
    bundle: Bundle? = null,
    containerId: Int? = null
) {
    // The arguments are set before the transaction commits, and they replace any arguments the
    // fragment already had.
    bundle?.let {
        fragment.arguments = it
    }
    // Example: add(fragment) with defaults replaces R.id.container, tags the fragment with its
    // fully qualified class name and pushes a back-stack entry of that name, so Back restores the
    // previous fragment.
    val transaction = supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        .replace(containerId ?: R.id.container, fragment, tag ?: fragment::class.java.name)

    // Without the back-stack entry, Back does not return to the replaced fragment.
    if (addToBackStack) transaction.addToBackStack(
        tag ?: fragment::class.java.name
    )

    transaction.commit()
}

fun Activity.displayKeyboard(show: Boolean) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        // Shown for the focused view, so a keyboard that is already visible stays. With nothing
        // focused, nothing happens.
        currentFocus?.let {
            inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    } else {
        // Hide the keyboard
        currentFocus?.let {
            // Hiding needs a focused view's window token. With nothing focused, nothing happens.
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

/**
 * On API 30 and up this is the whole display's width; below it, it is the app's usable area, so
 * the value can differ across versions on the same device.
 */
fun Activity.getScreenWidth(): Int {
    val metrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Real metrics include system bars, unlike getMetrics below. A null display leaves the
        // width at 0.
        display?.getRealMetrics(metrics)
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
    }
    return metrics.widthPixels
}

/**
 * Uses the same version split as getScreenWidth, so on API 30 and up the height includes the
 * system bars.
 */
fun Activity.getScreenHeight(): Int {
    val metrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        display?.getRealMetrics(metrics)
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(metrics)
    }
    return metrics.heightPixels
}

/**
 * When no installed app handles the url, startActivity throws ActivityNotFoundException, which
 * reaches the caller.
 */
fun Activity.openURL(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Ratio between two scale steps. Example: index 1 (1f) to index 2 (1.5f) gives 1.5. Any index
 * outside 0 to 2 counts as 2f.
 */
fun getScaleValue(oldScaleIndex: Int, newScaleIndex: Int): Float {
    val oldFactor = when (oldScaleIndex) {
        0 -> 0.75f
        1 -> 1f
        2 -> 1.5f
        else -> 2f
    }

    // Uses the same table as oldFactor, and every factor is at least 0.75, so the ratio is never
    // zero or infinite.
    val newFactor = when (newScaleIndex) {
        0 -> 0.75f
        1 -> 1f
        2 -> 1.5f
        else -> 2f
    }

    // Example: old index 3 (2f) to new index 0 (0.75f) gives 0.375, so a step down gives a ratio
    // below 1.
    return newFactor / oldFactor
}
