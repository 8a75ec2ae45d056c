/*
 * Room entity for the "apps" table, one row per package name, holding the flags for selected,
 * smart, system, auto-start and disallowed apps.
 */
package com.mirorex.maxvpn.data.entity

import android.text.TextUtils
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "apps")
data class AppInfor(
    @PrimaryKey
    @ColumnInfo(name = "packageName")
    var package_name: String,
    @ColumnInfo(name = "_name")
    var name: String,
    var is_selected: Boolean = false,
    var is_smart_app: Boolean = false
) {
    var is_system_app: Boolean = false
    var is_auto_start: Boolean = false
    // Apps the tunnel leaves out (AppDao.getDisAllowApp); set from the app filter.
    var is_disallow: Boolean = false

    /**
     * Compares the same four constructor fields that the generated hashCode uses, so rows that
     * differ only in the system, auto-start or disallow flags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppInfor &&
                TextUtils.equals(other.package_name, package_name) &&
                TextUtils.equals(other.name, name) &&
                other.is_selected == is_selected &&
                other.is_smart_app == is_smart_app
    }
}
