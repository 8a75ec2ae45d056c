package com.mirorex.maxvpn

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Starts the stub servers of stubs/server once for the test JVM. */
fun startStubServers() = StubServer.start()

/**
 * Runs the main looper, its clock moving on, until the condition holds; background work (network,
 * IO) goes on meanwhile.
 */
fun waitUntil(timeoutMs: Long = 20000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
