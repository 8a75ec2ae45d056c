/*
 * Stores subscription status rows: getAll emits the whole table as a Flow that re-emits on
 * changes, insertAll replaces rows with matching keys, and deleteAll empties the table.
 */
package com.mirorex.maxvpn.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mirorex.maxvpn.data.entity.SubscriptionStatus
import kotlinx.coroutines.flow.Flow

@Dao
interface SubscriptionStatusDao {
    @Query("SELECT * FROM subscription_status")
    fun getAll(): Flow<MutableList<SubscriptionStatus>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(subscriptions: List<SubscriptionStatus>)

    @Query("DELETE FROM subscription_status")
    fun deleteAll()
}
