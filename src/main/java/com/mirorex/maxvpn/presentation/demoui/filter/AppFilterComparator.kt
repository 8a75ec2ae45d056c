/*
 * Tells a DiffUtil-based list how to match and compare AppInfor rows between an old and a new
 * list, using the package name as identity and the is_disallow flags for content.
 */
package com.mirorex.maxvpn.presentation.demoui.filter

import android.text.TextUtils

import androidx.recyclerview.widget.DiffUtil

import com.mirorex.maxvpn.data.entity.AppInfor

/**
 * Rows match by package name; TextUtils.equals counts two nulls as equal.
 */
val USER_COMPARATOR = object : DiffUtil.ItemCallback<AppInfor>() {
    override fun areItemsTheSame(
        oldItem: AppInfor,
        newItem: AppInfor
    ): Boolean {
        return TextUtils.equals(oldItem.package_name, newItem.package_name)
    }

    // areItemsTheSame is reused, so contents are only compared for rows sharing a package name.
    override fun areContentsTheSame(
        oldItem: AppInfor,
        newItem: AppInfor
    ): Boolean {
        // Contents count as unchanged only when both old and new are selected, so any other pair
        // is reported as changed.
        return areItemsTheSame(oldItem, newItem) &&
                oldItem.is_disallow && newItem.is_disallow
    }
}
