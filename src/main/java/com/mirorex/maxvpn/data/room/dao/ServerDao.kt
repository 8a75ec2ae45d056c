/*
 * Room access for the vpnServer table: single and bulk inserts that replace on a key conflict,
 * reads by id or by selection, and transactional helpers. The selection is the is_selected column:
 * getSelectedServer returns the first row set to 1, and removeSelectServer clears it.
 */
package com.mirorex.maxvpn.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.mirorex.maxvpn.data.entity.Server
import com.mirorex.maxvpn.data.entity.VPNConfig
import java.util.ArrayList

@Dao
interface ServerDao{
    /**
     * Returns the row id of the stored server.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServer(server: Server): Long

    @Query("Select * from vpnServer")
    fun getServer(): LiveData<Server?>

    @Query("Select * from vpnServer where id = :id")
    fun getServerByID(id: Long): Server?

    @Query("Select * from vpnServer where id = :id")
    fun getServer(id: Long): LiveData<Server?>

    @Query("DELETE  from vpnServer WHERE id = :id")
    fun removeServer(id: Long)

    /**
     * Sorts by ascending vip_level, so the lowest level comes first.
     */
    @Query("Select * from vpnServer order by vip_level")
    fun getAllServer(): MutableList<Server>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertServers(servers: ArrayList<Server>)

    /**
     * Sets the column to NULL rather than 0; either way the row drops out of the is_selected = 1
     * filter.
     */
    @Query("UPDATE vpnServer set is_selected = NULL WHERE is_selected = 1")
    fun removeSelectServer()

    /**
     * Delete and insert share one transaction, so readers never see an empty table. Every
     * incoming server is stored as selected, so getSelectedServer can move on to the next one.
     */
    @Transaction
    fun insertServerAndSetSelected(servers: ArrayList<Server>){
        deleteAll()
        servers.forEach { it.checked = true }
        insertServers(servers)
    }

    @Query("Select * from vpnServer where is_selected = 1 LIMIT 1")
    fun getSelectedServer(): Server?

    @Query("DELETE FROM  vpnServer")
    fun deleteAll()

    /**
     * Read, change and write run in one transaction. An unknown id changes nothing, and REPLACE
     * rewrites the whole row with the new config.
     */
    @Transaction
    fun updateServerConfig(vpnConfig: VPNConfig, serverId: Long){
        getServerByID(serverId)?.let {
            it.vpnConfig = vpnConfig.config_data
            insertServer(it)
        }
    }

    @Transaction
    fun removeSelectedServerConfig(){
        removeSelectServer()
    }

}
