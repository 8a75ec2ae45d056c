/*
 * Tells DiffUtil how two AppInfor lists differ, treating two rows as the same app when their
 * package_name strings are equal. Contents count as unchanged only when the rows are the same app
 * and both are disallowed, so any pair with is_disallow false on either side is reported as
 * changed and rebound. Rows whose package name contains a fixed substring log their comparison
 * results.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.blankj.utilcode.util.LogUtils
import com.mirorex.maxvpn.data.entity.AppInfor

class AppFilterDiffUtil(
    val oldList: MutableList<AppInfor>,
    val newList: MutableList<AppInfor>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        val result = TextUtils.equals(old.package_name, new.package_name)
        if (old.package_name.contains("jira")) {
            LogUtils.d(old.package_name+" : areItemsTheSame = "+result)
        }
        return result
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // For example, if both entries are disallowed the result is true, but if both are allowed
        // it is false.
        val result = areItemsTheSame(oldItemPosition, newItemPosition) &&
                old.is_disallow && new.is_disallow
        if (old.package_name.contains("jira")) {
            LogUtils.d(
            "${old.package_name}: ${old.hashCode()} - " +
                    "${new.package_name}: ${new.hashCode()} " +
                    ": areContentsTheSame = $result [${old.is_disallow} - ${new.is_disallow}]")
        }
        return result
    }
}
