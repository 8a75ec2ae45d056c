/*
 * Defines the app's Room database over billing, traffic, subscription, server and app-info tables,
 * with one process-wide instance and thin wrappers around its DAOs. Server writes run as
 * coroutines in GlobalScope and return at once. Billing inserts and traffic updates run on the
 * caller's thread. By default Room rejects such queries on the main thread, so callers must run
 * them elsewhere.
 */
package com.mirorex.maxvpn.data.room

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.mirorex.maxvpn.data.entity.AppInfor
import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails
import com.mirorex.maxvpn.data.entity.BillingSkuDetails
import com.mirorex.maxvpn.data.entity.BillingSkuRelatedPurchases
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.SubscriptionStatus
import com.mirorex.maxvpn.data.entity.VPNTraffic
import com.mirorex.maxvpn.data.room.dao.AppDao
import com.mirorex.maxvpn.data.room.dao.BillingDao
import com.mirorex.maxvpn.data.room.dao.ServerDao
import com.mirorex.maxvpn.data.room.dao.SubscriptionStatusDao
import com.mirorex.maxvpn.data.room.dao.TrafficDao
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * File name of the database on disk.
 */
private const val DATABASE_NAME = "VPN_DB"

@Database(
    entities = [
        BillingSkuDetails::class,
        BillingPurchaseDetails::class,
        VPNTraffic::class,
        SubscriptionStatus::class,
        Server::class,
        AppInfor::class],
    version = 10,
    exportSchema = false
)
abstract class AppDatabase  : RoomDatabase() {
    abstract fun trafficDao(): TrafficDao
    abstract fun subscriptionStatusDao(): SubscriptionStatusDao
    abstract fun billingDao(): BillingDao
    abstract fun appDao(): AppDao
    abstract fun serverDao(): ServerDao

    companion object {
        // For Singleton instantiation
        @Volatile private var instance: AppDatabase? = null
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking on the companion; the Volatile field makes the stored
            // instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * Uses the application context so the database never holds an Activity. A version change
         * without a migration drops and recreates every table, so stored data is lost.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room
                .databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    open fun getSkuDetails(skuID: String): LiveData<BillingSkuDetails> {
        return billingDao().getSkuDetails(skuID)
    }

    open fun getSkuRelatedPurchases(): LiveData<List<BillingSkuRelatedPurchases>> {
        return billingDao().skuRelatedPurchases()
    }

    /**
     * Runs synchronously and returns whatever the DAO's addFreeTraffic returns.
     */
    fun addFreeByte(bytes: Long): Long {
        return trafficDao().addFreeTraffic(bytes)
    }

    fun updateBytesUseInDay(bytePerS: Long): VPNTraffic {
        return trafficDao().updateTraffic(bytePerS)
    }

    /**
     * Returns before the insert runs; any failure shows up in GlobalScope, not to the caller.
     */
    fun updateCurrentServer(serverSelected: Server){
        GlobalScope.launch {
            serverDao().insertServer(serverSelected)
        }
    }
    open fun removeSelectedServerConfig(){
        GlobalScope.launch {
            serverDao().removeSelectedServerConfig()
        }
    }
    fun insertServer(serverSelected : Server?){
        GlobalScope.launch {
            // A null server is skipped inside the coroutine, so nothing is written.
            if (serverSelected == null) return@launch
            serverDao().insertServer(serverSelected)
        }
    }

    /**
     * Runs on the caller's thread, unlike the server writes above.
     */
    open fun insertPurchaseDetails(billingPurchaseDetailsList: List<BillingPurchaseDetails>) {
        billingDao().insertPurchaseDetails(billingPurchaseDetailsList)
    }

    open fun insertSkuDetails(billingSkuDetailsList: List<BillingSkuDetails>) {
        billingDao().insertSkuDetails(billingSkuDetailsList)
    }
}
