/*
 * Tracks remaining free VPN data. Each traffic sample goes through AppDatabase, and the remaining
 * byte count is published to dataFree on the main thread before the record is saved through the
 * traffic DAO. It also formats byte counts as text.
 */
package com.mirorex.maxvpn.data.network

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.mirorex.maxvpn.R
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.room.AppDatabase
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class DataCalculatorVpn @Inject constructor(
    val appDatabase: AppDatabase
) {
    val dataFree: MutableLiveData<Long> = MutableLiveData()

    suspend fun calculatorData(bytePerS: Long) {
        val traffic: VPNTraffic = appDatabase.updateBytesUseInDay(bytePerS);

        // LiveData.value may only be set on the main thread, so both updates switch to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            var value: Long = traffic.total_free_bytes - traffic.byteUse

            // For example, total_free_bytes 1000 and byteUse 1200 give -200. byteUse is clamped to
            // 1000, 0 is published, and the clamped record is what gets saved below.
            if (value < 0) {
                traffic.byteUse = traffic.total_free_bytes
                value = 0
            }

            dataFree.value = value
        }


        //todo check property perform in loop
        appDatabase.trafficDao().updateTraffic(traffic)
    }

    suspend fun addDataFree(bytes: Long){
        val totalFreeBytes = appDatabase.addFreeByte(bytes);

        withContext(Dispatchers.Main){
            dataFree.value = totalFreeBytes
        }

    }


    fun humanReadableByteRemaining(byteRemaining: Long): String {
        val units = arrayOf<String>("B", "KB", "MB", "GB", "TB")
        // This is floor(log base 1024) limited to the range 2..3, so the output is always MB or
        // GB. For example, 512000 bytes gives 1, raised to 2, which is about 0.49 MB, and 3·1024³
        // gives 3, which is 3.0 GB.
        val digitGroups = max(
            2,
            (ln(byteRemaining.toDouble()) / ln(1024.0)).toInt().coerceAtMost(3)
        )
        val value = byteRemaining / 1024.0.pow(digitGroups.toDouble())
        // A negative input makes ln NaN, which toInt turns into 0, then group 2 and a negative
        // value, so "0 MB " is returned.
        if (value < 0) {
            return "0 ${units[2]} "
        }
        return when (digitGroups) {
            0 -> StringUtils.getString(R.string.volume_byte, value)
            1 -> StringUtils.getString(R.string.volume_kbyte, value)
            2 -> StringUtils.getString(R.string.volume_mbyte, value)
            else -> StringUtils.getString(R.string.volume_gbyte, value)
        }
    }
}
