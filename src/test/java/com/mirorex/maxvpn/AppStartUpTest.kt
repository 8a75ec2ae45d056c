/*
 * Robolectric test of application start-up. It checks that the App instance registers itself and
 * that the remote config supplies the cipher key, the transformation and the ads splash delay. It
 * also checks that encrypt and decrypt round-trip a JSON body.
 */
package com.mirorex.maxvpn

import org.robolectric.RuntimeEnvironment
import com.mirorex.maxvpn.data.helper.PreferenceHelper
import com.mirorex.maxvpn.presentation.App
import com.obralix.ads.AdsConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartUpTest {
    companion object {
        @BeforeClass @JvmStatic fun servers() = startStubServers()
    }

    @After fun reset() = resetSingletons()

    @Test
    fun startUpFetchesRemoteConfigAndHandsTheCipherToApp() {
        val app = RuntimeEnvironment.getApplication() as App
        // App.app must be the very instance Robolectric created, not a copy.
        assertSame(app, App.app)
        assertNull(PreferenceHelper.getCurrentVPN()) // no VPN stored yet
        // The key is filled in some time after start-up, so the key and transformation checks wait
        // until it is non-empty.
        waitUntil { app.keyEncrypt.isNotEmpty() }
        assertEquals("stubserverkey016", app.keyEncrypt)
        assertEquals("AES/CBC/PKCS5Padding", app.transformation)
        // ads config set from the remote config helper
        assertEquals(3000L, AdsConfig.getInstance().splashDelayInMs)
        // the cipher round-trips as the backend expects
        assertEquals("{\"vpn_id\":1}", String(app.decrypt(String(app.encrypt("{\"vpn_id\":1}")!!))!!))
    }
}
