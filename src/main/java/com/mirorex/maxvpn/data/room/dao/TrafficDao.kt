/*
 * Keeps traffic in the first row of tb_vpn_traffic and writes it back with REPLACE inside a
 * transaction. updateTraffic adds used bytes and starts from a new VPNTraffic when the stored one
 * is from an earlier day. addFreeTraffic grows the free-byte total without that reset.
 */
package com.mirorex.maxvpn.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.mirorex.maxvpn.data.entity.VPNTraffic
import java.util.Calendar
import java.util.Date

@Dao
abstract class TrafficDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTraffic(vpnTraffic: VPNTraffic)

    @Update
    abstract fun updateTraffic(vpnTraffic: VPNTraffic)

    @Query("Select * from tb_vpn_traffic limit 1")
    abstract fun getTraffic(): VPNTraffic?

    @Query("Select * from tb_vpn_traffic limit 1")
    abstract fun freeTrafficLiveData(): LiveData<VPNTraffic?>

    // Traffic starts over on a new day or a new year
    private fun isNeedResetTraffic(vpnTraffic: VPNTraffic?) : Boolean{
        // A missing row counts as needing a reset.
        vpnTraffic ?: return true
        val lastTime = vpnTraffic.last_time
        val last = Calendar.getInstance()
        last.time = Date(lastTime)
        val current = Calendar.getInstance()
        current.time = Date(System.currentTimeMillis())
        // For example, last use on day 40 and now day 41 of the same year resets; the same day
        // keeps the row; any change of year resets.
        return ((last.get(Calendar.YEAR)== current.get(Calendar.YEAR) && last.get(Calendar.DAY_OF_YEAR) < current.get(
            Calendar.DAY_OF_YEAR
        )) || last.get(Calendar.YEAR) != current.get(Calendar.YEAR))
    }

    @Transaction
    open fun updateTraffic(bytes: Long): VPNTraffic {
        var vpnTraffic = getTraffic()
        if(isNeedResetTraffic(vpnTraffic)){
            vpnTraffic = VPNTraffic()
        }
        // vpnTraffic is never null here, because a missing row makes isNeedResetTraffic return
        // true and a new object is made, so the !! below holds.
        vpnTraffic?.let {
            it.byteUse += bytes
            insertTraffic(it)
        }
        return vpnTraffic!!
    }

    @Transaction
    open fun addFreeTraffic(bytes: Long): Long {
        val traffic = getTraffic()?:VPNTraffic()
        // A negative total counts as 0, so -5 plus 100 gives 100.
        val initial = if(traffic.total_free_bytes < 0L) 0L else traffic.total_free_bytes
        traffic.total_free_bytes = initial + bytes
        insertTraffic(traffic)
        return traffic.total_free_bytes
    }
}
