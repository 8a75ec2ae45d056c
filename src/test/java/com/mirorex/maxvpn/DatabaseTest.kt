/*
 * Exercises the app's Room DAOs under Robolectric. One test stores a selected server group through
 * the server DAO and watches one server's LiveData change. The other drives the traffic DAO across
 * a day boundary and counts the table's rows with raw SQL. The database comes from
 * AppDatabase.getInstance, and the @After hook resets singletons, so each test starts from a fresh
 * instance.
 */
package com.mirorex.maxvpn

import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.VPNConfig
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.room.AppDatabase
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Room rules the app rests on: the picked servers and the day's traffic row. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @After fun reset() = resetSingletons()

    private val db get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Test
    fun serversPickedTogetherComeBackSelectedAndAPickReplacesThePrevious() {
        val dao = db.serverDao()
        io { dao.insertServerAndSetSelected(arrayListOf(Server(id = 101, country_code = "US"), Server(id = 102, country_code = "US"))) }
        assertEquals(listOf(101L, 102L), io { dao.getAllServer() }.map { it.id })
        assertTrue(io { dao.getSelectedServer()!!.id } in listOf(101L, 102L))
        val live = dao.getServer(102)
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer is attached to make value update.
        live.observeForever { }
        waitUntil { live.value?.checked == true }

        // a config stored for one server stays with it
        io { dao.updateServerConfig(VPNConfig(config_data = "cfg"), 102) }
        assertEquals("cfg", io { dao.getServerByID(102)!!.vpnConfig })

        // picking another country replaces the group
        io { dao.insertServerAndSetSelected(arrayListOf(Server(id = 201, country_code = "DE"))) }
        assertEquals(listOf(201L), io { dao.getAllServer() }.map { it.id })
        // The DE pick deleted row 102, so the same LiveData now yields null rather than an
        // unchecked server.
        waitUntil { live.value == null }
    }

    @Test
    fun trafficKeepsOneRowThatCountsUpWithinADayAndStartsOverOnANewDay() {
        val dao = db.trafficDao()
        fun rows() = io { db.query("SELECT COUNT(*) FROM tb_vpn_traffic", null).use { it.moveToFirst(); it.getInt(0) } }
        io { dao.updateTraffic(100) }
        // Within one day the counts add up: 100 then 50 give 150, and updateTraffic returns the
        // updated row.
        assertEquals(150L, io { dao.updateTraffic(50) }.byteUse)
        assertEquals(1, rows())

        val fresh = VPNTraffic().total_free_bytes
        // Backdating last_time by a day and setting the free quota to 1 make the next update see a
        // new day. byteUse restarts at 30 instead of 180, and total_free_bytes goes back to a new
        // VPNTraffic's default.
        io { dao.insertTraffic(dao.getTraffic()!!.apply {
            last_time = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.timeInMillis
            total_free_bytes = 1L
        }) }
        val newDay = io { dao.updateTraffic(30) }
        assertEquals(30L, newDay.byteUse)
        assertEquals(fresh, newDay.total_free_bytes)
        assertEquals(1, rows())
    }
}
