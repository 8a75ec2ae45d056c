/*
 * Helpers shared by the Robolectric tests. They start the stub servers and run the main looper
 * while waiting for background work. They reach the navigation host and its current screen, run
 * Room work off the main thread, and read back what the stub backend last decrypted. The system
 * property maxvpn.stub.url is shared state: serverDown points it for a while at a port where
 * nothing listens, and lastPosted reads it to reach the stub. resetSingletons clears process-wide
 * singletons and blankj's preference cache by reflection, and it has to run after every test,
 * since each test gets a new Application.
 */
package com.mirorex.maxvpn

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Starts the stub servers of stubs/server once for the test JVM. */
fun startStubServers() = StubServer.start()

/**
 * Runs the main looper, its clock moving on, until the condition holds; background work (network,
 * IO) goes on meanwhile.
 */
fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
    // The timeout is counted in wall-clock time, not looper time; each pass moves the looper 50 ms
    // but lasts at least 20 ms of real time, so the 20000 ms default allows at most about 1000
    // passes, about 50 s on the looper clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        // check throws IllegalStateException with this message, which fails the calling test.
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The real pause gives background threads (network, Room) time to run, since the looper
        // only moves its own clock.
        Thread.sleep(20)
    }
}

/** The navigation host of DemoUIActivity or HomeActivity: the activity's first fragment. */
val FragmentActivity.navHost get() = supportFragmentManager.fragments.first() as NavHostFragment

/**
 * Null while the controller has no destination yet.
 */
fun currentDestination(activity: FragmentActivity): Int? = activity.navHost.navController.currentDestination?.id

/** The screen the navigation host shows. */
fun navFragment(activity: FragmentActivity) = activity.navHost.childFragmentManager.primaryNavigationFragment!!

/** Waits until the navigation host shows an F, resumed, and hands it back. */
inline fun <reified F : Fragment> FragmentActivity.shown(): F {
    // lastOrNull covers an empty child list: "it is F" is false for null, so the wait goes on.
    waitUntil(30000) { navHost.childFragmentManager.fragments.lastOrNull().let { it is F && it.isResumed } }
    return navHost.childFragmentManager.fragments.last() as F
}

/** Runs [block] with the app's setting pointed at the stub's down port, where nothing listens. */
fun <T> serverDown(block: () -> T): T {
    val stubUrl = System.getProperty("maxvpn.stub.url")
    System.setProperty("maxvpn.stub.url", "http://127.0.0.1:${StubServer.DOWN_PORT}/")
    // finally puts the old URL back even when the block throws, so later tests reach the stub
    // again.
    try { return block() } finally { System.setProperty("maxvpn.stub.url", stubUrl) }
}

/** Runs a block off the main thread (Room refuses main-thread queries) and hands back its result. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** The last body the stub backend decrypted from a POST to the path; "" before the first. */
fun lastPosted(path: String) =
    runCatching { URL(System.getProperty("maxvpn.stub.url") + "_last?path=$path").readText() }.getOrDefault("")

/**
 * Each test gets a new Application; call this after each test (@After) so that none of the app's
 * process-wide singletons holds that test's application, database or pending fetch.
 */
fun resetSingletons() {
    // Each named static field is set to null so that the next access builds a new instance for the
    // new application; a field that is not there makes Class.forName or getDeclaredField throw and
    // fails the test. SPUtils' map of instances is cleared too, so no preferences of the old
    // application are handed out again.
    listOf(
        "com.mirorex.maxvpn.data.room.AppDatabase" to "instance",
        "com.mirorex.maxvpn.data.network.RetrofitManager" to "instance",
        "com.mirorex.maxvpn.billing.BillingClientLifecycle" to "INSTANCE",
        "com.mirorex.maxvpn.presentation.FirebaseRemoteConfigHelper" to "firebaseRemoteConfigHelper",
        "com.obralix.ads.AdsConfig" to "instance",
        "com.obralix.ads.AdsModule" to "instance",
        "com.lanlatix.cakevpn.interfaces.RetrofitManager" to "instance",
    ).forEach { (name, field) ->
        Class.forName(name).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    // blankj's SPUtils keeps the first application and its preferences
    Class.forName("com.blankj.utilcode.util.Utils").getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
    (Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
