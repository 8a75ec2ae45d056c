/*
 * Starts the app as a phone would: DemoUIActivity under Robolectric with native graphics, so that
 * views really draw, and with the stub servers running. It waits until the splash is gone, lets
 * the new screen settle, and saves the window as target/screenshots/start.png through screenshot,
 * which other tests in the package can call too.
 */
package com.mirorex.maxvpn

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.mirorex.maxvpn.presentation.demoui.DemoUIActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the manifest's launcher activity started with the App application,
 * as a phone would, with the stub servers running; what shows is saved to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        startStubServers()
        val activity = Robolectric.buildActivity(DemoUIActivity::class.java).setup().get()
        // Whether this ends on terms or connect depends on the consent stored in the preferences.
        waitUntil(30000) { currentDestination(activity) != R.id.splashFragment }
        // A further 2 s of looper time, so that whatever the new screen posts is drawn before the
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        screenshot(activity.window.decorView, "start")
    }
}

fun screenshot(view: View, name: String) {
    // Bitmap.createBitmap throws on a width or height of 0, which a view has before layout, so
    // each is raised to at least 1.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The relative path resolves against the working directory of the test JVM.
    val file = File("target/screenshots/$name.png")
    file.parentFile.mkdirs()
    // PNG is lossless, so the quality argument does not change the image; use closes the stream
    // even if compress throws.
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("screenshot: ${file.absolutePath}")
}
