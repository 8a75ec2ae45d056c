/*
 * Room access for the apps table: single and bulk writes, plain lists, LiveData and paged
 * DataSource factories for the app screens, counts of selected and smart apps, and name searches.
 * setSelected and disableAllApp change flags on every row by loading all apps, editing them in
 * memory and writing them back through updateList. insert looks the package up first and only then
 * writes.
 */
package com.mirorex.maxvpn.data.room.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.mirorex.maxvpn.data.entity.AppInfor

@Dao
interface AppDao{
    // REPLACE: the app filter stores a toggled app again through this insert
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApp(appInfor: AppInfor)

    /**
     * The default conflict strategy aborts, so a list holding an app that is already stored makes
     * the whole call fail.
     */
    @Insert
    fun insertAll(appInfors: MutableList<AppInfor>)

    @Delete
    fun delete(appInfor: AppInfor)

    @Update
    fun update(appInfor: AppInfor)

    /**
     * The list type is nullable, so the default methods below skip their update when it is null.
     */
    @Query("Select * from apps")
    fun getAllApps(): MutableList<AppInfor>?

    @Query("Select * from apps where is_smart_app = 1 or is_selected=1 ORDER BY _name ASC")
    fun getAllAppsSelected() : MutableList<AppInfor>

    /**
     * Booleans are stored as 0 and 1, so ASC on is_system_app lists non-system apps first, each
     * group sorted by name, and the LiveData emits again when the table changes.
     */
    @Query("Select * from apps order by is_system_app ASC, _name ASC")
    fun getAllAppsLiveData(): LiveData<MutableList<AppInfor>>

    /**
     * Returns the same rows as getAllAppsSelected, but in the non-system-first order.
     */
    @Query("Select * from apps where is_selected = 1 or is_smart_app =1 order by is_system_app ASC, _name ASC")
    fun getAllAppsLiveDataInSm(): MutableList<AppInfor>

    @Query("Select * from apps order by is_system_app ASC, _name ASC")
    fun getAppsUsingPaged(): DataSource.Factory<Int, AppInfor>

    @Query("Select * from apps where is_smart_app = 1 order by is_selected DESC, _name ASC")
    fun getAllSmartApps(): MutableList<AppInfor>

    @Query("Select COUNT(*) from apps where is_smart_app = 1 order by is_selected DESC, _name ASC")
    fun getSmartAppCount(): Int

    @Query("Select COUNT(*) from apps")
    fun getAppCountLiveData(): LiveData<Int>

    @Query("Select COUNT(*) from apps where is_selected = 1")
    fun getAppCountSelectedLiveData(): LiveData<Int>

    @Query("Select COUNT(*) from apps where is_smart_app = 1")
    fun getAppSmartCountSelectedLiveData(): LiveData<Int>

    @Query("Select COUNT(*) from apps where is_selected = 1")
    fun getAppCountSelected(): Int

    /**
     * The keyword may match anywhere inside _name, and LOCALIZED collation sorts names by the
     * device locale.
     */
    @Query("select * from apps where is_smart_app = 1 AND _name LIKE '%' || :keyword || '%'  order by _name COLLATE LOCALIZED ASC")
    fun searchSmartApps(keyword: String): DataSource.Factory<Int, AppInfor>

    @Query("select * from apps where is_smart_app = 0 AND _name LIKE '%' || :keyword || '%'   order by _name COLLATE LOCALIZED ASC")
    fun searchUnSmartApps(keyword: String): DataSource.Factory<Int, AppInfor>

    /**
     * Smart apps pass the filter whatever the keyword is, and selected apps come first.
     */
    @Query("select * from apps where (is_smart_app = 1 OR _name LIKE '%' || :keyword || '%')   order by is_selected DESC, is_system_app ASC, _name COLLATE LOCALIZED ASC")
    fun searchAllApps(keyword: String): DataSource.Factory<Int, AppInfor>

    @Query("select * from apps where is_smart_app = 0   order by is_selected DESC, _name COLLATE LOCALIZED ASC")
    fun getSmartAppUnselectedPaged(): DataSource.Factory<Int, AppInfor>

    /**
     * Selected apps sort ahead of smart apps that are not selected.
     */
    @Query("select * from apps where is_smart_app = 1 OR is_selected = 1   order by is_selected DESC, _name COLLATE LOCALIZED ASC")
    fun getSmartAppsSelectedPaged(): DataSource.Factory<Int, AppInfor>

    @Query("select COUNT(*) from apps where is_smart_app = 1 OR is_selected = 1   order by is_selected DESC, _name COLLATE LOCALIZED ASC")
    fun getSmartAppsSelectedCount(): Int

    @Query("SELECT * FROM apps where packageName = :packageName LIMIT 1")
    fun getAppById(packageName: String): AppInfor

    /**
     * This is the nullable twin of getAppById, and insert uses it to test whether the package is
     * already stored.
     */
    @Query("SELECT * FROM apps where packageName = :packageName LIMIT 1")
    fun getAppFromPackageName(packageName: String): AppInfor?

    @Query("DELETE FROM apps where packageName = :packageName")
    fun removeApp(packageName: String)

    @Query("SELECT * FROM apps where is_auto_start = 1")
    fun getAutoStartApps(): LiveData<MutableList<AppInfor>>

    @Query("SELECT packageName FROM apps where is_disallow = 1")
    fun getDisAllowApp(): MutableList<String>

    @Query("DELETE FROM apps")
    fun deleteAll()

    // Inserts only when no app with this package is stored yet
    fun insert(appInfor: AppInfor) {
        if (getAppFromPackageName(appInfor.package_name) == null)
            insertApp(appInfor)
    }

    /**
     * For example, with three stored apps all three get is_selected set to the argument and go
     * back in one updateList call; an empty table writes an empty list.
     */
    fun setSelected(isSelected: Boolean) {
        val allApps = getAllApps()
        allApps?.forEach { it.is_selected = isSelected }
        allApps?.let { updateList(it) }
    }

    /**
     * Clears both flags, so afterwards no row matches getAllAppsSelected or the smart counts.
     */
    fun disableAllApp() {
        val allApps = getAllApps()
        allApps?.forEach {
            it.is_selected = false
            it.is_smart_app = false
        }
        allApps?.let { updateList(it) }
    }

    /**
     * Updates each row whose primary key matches an item; items with no stored row are ignored.
     */
    @Update
    fun updateList(appInfors: MutableList<AppInfor>)
}
