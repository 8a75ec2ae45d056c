/*
 * Room access for billing data, with product details in skuDetails and purchases in skuPurchases,
 * read as plain values or as LiveData. insertPurchaseDetail is the write path that keeps
 * skuPurchases to one row, and deleteSkuPurchased empties that table.
 */
package com.mirorex.maxvpn.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.mirorex.maxvpn.data.entity.BillingPurchaseDetails
import com.mirorex.maxvpn.data.entity.BillingSkuDetails
import com.mirorex.maxvpn.data.entity.BillingSkuRelatedPurchases

@Dao
interface BillingDao {

    /**
     * Emits the number of purchase rows for the product; 0 means it is not purchased.
     */
    @Query("select COUNT(sku) from skuPurchases where sku = :skuID")
    fun getIsThisSkuPurchased(skuID: String): LiveData<Int>

    /**
     * The default conflict strategy aborts, so inserting a product that is already stored fails.
     */
    @Insert
    fun insertSkuDetails(billingSkuDetails: List<BillingSkuDetails>)

    @Insert
    fun insertPurchaseDetails(billingPurchaseDetails: List<BillingPurchaseDetails>)

    /**
     * REPLACE overwrites the row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPurchaseDetails(billingPurchaseDetails: BillingPurchaseDetails)

    // A fixed id keeps a single stored purchase row
    @Transaction
    suspend fun insertPurchaseDetail(billingPurchaseDetails: BillingPurchaseDetails?) {
        // A null purchase leaves the table unchanged.
        if (billingPurchaseDetails != null) {
            billingPurchaseDetails.staticID = Int.MAX_VALUE
            insertPurchaseDetails(billingPurchaseDetails)
        }
    }

    @Query("select * from skuDetails")
    fun getLiveDataSkuDetails(): LiveData<MutableList<BillingSkuDetails>>

    @Query("select * from skuDetails")
    fun getSkuDetails(): MutableList<BillingSkuDetails>

    @Query("select * from skuDetails where id =:skuID")
    fun getSkuDetails(skuID: String): LiveData<BillingSkuDetails>

    @Query("select * from skuPurchases LIMIT 1")
    fun getSkuPurchased(): BillingPurchaseDetails?

    @Query("select * from skuPurchases LIMIT 1")
    fun getSkuPurchasedLiveData(): LiveData<MutableList<BillingPurchaseDetails>>

    @Query("select * from skuDetails")
    fun skuRelatedPurchases(): LiveData<List<BillingSkuRelatedPurchases>>

    /**
     * The 1=1 condition matches every row, so all purchases are cleared.
     */
    @Query("DELETE FROM  skuPurchases where 1=1")
    fun deleteSkuPurchased()
}
