package com.mirorex.maxvpn.data.entity

import android.text.TextUtils

data class AppInfor(
    var package_name: String,
    var name: String,
    var is_selected: Boolean = false,
    var is_smart_app: Boolean = false
) {
    /**
     * Compares the same four fields as the generated hashCode, so changing is_selected alone makes
     * entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppInfor &&
                TextUtils.equals(other.package_name, package_name) &&
                TextUtils.equals(other.name, name) &&
                other.is_selected == is_selected &&
                other.is_smart_app == is_smart_app
    }
}
